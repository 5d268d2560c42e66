/*
 * Toggles the selection of one icon on the apply screen, redraws that row and tells the adapter's
 * listener that the selection changed.
 */
package app.widget;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.icon.adapter.IconSelectSetListAdapter;
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;

// Ticks or unticks one icon of the apply screen.
public class SelectItemClickListener implements View.OnClickListener {
    public final IconSelectSetListAdapter adapter;
    public final IconDetailItemBean.IconImgDetailBean bean;
    public final BaseViewHolder holder;

    public SelectItemClickListener(IconSelectSetListAdapter adapter, IconDetailItemBean.IconImgDetailBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped on the bean itself, so the change outlives rebinding.
        bean.setSelect(!bean.isSelect());
        // The position is read at click time; a holder detached from the adapter gives -1.
        adapter.notifyItemChanged(holder.getAdapterPosition());
        // The listener is optional, and the redraw happens whether or not one is set.
        if (adapter.listener != null) adapter.listener.onSelect();
    }
}
