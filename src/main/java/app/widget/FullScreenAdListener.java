/*
 * Base for full-screen video ad listeners that gives onFullScreenVideoResult an empty body, so
 * subclasses can leave it out.
 */
package app.widget;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class FullScreenAdListener implements KsLoadManager.FullScreenVideoAdListener {
    @Override
    public void onFullScreenVideoResult(@Nullable List<? extends KsFullScreenVideoAd> list) {
    }
}
