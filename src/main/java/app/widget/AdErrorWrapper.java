package app.widget;

import com.qq.e.comm.util.AdError;

/**
 * A GDT error as a mediation host takes it.
 */
public class AdErrorWrapper {
    public final int code;
    public final String message;

    public AdErrorWrapper(AdError error) {
        this.code = error == null ? -1 : error.getErrorCode();
        this.message = error == null ? "" : error.getErrorMsg();
    }
}
