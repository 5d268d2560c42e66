/*
 * Both outcomes of the time request lead to loadConfig, and both outcomes of the config request
 * run next, so start-up goes on whether or not either request succeeds; next may be null.
 */
package app.widget.core;

import com.dl.zuimei.desk.icon.bean.ServerCommonConfig;
import com.sdk.globals.payment.bean.ServerTimeDataBean;

import app.widget.CosConfig;
import app.widget.HttpClient;
import app.widget.LogSwitch;
import app.widget.RequestCallback;
import app.widget.RequestError;
import app.widget.StringDecoder;

// Start-up sync with the server: takes its time into CosConfig, then its common config into LogSwitch.serverConfig,
// then runs next (if any).
public class TimeSyncCallback implements RequestCallback {
    public final Runnable next;

    public TimeSyncCallback(Runnable next) {
        this.next = next;
    }

    @Override
    public void onSuccess(Object result) {
        ServerTimeDataBean bean = (ServerTimeDataBean) result;
        // The time comes from data.time, or else from sysTime2 as a long; e.g. no data and
        // sysTime2 " 12345 " gives 12345 after trim.
        long time = bean.getData() != null ? bean.getData().getTime() : 0L;
        if (time <= 0L && bean.getSysTime2() != null) {
            try {
                // An unparsable sysTime2 is ignored, leaving time at 0 or below.
                time = Long.parseLong(bean.getSysTime2().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        // Zero or negative means no usable time, so setServerTime is not called.
        if (time > 0L) CosConfig.getInstance().setServerTime(time);
        loadConfig();
    }

    @Override
    public void onFailure(RequestError error) {
        loadConfig();
    }

    public void loadConfig() {
        HttpClient.instance.request(StringDecoder.decode(""), null, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                LogSwitch.serverConfig = (ServerCommonConfig) result;
                if (next != null) next.run();
            }

            @Override
            public void onFailure(RequestError error) {
                // A failed config request leaves LogSwitch.serverConfig as it was.
                if (next != null) next.run();
            }
        }, ServerCommonConfig.class);
    }
}
