/*
 * Loads an ad for a slot by trying its unit configs in list order: loadAd builds a loader for the
 * config at the given index, and when a daily or count limit, a block, a load exception or an
 * onAdLoaded callback rules that config out, it calls itself (or the supplied NextLoader) with
 * index + 1. Once the index is negative or runs past the list, a tracker may name an index to
 * restart from; otherwise a bottom ad or a NO_FILL error ends the chain. Results reaching
 * onAdError are wrapped as AdNodeImpl, sent to the sink, and in mode 2 stored in a shared per-slot
 * cache. fetchCachedAd and deliverCachedAd read that cache later and hand a node to another slot's
 * sink, linking the two slots so click and show events reach the slot that received it.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;

import ddw.paz.log.LocalLogTag;

import dlx.wgbd.nnad.smart.AdSmartManager;

import java.util.List;

import mox.spx.adnqs.AdNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 广告加载器。
 * 按配置顺序加载广告（当前配置未成功时尝试下一个）、上报事件与结果回调。
 */
@LocalLogTag("NativeAdController")
public final class NativeAdController {

    /**
     * 根据配置列表顺序加载广告。
     *
     * @param adSlot      当前广告位上下文
     * @param slotConfigs 广告位的配置列表
     * @param index       本次尝试的配置下标
     * @param data        上一次加载失败时的 AdData，可为 null
     * @param loadNext    不为 null 时由它代替本方法继续加载下一个配置
     */
    public static final void loadAd(@Nullable Context context, @NotNull AdSlot2 adSlot,
                              @Nullable List<AdConfig.AdUnitConfig> slotConfigs, int index,
                              @Nullable AdData2 data, @Nullable NextLoader loadNext,
                              boolean isBestLine) {
        // adSlot is required because its sink, request, slot info and extras are read on every
        // path below.
        Preconditions.checkNotNull(adSlot, StringDecoder2.decode(""));
        AdSink sink = adSlot.sink;
        AdRequest adRequest = adSlot.request;
        String adSlotId = adRequest.slotId;
        String traceId = adRequest.traceId;
        AdConfig.SlotInfo currentSlot = adSlot.slotInfo;
        // The cached config must exist; it supplies the string passed as today to the count-limit
        // check and to findMatchingIndex.
        AdConfig config = AdConfigManager.getCachedConfig();
        if (config == null) {
            Preconditions.throwNpe();
            throw null;
        }
        String today = config.getString(StringDecoder2.decode(""));
        // The request object is shared by every attempt in the chain, so its index always reflects
        // the latest config tried.
        adRequest.index = index;

        AdLoader adLoader;
        // A negative index, or one at or beyond the list size, skips to the fallback after this
        // block; e.g. with three configs, index 3 falls through to findMatchingIndex.
        if (index >= 0) {
            // slotConfigs may be null only when index is negative; for a non-negative index it is
            // required.
            if (slotConfigs == null) {
                Preconditions.throwNpe();
                throw null;
            }

            if (index < slotConfigs.size()) {
                AdConfig.AdUnitConfig slot = slotConfigs.get(index);
                if (slot == null) {
                    Preconditions.throwNpe();
                    throw null;
                }
                String adAdapterName = slot.name;
                // An unnamed config ends the whole chain with INVALID_CONFIG instead of moving to
                // index + 1, attaching data as the earlier failure.
                if (TextUtils.isEmpty(adAdapterName)) {
                    EventTracker.logKindM(adSlotId, StringDecoder2.decode(""));
                    sink.onError(new AdData2(adRequest, AdAdapter.NONE, AdErrorCode.INVALID_CONFIG,
                            StringDecoder2.decode(""), data));

                    Logger5.debug(StringDecoder2.decode("") + adSlotId + StringDecoder2.decode("") + index);
                    ErrorLog.report(StringDecoder2.decode("") + adSlotId + StringDecoder2.decode(""));
                    return;
                }
                // Stored on the slot so later click and show events, including those redirected
                // through boundSlot, can report the adapter name.
                adSlot.adapterName = adAdapterName;
                // 按适配器名称创建对应的广告加载器，未识别的名称没有加载器
                if (AdAdapter.TENCENT_NATIVE.mName.equals(adAdapterName)) {
                    adLoader = new TencentNativeAdEngine(context, slot);
                } else if (AdAdapter.FEED.mName.equals(adAdapterName)) {
                    adLoader = new FeedAdLoader(context, slot);
                } else if (AdAdapter.BANNER_EXPRESS.mName.equals(adAdapterName)) {
                    adLoader = new BannerExpressAdLoader(context, slot);
                } else if (AdAdapter.FEED2.mName.equals(adAdapterName)) {
                    adLoader = new FeedAdLoader2(context, slot);
                } else {
                    adLoader = null;
                }

                Logger5.debug(StringDecoder2.decode("") + adSlotId + StringDecoder2.decode("") + adAdapterName + StringDecoder2.decode("") + adLoader);

                // An unknown adapter name also ends the chain with INVALID_CONFIG rather than
                // advancing.
                if (adLoader == null) {
                    EventTracker.logKindM(adSlotId, StringDecoder2.decode(""));
                    sink.onError(new AdData2(adRequest, AdAdapter.NONE, AdErrorCode.INVALID_CONFIG, StringDecoder2.decode("") + adAdapterName + "'", data));
                    Logger5.debug(StringDecoder2.decode("") + adSlotId + StringDecoder2.decode("") + index);
                    ErrorLog.report(StringDecoder2.decode("") + adSlotId + StringDecoder2.decode("") + adAdapterName);
                    return;
                }
                // The adapter is created before the limit checks so every skipped attempt can
                // still record it in its AdData2.
                AdAdapter adapter = adLoader.createAdapter();

                // Daily and count limits recurse straight into loadAd with index + 1 even when
                // loadNext is set, passing loadNext on for later steps; e.g. a limited index 0 out
                // of three configs retries at 1.
                if (!AdFailureTracker.checkDailyLimit(adSlotId, index, slot.getDailyLimit())) {
                    AdData2 newData = new AdData2(adRequest, adapter, AdErrorCode.DAILY_LIMIT, StringDecoder2.decode(""));
                    Logger5.debug(StringDecoder2.decode("") + adSlotId + StringDecoder2.decode("") + index);
                    loadAd(context, adSlot, slotConfigs, index + 1, newData, loadNext, isBestLine);
                    return;
                }

                // Checked only after the daily limit passes; like the daily and block cases, its
                // newData is built without data, so the earlier failure is not carried forward.
                if (!AdFailureTracker.checkCountLimit(today, slot.getCountLimit(), adSlotId, index)) {
                    AdData2 newData = new AdData2(adRequest, adapter, AdErrorCode.COUNT_LIMIT, StringDecoder2.decode(""));
                    Logger5.debug(StringDecoder2.decode("") + adSlotId + StringDecoder2.decode("") + index);
                    loadAd(context, adSlot, slotConfigs, index + 1, newData, loadNext, isBestLine);
                    return;
                }

                // Unlike the two limits, a blocked config honours loadNext, handing it index + 1
                // and the BLOCKED data instead of recursing.
                if (AdFailureTracker.isBlocked(slot)) {
                    AdData2 newData = new AdData2(adRequest, adapter, AdErrorCode.BLOCKED, StringDecoder2.decode(""));
                    Logger5.debug(StringDecoder2.decode("") + adSlotId + StringDecoder2.decode("") + index);
                    EventTracker.logKindK(adSlotId, StringDecoder2.decode(""));
                    if (loadNext == null) {
                        loadAd(context, adSlot, slotConfigs, index + 1, newData, null, isBestLine);
                    } else {
                        loadNext.load(context, adSlot, slotConfigs, index + 1, newData, isBestLine);
                    }
                    return;
                }

                // 到这里配置有效，发起加载请求
                Logger5.debug(StringDecoder2.decode("") + adSlotId + StringDecoder2.decode("") + adAdapterName);
                EventTracker.logKindL(adSlotId, adAdapterName);

                // The callback closes over slot, index, adapter and the slot context, so each
                // attempt's events are reported against the config that produced it even after
                // later attempts start.
                AdLoader.FullAdCallback callback = new AdLoader.FullAdCallback() {

                    @Override
                    public void onAdError(@NotNull AdError2 adError) {
                        Preconditions.checkNotNull(adError, StringDecoder2.decode(""));
                        AdFailureTracker.resetFailures(slot);
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder2.decode(""));
                        LogBuilder.append(builder, adSlotId, "");
                        Logger5.debug(builder.append(index).toString());
                        EventTracker.logKindC(adSlotId, adAdapterName);
                        // The node keeps this AdError2 as its result; deliverCachedAd later reads
                        // that result to find and rebind the slot.
                        AdNodeImpl newAdNode = new AdNodeImpl(adSlotId, traceId, adapter, slot.adUnitId, adError, adSlot.extras, null);
                        adError.bindSlot(adSlot);
                        adSlot.sink.onAdReady(newAdNode);

                        Preconditions.checkNotNull(slot, StringDecoder2.decode(""));
                        String name = slot.name;
                        // Configs whose name matches the StringMatcher pattern skip both caching
                        // and the logEvent below.
                        if (!(name != null && StringMatcher.matches(name, StringDecoder2.decode(""), false, 2))) {
                            // Only mode 2 slots cache the node here; deliverCachedAd serves mode 2
                            // nodes without removing them, while mode 1 removes a node on
                            // delivery.
                            if (adSlot.mode == 2) {
                                AdNodeCache cache = AppContextHolder2.getInstance();
                                if (cache == null) {
                                    throw null;
                                }
                                // 把节点缓存到该广告位的对应下标，每个广告位最多 20 个
                                if (index >= 0 && index <= 19) {
                                    String nodeSlotId = newAdNode.slotId;
                                    // Locking on the AdNodeCache class keeps array creation and
                                    // writes for the shared slotNodes map consistent when
                                    // callbacks run on different threads.
                                    synchronized (AdNodeCache.class) {
                                        AdNode[] nodes = cache.slotNodes.get(nodeSlotId);
                                        if (nodes == null) {
                                            // Arrays are created lazily on the first cached node
                                            // for a slot id.
                                            nodes = new AdNode[20];
                                            cache.slotNodes.put(nodeSlotId, nodes);
                                        }
                                        if (index < nodes.length) {
                                            EventTracker.logEvent(StringDecoder2.decode(""), nodeSlotId, newAdNode.b.mName, "");
                                            // A later result for the same index replaces the
                                            // earlier node at that position.
                                            nodes[index] = newAdNode;
                                        }
                                    }
                                }
                            }
                            EventTracker.logEvent(StringDecoder2.decode(""), adSlotId, adAdapterName, "");
                        }

                        if (currentSlot == null) {
                            Preconditions.throwNpe();
                            throw null;
                        }
                        // Best-line evaluation runs only when the slot enables it and this attempt
                        // was started with isBestLine true; this path passes 1 for the index, the
                        // NO_FILL path in onAdLoaded passes 0.
                        if (currentSlot.isBestLineEnabled() && isBestLine) {
                            new AdSmartManager(adSlotId, slotConfigs.size(), currentSlot.adBestLineLow, currentSlot.adBestLineHigh).evaluateFlow(index, 1, adRequest);
                        }
                    }

                    @Override
                    @LocalLogTag("NativeAdController")
                    public void onAdLoaded(@NotNull AdData2 adData) {
                        Preconditions.checkNotNull(adData, StringDecoder2.decode(""));
                        Logger5.info(adData.toString());

                        // Only NO_FILL counts a failure against this config and feeds best-line
                        // evaluation; other codes go straight to the reporting below.
                        if (adData.errorCode == AdErrorCode.NO_FILL) {
                            AdFailureTracker.recordError(slot);

                            if (currentSlot == null) {
                                Preconditions.throwNpe();
                                throw null;
                            }
                            if (currentSlot.isBestLineEnabled() && isBestLine) {
                                new AdSmartManager(adSlotId, slotConfigs.size(), currentSlot.adBestLineLow, currentSlot.adBestLineHigh).evaluateFlow(index, 0, adRequest);
                            }
                        }

                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder2.decode(""));
                        LogBuilder.append(builder, adSlotId, "");
                        Logger5.debug(builder.append(index).append(String.valueOf(adData)).toString());
                        StringBuilder builder2 = new StringBuilder();
                        builder2.append(StringDecoder2.decode(""));
                        builder2.append(adData.getSummary());
                        builder2.append(StringDecoder2.decode(""));
                        LogBuilder.append(builder2, adSlotId, "");
                        // Every onAdLoaded result, NO_FILL or not, is reported to the error log
                        // and event tracker before moving on.
                        ErrorLog.report(builder2.append(index).toString());
                        EventTracker.logKindK(adSlotId, adData.toString());
                        EventTracker.logKindG(adSlotId, adAdapterName);

                        // Whatever the code, the chain then advances to index + 1 with adData as
                        // the previous result and isBestLine false, so best-line evaluation only
                        // runs for attempts reached through limit or block skips.
                        if (loadNext == null) {
                            loadAd(context, adSlot, slotConfigs, index + 1, adData, null, false);
                        } else {
                            loadNext.load(context, adSlot, slotConfigs, index + 1, adData, false);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        EventTracker.logKindB(adSlotId, adAdapterName);
                    }

                    @Override
                    public void onAdClicked() {
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder2.decode(""));
                        LogBuilder.append(builder, adSlotId, "");
                        Logger5.debug(builder.append(index).toString());
                        // When a cached node from this slot was delivered elsewhere,
                        // deliverCachedAd set boundSlot, so the click and its adapter name go to
                        // the slot that received the node.
                        AdSlot2 adSlot2 = adSlot.boundSlot != null ? adSlot.boundSlot : adSlot;
                        EventTracker.logKindO(adSlotId, adSlot2.adapterName);
                        EventTracker.logEvent(StringDecoder2.decode(""), adSlotId, adSlot2.adapterName, "");
                        adSlot2.sink.onAdClicked();
                    }

                    @Override
                    public void onShow() {
                        // Show events use the same bound-slot redirection but only log; no sink is
                        // notified.
                        AdSlot2 adSlot2 = adSlot.boundSlot != null ? adSlot.boundSlot : adSlot;
                        EventTracker.logKindD(adSlotId, adSlot2.adapterName);
                    }
                };

                // Only an exception thrown synchronously by load is handled here; it becomes
                // LOAD_EXCEPTION carrying data as the earlier failure and advances with isBestLine
                // false.
                try {
                    adLoader.load(adRequest, adSlot.extras, callback);
                } catch (Exception einfo) {
                    Logger5.warn(StringDecoder2.decode("") + einfo);
                    ErrorLog.report(StringDecoder2.decode("") + einfo + StringDecoder2.decode("") + adSlotId + StringDecoder2.decode("") + index);
                    EventTracker.logKindK(adSlotId, StringDecoder2.decode(""));
                    AdData2 newData = new AdData2(adRequest, adapter, AdErrorCode.LOAD_EXCEPTION, StringDecoder2.decode(""), data);
                    if (loadNext == null) {
                        loadAd(context, adSlot, slotConfigs, index + 1, newData, null, false);
                    } else {
                        loadNext.load(context, adSlot, slotConfigs, index + 1, newData, false);
                    }
                }
                // Once a loader has started, the chain continues only through the callback.
                return;
            }
        }

        // If the tracker names an index, loading restarts there with no previous data but the same
        // loadNext and isBestLine; -1 drops to the fallback below.
        int matchedIndex = AdFailureTracker.findMatchingIndex(today, slotConfigs, adSlotId);
        if (matchedIndex != -1) {
            loadAd(context, adSlot, slotConfigs, matchedIndex, null, loadNext, isBestLine);
            return;
        }

        // The config is read again with null checks; a missing config or bottom bean means an
        // empty image URL and the bottom ad disabled.
        AdConfig config2 = AdConfigManager.getCachedConfig();
        AdConfig.BottomBean bottomBean = config2 != null ? config2.bottomBean : null;
        String nativeBottomImgUrl = bottomBean != null ? bottomBean.nativeBottomImgUrl : "";

        AdConfig config3 = AdConfigManager.getCachedConfig();
        AdConfig.BottomBean bottomBean2 = config3 != null ? config3.bottomBean : null;
        boolean isEnableNativeBottom = bottomBean2 != null ? bottomBean2.isEnableNativeBottom : false;

        Logger5.debug(StringDecoder2.decode("") + nativeBottomImgUrl + StringDecoder2.decode("") + isEnableNativeBottom);

        // Both the switch and a non-empty image URL are needed; enabled with an empty URL still
        // ends in NO_FILL.
        if (isEnableNativeBottom && !TextUtils.isEmpty(nativeBottomImgUrl)) {
            Logger5.debug(StringDecoder2.decode("") + adSlotId);

            // The bottom path requires a non-null context even though the config path accepted
            // null.
            if (context == null) {
                Preconditions.throwNpe();
                throw null;
            }
            Preconditions.checkNotNull(context, StringDecoder2.decode(""));
            Preconditions.checkNotNull(adSlot, StringDecoder2.decode(""));
            LoadExtras extras = adSlot.extras;
            BottomAdLoader bottomLoader = new BottomAdLoader(adSlot, adRequest, data, adSlotId, traceId);
            Preconditions.checkNotNull(adRequest, StringDecoder2.decode(""));
            Preconditions.checkNotNull(extras, StringDecoder2.decode(""));
            Preconditions.checkNotNull(bottomLoader, StringDecoder2.decode(""));
            // BottomAdCallback wraps the same bottomLoader instance that start is called on.
            bottomLoader.start(new BottomAdCallback(bottomLoader));
        } else {
            ErrorLog.report(StringDecoder2.decode("") + adSlotId);
            // Final failure for the chain: NO_FILL goes to the sink with data, the last attempt's
            // result, attached.
            sink.onError(new AdData2(adRequest, AdAdapter.NONE, AdErrorCode.NO_FILL, StringDecoder2.decode(""), data));
            Logger5.debug(StringDecoder2.decode("") + adSlotId + StringDecoder2.decode("") + index);
            EventTracker.logNoFill();
        }
    }

    /**
     * 投递缓存的广告节点。
     */
    public static final boolean deliverCachedAd(@Nullable String adSlotId, @NotNull AdSink adSink,
                                                @NotNull AdSlot2 adSlot, @Nullable AdNode adNode) {
        Preconditions.checkNotNull(adSink, StringDecoder2.decode(""));
        Preconditions.checkNotNull(adSlot, StringDecoder2.decode(""));
        // Mode 1 consumes the node: it is removed from the cache for adSlotId before delivery.
        if (adNode != null && adSlot.mode == 1) {
            AppContextHolder2.getInstance().removeNode(adSlotId, adNode);
            // The cast assumes cached nodes are AdNodeImpl, as loadAd stores them.
            AdNodeImpl newAdNode = (AdNodeImpl) adNode;

            AdRequest adRequest = adSlot.request;
            AdError2 adError = newAdNode.result;
            // Read before bindSlot runs on the result, so adSlot2 holds whichever slot the result
            // referenced beforehand, not the receiving slot.
            AdSlot2 adSlot2 = adError == null ? null : adError.slot;
            if (newAdNode.result != null) {
                AdError2 adError2 = newAdNode.result;
                if (adError2 != null) {
                    adError2.bindSlot(adSlot);
                }
            }
            if (adSlot2 != null) {
                if (adRequest == null) {
                    Preconditions.throwNpe();
                    throw null;
                }
                // Pointing the earlier slot's boundSlot at adSlot makes that earlier callback's
                // click and show handlers report through the receiving slot.
                adSlot2.boundSlot = adSlot;
            } else {
                // A node whose result has no slot is still delivered; only no boundSlot is set.
                Logger5.warn(StringDecoder2.decode(""));
            }

            adSink.onAdReady(newAdNode);

            Logger5.debug(StringDecoder2.decode(""));
            EventTracker.logEventPairC(adSlotId, adNode.b.mName);
            return true;
        } else if (adNode != null && adSlot.mode == 2) {
            adSink.onAdReady((AdNodeImpl) adNode);
            Logger5.debug(StringDecoder2.decode(""));
            return true;
        } else {
            // A null node, mode 3 or any other mode returns false so the caller knows nothing was
            // delivered.
            if (adSlot.mode == 3) {
                Logger5.debug(StringDecoder2.decode(""));
            }
            return false;
        }
    }

    /**
     * 从缓存取出指定下标的广告节点并投递。
     */
    public static final boolean fetchCachedAd(@Nullable String adSlotId, @NotNull AdSink adSink,
                                              @NotNull AdSlot2 adSlot, int index) {
        Preconditions.checkNotNull(adSink, StringDecoder2.decode(""));
        Preconditions.checkNotNull(adSlot, StringDecoder2.decode(""));
        AdNode newAdNode = AppContextHolder2.getInstance().getNode(adSlotId, index);
        AdNodeImpl cachedNode;
        // The node must have every bit of the NATIVE flag set in a(); any other node, or a failed
        // cast, becomes null so deliverCachedAd returns false.
        if (newAdNode != null && (newAdNode.a() & AdNode.NATIVE) == AdNode.NATIVE) {
            try {
                cachedNode = (AdNodeImpl) newAdNode;
            } catch (Throwable e) {
                cachedNode = null;
            }
        } else {
            cachedNode = null;
        }
        return deliverCachedAd(adSlotId, adSink, adSlot, cachedNode);
    }
}
