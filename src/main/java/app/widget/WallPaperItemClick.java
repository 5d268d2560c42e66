/*
 * Keeps the adapter and the tapped list item so a tap can open that wallpaper's preview screen.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dl.zuimei.desk.icon.adapter.WallPaperListAdapter;
import com.dl.zuimei.desk.icon.bean.StaticWallListBean;
import com.dl.zuimei.desk.icon.ui.act.StaticWallPreviewAct;

// A wallpaper in the list: opens its preview.
public class WallPaperItemClick implements View.OnClickListener {
    public final WallPaperListAdapter adapter;
    public final StaticWallListBean.StaticWallListDetailBean item;

    public WallPaperItemClick(WallPaperListAdapter adapter, StaticWallListBean.StaticWallListDetailBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The tapped view's context starts the activity, so the preview opens from whatever screen
        // hosts the list.
        Context context = v.getContext();
        Intent intent = new Intent(context, StaticWallPreviewAct.class);
        // The item goes in under a decoded key, and this putExtra overload needs the item to be
        // Serializable or Parcelable.
        intent.putExtra(StringHelper.decode(""), item);
        context.startActivity(intent);
    }
}
