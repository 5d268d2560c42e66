package app.widget;

import java.util.ArrayList;

public abstract class AdBase {
    static {
        StringDecoder2.decode("");
    }

    public AdBase() {
        new ArrayList<>();
    }
}
