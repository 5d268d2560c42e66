package app.widget.core;

import app.widget.Logger;
import app.widget.RequestCallback;
import app.widget.RequestError;
import app.widget.SdkUtils;

// The answer to the start-up device request (no result class: the raw text), kept as the device token.
public class DataCallback implements RequestCallback {
    @Override
    public void onSuccess(Object result) {
        Logger.info("DataCallback", String.valueOf(result));
        SdkUtils.putPrefValue("device_token", String.valueOf(result));
    }

    @Override
    public void onFailure(RequestError error) {
        Logger.warn("DataCallback", error == null ? null : error.message);
    }
}
