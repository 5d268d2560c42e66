/*
 * Mutable per-request record that pairs an ad request with its callback and copies the request
 * type at construction, leaving the best slot, fail count and load count for callers to update.
 */
package app.widget;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdLoadState {
    @NotNull
    public final AdRequest request;
    @NotNull
    public final AdCallback callback;
    public final int requestType;
    @Nullable
    public AdConfig.SlotInfo bestLine;
    public int failCount;
    public int loadCount;

    public AdLoadState(@NotNull AdRequest request, @NotNull AdCallback callback) {

        // Both arguments are checked before assignment, so a null request or callback fails here
        // and not later.
        Preconditions.checkArgumentNotNull(request, StringDecoder2.decode(""));
        Preconditions.checkArgumentNotNull(callback, StringDecoder2.decode(""));

        this.request = request;
        this.callback = callback;
        this.requestType = request.type;
    }
}
