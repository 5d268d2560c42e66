/*
 * Contract for an object that loads one ad of type T and keeps the listener told about that fetch.
 */
package app.widget;

public interface AdContainer<T extends AdItem> {
    /**
     * 获取广告对象
     */
    T getAd();

    /**
     * 设置回调监听
     */
    void setAdListener(AdFetcher.Listener<T> listener);

    /**
     * 加载广告
     */
    void load();

    /**
     * 获取回调监听
     */
    AdFetcher.Listener<T> getAdListener();
}
