package com.galbenex.bean;

import java.util.List;

// Remote feature-switch config: the features closed per app id.
public class CorePreConfigRootModel {
    public List<FunctionCloseInfo> functionCloseInfoList;

    public List<FunctionCloseInfo> getFunctionCloseInfoList() {
        return functionCloseInfoList;
    }
}
