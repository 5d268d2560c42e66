/*
 * Turns each edit of a search box into a switch between two lists of the activity.
 * afterTextChanged hands the whole text to search, which reads the activity's app list, runs
 * filter over it, and shows the matches in the result grid while hiding the full list. The watcher
 * holds no state besides the activity, so every change rebuilds the result adapter from scratch.
 */
package common.support.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.adapter.SelectLocalAppListAdapter;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;
import com.dl.zuimei.desk.icon.ui.act.SelectLocalAppAct;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// Filters the app list by name as the user types; an empty box shows all apps again.
public class SearchTextWatcher implements TextWatcher {
    public final SelectLocalAppAct activity;

    public SearchTextWatcher(SelectLocalAppAct activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs on every change, deletions included, so clearing the box back to blank
        // restores the full list through search's early return.
        search(activity, s.toString());
    }

    public static List<BaseItemBean> filter(List<BaseItemBean> apps, String text) {
        List<BaseItemBean> result = new ArrayList<>();
        // The key is trimmed and lower-cased with Locale.ROOT, and names are lower-cased the same
        // way. So "  Cam" becomes "cam" and matches both "Camera" and "WebCam".
        String key = text.trim().toLowerCase(Locale.ROOT);
        for (BaseItemBean item : apps) {
            // Each item is cast to IconImgDetailBean, so the list must hold only that type. An
            // item with a null name is never matched.
            String name = ((IconDetailItemBean.IconImgDetailBean) item).getName();
            if (name != null && name.toLowerCase(Locale.ROOT).contains(key)) result.add(item);
        }
        return result;
    }

    public static void search(SelectLocalAppAct activity, String text) {
        RecyclerView all = activity.findViewById(R.id.act_select_local_app_all_rlv);
        RecyclerView result = activity.findViewById(R.id.act_select_local_app_result_rlv);
        List<BaseItemBean> apps = activity.getAppList();
        // A missing app list, or text made only of spaces, shows the full list without filtering,
        // so filter is never called with a blank key from here.
        if (apps == null || text.trim().isEmpty()) {
            all.setVisibility(View.VISIBLE);
            result.setVisibility(View.GONE);
            return;
        }
        // A fresh adapter and click listener are built for every query, and the grid below lays
        // them out in 4 columns.
        SelectLocalAppListAdapter adapter = new SelectLocalAppListAdapter(filter(apps, text), 4);
        adapter.listener = new LocalAppClickListener(activity);
        result.setLayoutManager(new GridLayoutManager(activity, 4));
        result.setAdapter(adapter);
        all.setVisibility(View.GONE);
        result.setVisibility(View.VISIBLE);
    }
}
