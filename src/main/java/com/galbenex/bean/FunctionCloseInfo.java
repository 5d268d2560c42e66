package com.galbenex.bean;

import java.util.List;

// One closed feature ("scene") and the app ids it is closed for.
public class FunctionCloseInfo {
    public String scene;
    public List<String> appid;

    public String getScene() {
        return scene;
    }

    public List<String> getAppid() {
        return appid;
    }
}
