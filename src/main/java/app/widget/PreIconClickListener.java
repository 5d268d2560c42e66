/*
 * Click handler for one custom-icon row. It records the row's position in the shared adapter, then
 * opens the local-app picker screen.
 */
package app.widget;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.icon.adapter.IconCustomAddAdapter;
import com.dl.zuimei.desk.icon.ui.act.SelectLocalAppAct;

// Picks the app of a custom-icon row.
public class PreIconClickListener implements View.OnClickListener {
    public final IconCustomAddAdapter adapter;
    public final BaseViewHolder holder;

    public PreIconClickListener(IconCustomAddAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read when the click happens, not when the row is bound, so it stays
        // right after rows above it are added or removed; a detached holder gives -1.
        adapter.selectedIndex = holder.getAdapterPosition();
        // The index is stored before the activity starts, so it is already set when the picker
        // screen opens.
        v.getContext().startActivity(new Intent(v.getContext(), SelectLocalAppAct.class));
    }
}
