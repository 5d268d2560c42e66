package app.widget.core;

import app.widget.Logger;
import app.widget.RequestCallback;
import app.widget.RequestError;

// The answer to the start-up device request (no result class: the raw text).
public class DataCallback implements RequestCallback {
    @Override
    public void onSuccess(Object result) {
        Logger.info("DataCallback", String.valueOf(result));
    }

    @Override
    public void onFailure(RequestError error) {
        Logger.warn("DataCallback", error == null ? null : error.message);
    }
}
