/*
 * Failures chain through previous, so the last failure of a waterfall carries the whole trail back
 * to the first.
 */
package app.widget;

/**
 * A failed ad request: the source, the reason and the message, chained to the failure before it in the waterfall.
 */
public class AdData2 {
    public AdRequest request;
    public AdAdapter adapter;
    public AdErrorCode errorCode;
    public String message;
    public AdData2 previous;
    public String rawErrorMessage;
    public String sdkCode;

    /**
     * The other fields stay null, so getSummary gives :null.
     */
    public AdData2(String message) {
        this.message = message;
    }

    public AdData2(AdRequest request, AdAdapter adapter, AdErrorCode errorCode, String message) {
        this(request, adapter, errorCode, message, null);
    }

    public AdData2(AdRequest request, AdAdapter adapter, AdErrorCode errorCode, String message, AdData2 previous) {
        this.request = request;
        this.adapter = adapter;
        this.errorCode = errorCode;
        this.message = message;
        this.previous = previous;
    }

    public String getSummary() {
        // For example, KS with NO_FILL gives ks:1 no fill, and a null adapter leaves only the
        // colon and the code.
        return (adapter == null ? "" : adapter.mName) + ":" + errorCode;
    }

    @Override
    public String toString() {
        // Recurses through previous; for example, a KS failure after a csj one reads ks:1 no fill
        // msg <- csj:... .
        return getSummary() + " " + message + (previous == null ? "" : " <- " + previous);
    }
}
