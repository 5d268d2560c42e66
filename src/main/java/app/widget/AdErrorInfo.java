package app.widget;

/**
 * A full-screen ad request refused before any source was tried.
 */
public class AdErrorInfo extends AdData2 {
    public AdErrorInfo(AdRequest request, AdAdapter adapter, AdErrorCode errorCode, String message) {
        super(request, adapter, errorCode, message);
    }
}
