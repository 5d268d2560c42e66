/*
 * Mutable holder grouping a callback, a ServiceConnection, a Context and a ServiceHelper, with a
 * generic Callback that receives a result along with the holder it came through.
 */
package app.widget;

import android.content.Context;
import android.content.ServiceConnection;

public class ServiceConnectionHolder {
    public Callback callback;
    public ServiceConnection connection;
    public Context context;
    public ServiceHelper helper;

    public interface Callback<T> {
        void onResult(T t, ServiceConnectionHolder serviceConnectionHolder);
    }
}
