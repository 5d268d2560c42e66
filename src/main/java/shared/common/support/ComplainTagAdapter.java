/*
 * Shows each complaint reason as a tag in a FlowLayout and reports the one chosen. getView
 * inflates a labelled item for each reason bean, and onSelected passes the selected position's
 * bean to tagClickListener.
 */
package shared.common.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.setting.bean.ComplainReportListBean.ComplainReportDetailBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;

public class ComplainTagAdapter extends TagAdapter<ComplainReportDetailBean> {
    public interface TagClickListener {
        void onTagClick(ComplainReportDetailBean detail);
    }

    public final Context context;
    public TagClickListener tagClickListener;

    public ComplainTagAdapter(Context context, ArrayList<ComplainReportDetailBean> list) {
        super(list);
        this.context = context;
        // The reason at position 0 is marked selected as soon as the adapter is built.
        setSelectedList(0);
    }

    @Override
    public View getView(FlowLayout parent, int position, ComplainReportDetailBean detail) {
        // The view is inflated with attachToRoot false, leaving it to the FlowLayout to add the
        // returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comlain_report, parent, false);
        ((TextView) view.findViewById(R.id.item_complain_report_tv)).setText(detail.getContent());
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        // No selection is reported until a listener has been set.
        if (tagClickListener != null) {
            tagClickListener.onTagClick(getItem(position));
        }
    }
}
