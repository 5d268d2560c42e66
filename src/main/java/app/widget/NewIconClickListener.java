/*
 * On a click, records the row's position on the adapter and stores the activity as the permission
 * host. It then either asks for storage read permission or opens the image picker.
 */
package app.widget;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.icon.adapter.IconCustomAddAdapter;
import com.dl.zuimei.desk.icon.bean.IconCustomAddInfoBean;

// Picks the new icon image of a custom-icon row from the gallery (request 12345; storage permission 123).
public class NewIconClickListener implements View.OnClickListener {
    public final IconCustomAddAdapter adapter;
    public final IconCustomAddInfoBean info;
    public final BaseViewHolder holder;

    public NewIconClickListener(IconCustomAddAdapter adapter, IconCustomAddInfoBean info, BaseViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is saved before branching, so it is set whichever path runs.
        adapter.selectedIndex = holder.getAdapterPosition();
        // The view's context must be an Activity; any other context throws ClassCastException.
        Activity activity = (Activity) v.getContext();
        PermissionHolder.Holder.instance.host = activity;
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        // From Android 13 (TIRAMISU) on, the check is skipped and the picker opens at once. Below
        // it, the picker opens only if the permission is already granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 123);
        } else {
            AppUtils.pickImage(activity, 12345);
        }
    }
}
