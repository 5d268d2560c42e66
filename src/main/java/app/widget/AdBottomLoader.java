/*
 * Keeps the state of the last waterfall step. onError reports a NO_FILL failure with source NONE
 * to the callback, using the given error's text as the message and chaining it to previous.
 */
package app.widget;

/**
 * The house interstitial after a waterfall ran dry; with none to show, the request fails.
 */
public class AdBottomLoader {
    public final String slotId;
    public final int index;
    public final AdRequest request;
    public final AdData2 previous;
    public final AdCallback callback;
    public final String configUrl;

    public AdBottomLoader(String slotId, int index, AdRequest request, AdData2 previous, AdCallback callback, String configUrl) {
        this.slotId = slotId;
        this.index = index;
        this.request = request;
        this.previous = previous;
        this.callback = callback;
        this.configUrl = configUrl;
    }

    public void onError(AdData2 error) {
        // String.valueOf turns a null error into the text null instead of throwing.
        callback.onAdError(new AdData2(request, AdAdapter.NONE, AdErrorCode.NO_FILL, String.valueOf(error), previous));
    }
}
