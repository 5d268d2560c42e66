/*
 * Abstract ad loader that keeps the Context and unit config it was built with and declares load
 * and createAdapter for subclasses. Results flow back through FullAdCallback, which adds
 * load-failure and show events to AdEventCallback.
 */
package app.widget;

import android.content.Context;

/**
 * 基础广告加载器抽象类
 */
public abstract class BaseAdLoader extends AdLoader {

    public Context context;
    public AdConfig.AdUnitConfig unitConfig;

    public BaseAdLoader(Context context, AdConfig.AdUnitConfig unitConfig) {
        super(context, unitConfig);
        this.context = context;
        this.unitConfig = unitConfig;
    }

    /**
     * 加载广告入口
     * @param request 广告请求参数
     * @param listenerHolder 监听器持有者
     * @param callback 结果回调
     */
    public abstract void load(AdRequest request, AdListenerHolder listenerHolder, FullAdCallback callback);

    public interface FullAdCallback extends BaseAdLoader.AdEventCallback {
        void onLoadFailed();

        void onShow();
    }

    public interface AdEventCallback {
        void onAdLoaded(AdData2 successData);
        /**
         * This overload routes an AdError2 to onAdError, so implementers handle errors in one
         * place.
         */
        default void onAdLoaded(AdError2 ad) { onAdError(ad); }
        void onAdError(AdError2 errorData);
        void onAdClicked();
    }

    public Context getContext() {
        return context;
    }

    public abstract AdAdapter createAdapter();
}
