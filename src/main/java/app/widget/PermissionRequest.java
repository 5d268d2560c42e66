/*
 * Permissions are added to the list, and request then drops the ones already granted. If none are
 * missing, or the activity is finishing, the handler is called at once. Otherwise a UI-less
 * RequestFragment is added, and it asks the system in onCreate with request code 1025. Its result
 * sorts each permission into granted or denied, removes the fragment and passes both lists to the
 * handler.
 */
package app.widget;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system for permissions through a headless fragment; the outcome goes to the handler.
 */
public class PermissionRequest {
    public final Activity activity;
    public final List<String> permissions = new ArrayList<>();

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public interface Handler {
        void onResult(List<String> granted, List<String> denied);
    }

    public void request(Handler handler) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!PermissionUtils.isPermissionGranted(activity, p)) missing.add(p);
        if (missing.isEmpty() || activity.isFinishing()) {
            // granted here is the full requested list; on a finishing activity, the missing ones
            // also appear in denied.
            handler.onResult(new ArrayList<>(permissions), missing);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.handler = handler;
        fragment.wanted = missing.toArray(new String[0]);
        // commitAllowingStateLoss lets the add go through after the activity has saved its state.
        activity.getFragmentManager().beginTransaction().add(fragment, "permission").commitAllowingStateLoss();
    }

    /** Holds a running request. */
    @SuppressWarnings("deprecation")
    public static class RequestFragment extends Fragment {
        Handler handler;
        String[] wanted;

        @Override
        public void onCreate(android.os.Bundle state) {
            super.onCreate(state);
            // A recreated fragment has lost both fields, so it removes itself without asking.
            if (wanted == null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            else requestPermissions(wanted, 1025);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
            // results[i] pairs with permissions[i]; camera granted and location refused give one
            // entry in each list.
            for (int i = 0; i < permissions.length; i++) (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (handler != null) handler.onResult(granted, denied);
        }
    }
}
