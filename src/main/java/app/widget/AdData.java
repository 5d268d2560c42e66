package app.widget;

/**
 * A failed full-screen ad request.
 */
public class AdData extends AdData2 {
    public AdData(AdRequest request, AdAdapter adapter, AdErrorCode errorCode, String message) {
        super(request, adapter, errorCode, message);
    }
}
