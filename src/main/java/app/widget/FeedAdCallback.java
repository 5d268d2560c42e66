/*
 * Turns the result of a Kuaishou feed ad request into a single onAdLoaded call on the wrapped
 * FullAdCallback, tagged with the originating AdRequest. SDK errors and empty results become
 * AdData2 objects with KUAISHOU as platform, while a non-empty list yields a KsFeedAdResult.
 */
package app.widget;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedAdCallback implements KsLoadManager.FeedAdListener {
    public final BaseAdLoader.FullAdCallback callback;
    public final AdRequest request;

    public FeedAdCallback(BaseAdLoader.FullAdCallback fullAdCallback, AdRequest adRequest) {
        this.callback = fullAdCallback;
        this.request = adRequest;
    }

    @Override
    public void onError(int code, @NotNull String msg) {
        Preconditions.checkParameter(msg, StringDecoder.decode(""));
        Logger5.debug(StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
        BaseAdLoader.AdEventCallback adEventCallback = this.callback;
        Locale locale = Locale.getDefault();
        Preconditions.checkNotNull(locale, StringDecoder.decode(""));
        // The code and message are formatted into one string using the default locale; the copied
        // two-element array just supplies both as format arguments.
        String message = String.format(locale, StringDecoder.decode(""),
                Arrays.copyOf(new Object[]{Integer.valueOf(code), msg}, 2));
        Preconditions.checkNotNull(message, StringDecoder.decode(""));
        adEventCallback.onAdLoaded(new AdData2(this.request, AdPlatform.KUAISHOU, AdErrorCode.LOAD_ERROR, message));
    }

    @Override
    public void onFeedAdLoad(@Nullable List<? extends KsFeedAd> list) {
        Logger5.debug(StringDecoder.decode(""));
        // A null list and an empty list are both reported as WRONG_RESPONSE, unlike SDK errors,
        // which become LOAD_ERROR.
        if (list == null || list.isEmpty()) {
            this.callback.onAdLoaded(new AdData2(this.request, AdPlatform.KUAISHOU, AdErrorCode.WRONG_RESPONSE, StringDecoder.decode("")));
            return;
        }
        // Only the first ad is used, and it is handed to KsFeedAdResult together with the
        // callback.
        KsFeedAd ksFeedAd = list.get(0);
        this.callback.onAdLoaded(new KsFeedAdResult(ksFeedAd, this.callback));
    }
}
