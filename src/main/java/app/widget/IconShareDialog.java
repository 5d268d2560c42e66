/*
 * All three setters call install, which collects a bitmap for each icon on the background pool:
 * the icon's own resource, else the image fetched from its img path, else the installed app's
 * icon. It then returns to the main thread, requests a pinned shortcut for each icon and calls
 * both callbacks. Icons with no bitmap are skipped when pinning, but the callbacks still run.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.text.TextUtils;

import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;
import com.dl.zuimei.desk.icon.ui.act.IconLauncherActivity;

import java.util.ArrayList;
import java.util.List;

// Pins one launcher shortcut per icon; each opens IconLauncherActivity, which starts the icon's app.
public class IconShareDialog {
    public interface Callback {
        void onSuccess();
    }

    /**
     * Both callbacks are notified after the pin requests are made; either may be null.
     */
    public Callback callback;
    public Callback listener;

    public void setIcons(ArrayList<?> icons) {
        install(icons);
    }

    public void setData(ArrayList<?> icons) {
        install(icons);
    }

    public void setItems(ArrayList<?> icons) {
        install(icons);
    }

    void install(List<?> icons) {
        Context context = AppContext2.instance.getContext();
        // Bitmaps are gathered on the pool because load may read from the network or from files.
        Dispatcher2.getInstance().execute(() -> {
            List<Bitmap> bitmaps = new ArrayList<>();
            for (Object o : icons) {
                // Each element must be an IconImgDetailBean; any other type throws
                // ClassCastException inside the pool task.
                IconDetailItemBean.IconImgDetailBean icon = (IconDetailItemBean.IconImgDetailBean) o;
                bitmaps.add(icon.getResource() != null ? icon.getResource() : load(context, icon));
            }
            Dispatcher2.getInstance().post(() -> {
                // bitmaps was filled in icon order, so index i pairs each icon with its own
                // bitmap, even when that bitmap is null.
                for (int i = 0; i < icons.size(); i++) {
                    pin(context, (IconDetailItemBean.IconImgDetailBean) icons.get(i), bitmaps.get(i));
                }
                // Runs even if some or all pins were skipped; it signals only that pinning was
                // requested.
                if (callback != null) callback.onSuccess();
                if (listener != null) listener.onSuccess();
            });
        });
    }

    /**
     * Tries the icon's img URL or path through FileFetcher first; a failed fetch or an undecodable
     * image falls back to the installed app's icon, and an unknown package gives null.
     */
    static Bitmap load(Context context, IconDetailItemBean.IconImgDetailBean icon) {
        byte[] data = FileFetcher.fetch(icon.getImg());
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null) return bitmap;
        try {
            return AppUtils.drawableToBitmap(context.getPackageManager().getApplicationIcon(icon.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    void pin(Context context, IconDetailItemBean.IconImgDetailBean icon, Bitmap bitmap) {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        // isRequestPinShortcutSupported is false when the default launcher cannot pin; then, or
        // when there is no bitmap, the icon is skipped without notice.
        if (manager == null || bitmap == null || !manager.isRequestPinShortcutSupported()) return;
        Intent intent = new Intent(context, IconLauncherActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringHelper.decode(""), icon.getPackageName());
        // Example: an icon with no name and the package a.b gets the label a.b.
        String label = TextUtils.isEmpty(icon.getName()) ? icon.getPackageName() : icon.getName();
        // The package name is the shortcut id, so two icons for one package share an id.
        ShortcutInfo info = new ShortcutInfo.Builder(context, icon.getPackageName())
                .setShortLabel(label)
                .setIcon(Icon.createWithBitmap(bitmap))
                .setIntent(intent)
                .build();
        // The null second argument means no IntentSender is sent back after the user confirms the
        // pin.
        manager.requestPinShortcut(info, null);
    }
}
