/*
 * Base for reward video engines: subclasses implement load, show and isReady, and call the on*
 * hooks as their SDK reports. Each hook forwards to the listener only if one is set, so the
 * listener has to be assigned before load or the outcome is lost. The loading flag is set by
 * prepare or onLoadStart and cleared by both load success and load failure.
 */
package app.widget;

import android.content.Context;

/**
 * Base of the reward video engines (GDT, Pangle, Kuaishou): load, then show; the outcome goes to the listener.
 */
public abstract class AbstractVideoAdEngine {
    public interface Listener {
        void onLoaded(AbstractVideoAdEngine engine);

        void onFailed(String msg);

        void onShow();

        void onClick();

        void onClosed(boolean rewarded);
    }

    public final Context context;
    public final AbstractAdEngine.AdUnitConfig config;
    /**
     * Refers to the same object as config.
     */
    public final AbstractAdEngine.AdUnitConfig adUnit;
    public Listener listener;
    public boolean loading;

    public AbstractVideoAdEngine(Context context, AbstractAdEngine.AdUnitConfig config) {
        this.context = context;
        this.config = config;
        this.adUnit = config;
    }

    public Context getContext() {
        return context;
    }

    public abstract void load();

    public abstract void show();

    public abstract boolean isReady();

    public AdAdapter getAdType() {
        return AdAdapter.NONE;
    }

    /**
     * Returns the same value as getAdType, which is NONE unless a subclass overrides it.
     */
    public AdAdapter getConfig() {
        return getAdType();
    }

    public AdPlatform getPlatform() {
        return null;
    }

    public void prepare() {
        loading = true;
    }

    public void onLoadStart() {
        prepare();
    }

    public void onLoaded(AbstractVideoAdEngine engine) {
        loading = false;
        if (listener != null) listener.onLoaded(engine);
    }

    public void onLoadFailed(String msg) {
        loading = false;
        if (listener != null) listener.onFailed(msg);
    }

    /**
     * Goes through the load-failure path, so it also clears loading.
     */
    public void reportError(String msg) {
        onLoadFailed(msg);
    }

    public void onADShow() {
        if (listener != null) listener.onShow();
    }

    public void onADClick() {
        if (listener != null) listener.onClick();
    }

    /**
     * The rewarded flag is passed through to the listener unchanged.
     */
    public void onAdClosed(boolean rewarded) {
        if (listener != null) listener.onClosed(rewarded);
    }
}
