/*
 * Static helpers for an ad-driven Android app. Most methods stand alone, with no shared path
 * between them. The largest, loadAdSequence, walks a filtered list of ad-network configs by index.
 * It moves to the next index whenever an entry is rate-limited, count-limited, blocked or throws,
 * and it reports NO_FILL or hands off to a bottom-image loader once the list runs out. encodeData
 * and decodeData form a matching pair (URL-encode, gzip, hex, wrap and the reverse), so a change
 * to one side must be mirrored in the other. The only mutable shared state is the static
 * romHelper, which initRomHelper picks once by device vendor and then reuses.
 */
package app.widget;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dl.zuimei.desk.icon.bean.ServerCommonConfig;
import com.google.gson.Gson;
import com.gyf.immersionbar.OSUtils;

import dlx.wgbd.nnad.smart.AdSmartManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.JvmStatic;

import mox.spx.adnqs.AdNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * All members are static, so the class is used without instances, and romHelper is its only field.
 */
public class JsonUtils{


    /**
     * Cache for the helper chosen by initRomHelper. It is null until the first call, and once set,
     * later calls reuse it without running vendor detection or support probes again.
     */
    public static RomHelper romHelper = null;

    /**
     * Runs one step of a waterfall over filteredConfigList. It picks the entry at params.index,
     * builds its loader, checks the frequency, count and block rules, then starts the load. Each
     * rejection or load exception writes index + 1 back into params and recurses, so one params
     * object carries the position through the whole chain. Example: with three entries, where
     * entry 0 hits its frequency cap and entry 1 is blocked, the method runs for index 0, 1 and 2,
     * and only entry 2 reaches load().
     */
    public static void loadAdSequence(Context context, LoadParams params,
                                              List<AdConfig.AdConfigItem> filteredConfigList,
                                              boolean immediate, AdData2 adData2) {
        AdCallback adCallback = params.callback;
        AdRequest adRequest = params.request;

        String slotId = adRequest.slotId;
        String configUrl = adRequest.configUrl;
        int currentIndex = params.index;
        int mode = params.mode;
        AdConfig.AdBestLine adBestLine = params.bestLine;

        // storageKey scopes the count-limit and bad-index lookups. It is null when no config is
        // cached yet, and both AdFailureTracker calls receive that null unchanged.
        AdConfig cachedConfig = AdConfigManager.getCachedConfig();
        String storageKey = cachedConfig == null ? null : cachedConfig.getKey(StringDecoder2.decode(""));


        // Recorded on the request before any check, so later consumers of adRequest see which
        // entry this attempt used, including an out-of-range one.
        adRequest.loadIndex = currentIndex;


        // ====================================  初始化
        if (currentIndex < 0 || currentIndex >= filteredConfigList.size()) {
            // 索引超出配置列表范围
            int lastBadIndex = AdFailureTracker.findMatchingIndex(storageKey, filteredConfigList, slotId);

            // A previously recorded index lets the sequence restart from there instead of failing.
            // The restart passes null for adData2, so the earlier error is not carried forward.
            if (lastBadIndex != -1) {
                params.index = lastBadIndex;
                loadAdSequence(context, params, filteredConfigList, immediate, null);
                return;
            }

            // A missing config or bottomBean yields an empty image URL here and false for the
            // switch below, and either one skips the bottom loader.
            AdConfig adConfig  = AdConfigManager.getCachedConfig();
            String    bottomImg    = adConfig == null              || adConfig.bottomBean == null ? "" : adConfig.bottomBean.interBottomImgUrl;

            AdConfig adConfig1  = AdConfigManager.getCachedConfig();
            boolean enable = adConfig1 == null || adConfig1.bottomBean == null ? false : adConfig1.bottomBean.isEnableInterBottom;

            Logger5.debug(StringDecoder2.decode("") + bottomImg+StringDecoder2.decode("")+enable);
            // Only when the switch is on and an image URL exists is the exhausted waterfall handed
            // to AdBottomLoader instead of reporting NO_FILL. lastBadIndex is -1 on this path, so
            // the loader's start index is 0.
            if(enable && !TextUtils.isEmpty(bottomImg)){
                Logger5.debug(StringDecoder2.decode("") + slotId);
                new AdBottomLoader(slotId,lastBadIndex+1,adRequest,adData2,adCallback,configUrl).onError(new AdData2(""));
                return;
            }

            // Final failure for an exhausted list: NO_FILL is reported with the previous step's
            // error attached, then the failure is logged and tracked.
            adCallback.onAdError(new AdData2(adRequest, AdAdapter.NONE,
                    AdErrorCode.NO_FILL,
                    StringDecoder2.decode(""),
                    adData2));
            Logger5.debug(StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + currentIndex);

            EventTracker.noOpB();
            EventTracker.logEventPairE(slotId, StringDecoder2.decode(""));
            ErrorLog.log(StringDecoder2.decode("") + slotId);
            return;
        }


        // An entry with an empty network name cannot be matched to a loader, so the whole sequence
        // ends with CONFIG_ERROR rather than moving on to the next entry.
        AdConfig.AdConfigItem currentItem = filteredConfigList.get(currentIndex);
        String name = currentItem.name;
        if (TextUtils.isEmpty(name)) {
            EventTracker.logEventPairE(slotId, StringDecoder2.decode(""));
            adCallback.onAdError(new AdData2(adRequest, AdAdapter.NONE, AdErrorCode.CONFIG_ERROR,
                    StringDecoder2.decode(""), adData2));

            Logger5.debug(StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + currentIndex);
            ErrorLog.log(StringDecoder2.decode("") + slotId + StringDecoder2.decode(""));
            StringDecoder2.decode("");
            return;
        }


        Logger5.debug(StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + name);


        // Only three network names map to loaders, and the comparison is exact. A name that
        // differs in case or spacing falls through to the null check below.
        AdLoader currentLoader = null;
        if (AdAdapter.PRIMARY.mName.equals(name)) {
            currentLoader = new AdLoaderOne(context, currentItem);
        } else if (AdAdapter.SECONDARY.mName.equals(name)) {
            currentLoader = new AdLoaderTwo(context, currentItem);
        } else if (AdAdapter.KS.mName.equals(name)) {
            currentLoader = new KsInterstitialLoader(context, currentItem);
        }

        // An unmatched name also ends the sequence with CONFIG_ERROR, unlike the frequency, count
        // and block checks, which skip ahead.
        if (currentLoader == null) {
            // 哪怕添加了配置，也没执行加载
            EventTracker.logEventPairE(slotId, StringDecoder2.decode(""));
            adCallback.onAdError(new AdData2(adRequest, AdAdapter.NONE, AdErrorCode.CONFIG_ERROR,
                    StringDecoder2.decode("") + name + StringDecoder2.decode(""), adData2));
            Logger5.debug(StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + currentIndex);
            ErrorLog.log(StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + name);
            StringDecoder2.decode("");
            return;
        }

        // The adapter comes from the loader, so every error below is tagged with the network that
        // was skipped or failed.
        AdAdapter adapterEnum = currentLoader.getAdapter();


        // ====================================  执行加载
        if (!AdFailureTracker.checkFrequency(slotId, currentIndex, currentItem.getFrequency())) {
            // Frequency cap hit: this entry is skipped with FREQUENCY_LIMIT and the next index is
            // tried. This error object is built without adData2, so only the latest skip travels
            // on.
            AdData2 errorData = new AdData2(adRequest, adapterEnum,
                    AdErrorCode.FREQUENCY_LIMIT,
                    StringDecoder2.decode(""));

            Logger5.debug(StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + currentIndex);

            params.index = currentIndex + 1;
            loadAdSequence(context, params, filteredConfigList, immediate, errorData);
            return;
        }


        // The count cap is checked per storageKey, slot and index. A false result skips to the
        // next entry with COUNT_LIMIT, again without chaining adData2.
        int countNum = currentItem.getCount();
        boolean canLoad = AdFailureTracker.checkCountLimit(storageKey, countNum, slotId, currentIndex);
        if (!canLoad) {
            AdData2 errorData = new AdData2(adRequest, adapterEnum,
                    AdErrorCode.COUNT_LIMIT,
                    StringDecoder2.decode(""));
            Logger5.debug(StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + currentIndex);

            params.index = currentIndex + 1;
            loadAdSequence(context, params, filteredConfigList, immediate, errorData);
            return;
        }

        // A blocked entry is skipped like the capped ones above, but it also logs a failure event
        // for the slot.
        if (AdFailureTracker.isBlocked(currentItem)) {
            AdData2 errorData = new AdData2(adRequest, adapterEnum,
                    AdErrorCode.BLOCKED,
                    StringDecoder2.decode(""));
            Logger5.debug(StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + currentIndex);

            EventTracker.logFailure(slotId, StringDecoder2.decode(""));
            params.index = currentIndex + 1;
            loadAdSequence(context, params, filteredConfigList, immediate, errorData);
            return;
        }

        // Request events are logged only after every pre-load check passes, so skipped entries are
        // not counted as requests by this method.
        EventTracker.logAdRequest(slotId, name);

        EventTracker.logEventRaw(StringDecoder2.decode(""), slotId, name, "");

        // ==================================== 添加AdSmart
        AdSmartManager adSmartManager = null;
        // Mode 2 builds an AdSmartManager from the list size and the best-line low and high
        // bounds. adBestLine is read only on this path, so a null adBestLine is harmless in other
        // modes but throws in mode 2.
        if (mode == 2) {
            adSmartManager = new AdSmartManager(slotId, filteredConfigList.size(), adBestLine.adBestLineLow, adBestLine.adBestLineHigh);
        }

        // Snapshot of the index for the catch block, so the retry advances past the entry that
        // threw.
        int afterLoadIndex = currentIndex;

        // ====================================  加载
        try {
            // ====================================  加载回调
            AdLoadCallback adLoadCallback = new AdLoadCallback(params, slotId, currentIndex, name, currentItem, adRequest, adData2, adSmartManager, immediate, context, filteredConfigList, configUrl, adapterEnum, adCallback);
            // The callback is built with the whole call context: params, list, index, immediate
            // flag and incoming adData2. This lets the load's outcome be handled against this
            // exact entry.
            currentLoader.load(adRequest, adLoadCallback);
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger5.error("" + ex.getMessage());

            ErrorLog.log(StringDecoder2.decode("") + ex.toString() + StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + afterLoadIndex);

            EventTracker.logFailure(slotId, StringDecoder2.decode(""));
            AdData2 errorData = new AdData2(adRequest, adapterEnum,
                    AdErrorCode.LOAD_EXCEPTION,
                    StringDecoder2.decode(""), adData2);

            // A throwing loader is treated like a skip. The next index is tried with immediate
            // forced to false, and the exception is recorded as LOAD_EXCEPTION chained to adData2.
            params.index = afterLoadIndex + 1;
            loadAdSequence(context, params, filteredConfigList, false, errorData);
        }

    }

    /**
     * 获取缓存根目录
     */
    public static String getCacheDirPath() {
        // Resolves a cache directory in three steps. It first tries a package-named folder under
        // external storage when the state check passes, then context.getCacheDir(), then a path
        // built from the package name. AppContextHolder2 must already hold a context, because it
        // is used without a null check.
        Context context = AppContextHolder2.Holder.INSTANCE.context;
        File cacheDir = null;

        String state = "";
        // A NullPointerException leaves state empty, which fails the comparison below and sends
        // the method to internal storage.
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            // 忽略异常，按无外部存储处理
        }

        // 1. 尝试使用外部存储
        if (StringHelper.decode("").equals(state)) {
            File rootDir = new File(new File(Environment.getExternalStorageDirectory(), StringHelper.decode("")),
                    StringHelper.decode(""));
            File privateTempDir = new File(rootDir, context.getPackageName());
            cacheDir = new File(privateTempDir, StringHelper.decode(""));

            // cacheDir is cleared only when a missing folder cannot be created. An existing folder
            // is kept without any check that it is writable.
            if (!cacheDir.exists()) {
                if (!cacheDir.mkdirs()) {
                    Logger3.log(StringHelper.decode(""));
                    cacheDir = null; // 创建失败回退
                }
            }
        }

        // 2. 回退到系统内部缓存 (/data/data/包名/cache)
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }

        // 3. 极端兜底
        if (cacheDir == null) {
            String clearCacheRoot = StringHelper.decode("") + context.getPackageName() + StringHelper.decode("");
            Logger3.log(StringHelper.decode("") + clearCacheRoot + StringHelper.decode(""));
            cacheDir = new File(clearCacheRoot);
        }

        // The result of this mkdir is ignored, so the returned path may name a directory that does
        // not exist.
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        return cacheDir.getAbsolutePath();
    }


    /**
     * Both flags are required. A missing server config counts as off, and the local disable switch
     * overrides an enabled server flag.
     */
    public static boolean isForcePageEnabled() {
        ServerCommonConfig serverConfig = LogSwitch.serverConfig;
        boolean enableForcePage = serverConfig == null ? false : serverConfig.showForcePage();
        return enableForcePage && !LogSwitch.isForcePageDisabled();
    }

    /**
     * 主解码逻辑
     */
    public static String decodeData(String input) {
        // Reverses encodeData. unwrapPayload strips the wrapping, each hex pair becomes one byte,
        // the bytes are gunzipped, and the text is URL-decoded. Empty input and every exception,
        // such as a too-short payload or bad hex, return the same decoded fallback string.
        try {
            if (TextUtils.isEmpty(input)) return EncodedStrings.decode("");

            String hexStr = unwrapPayload(input);

            // 三步走：Hex -> Bytes -> Gzip -> String
            byte[] compressed = (hexStr == null || hexStr.trim().equals("")) ?
                    new byte[0] : new byte[hexStr.length() / 2];

            // Example: the pair "8b" parses to 139, and the byte cast stores -117. An odd trailing
            // hex digit is ignored because length / 2 rounds down.
            for (int i = 0; i < hexStr.length() / 2; i++) {
                compressed[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
            }

            // gunzip returns null on corrupt data. new String(null) then throws, and the catch
            // turns that into the fallback value.
            byte[] decompressed = gunzip(compressed);
            return URLDecoder.decode(new String(decompressed));

        } catch (Exception e) {
            return EncodedStrings.decode("");
        }
    }


    /**
     * 主编码逻辑
     */
    public static String encodeData(String data) {
        // Null or empty input returns "" instead of a wrapped payload.
        if (TextUtils.isEmpty(data)) return "";

        // URL-encoding first keeps the text ASCII, so the getBytes call below gives the same bytes
        // under any default charset.
        String urlEncoded = URLEncoder.encode(data);
        byte[] compressed = null;

        if (!TextUtils.isEmpty(urlEncoded)) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                GZIPOutputStream gzip = new GZIPOutputStream(out);
                gzip.write(urlEncoded.getBytes());
                // The gzip stream must be closed before toByteArray so its trailer is written.
                // Reading earlier would give data that gunzip cannot finish.
                gzip.close();
                compressed = out.toByteArray();
                out.flush();
                out.close();
            } catch (UnsupportedEncodingException e) { e.printStackTrace(); }
            catch (IOException e) { e.printStackTrace(); }
        }

        String hexStr = "";

        if (compressed != null) {
            StringBuilder hexBuilder = new StringBuilder();
            // Each signed byte is shifted into 0..255 before hex conversion, so -1 becomes 255 and
            // gives "ff". One-digit results, values 0 to 15, get a decoded prefix before being
            // appended.
            for (int b : compressed) {
                if (b < 0) {
                    b += 256;
                }
                String hex = Integer.toHexString(b);
                if (hex.length() == 1) {
                    hex = EncodedStrings.decode("") + hex;
                }
                hexBuilder.append(hex);
            }
            hexStr = hexBuilder.toString();
        }

        // --- Obfuscation ---
        String swapHead = hexStr.substring(0, 1) + EncodedStrings.decode("");
        String swapTail = hexStr.substring(hexStr.length() - 1);
        String core = hexStr.substring(1, hexStr.length() - 1);

        // The wrapped text is cut at character 100, or at its end if it is shorter, and a further
        // decoded string is inserted there. unwrapPayload removes characters 100 to 104 on the way
        // back.
        String pre = EncodedStrings.decode("") + swapHead + core + swapTail + EncodedStrings.decode("");

        int cut = Math.min(100, pre.length());
        return pre.substring(0, cut) + EncodedStrings.decode("") + pre.substring(cut);
    }


    /**
     * 广告预加载
     * @param adConfigData 广告配置数据
     * @param configUrl 配置URL
     */
    @JvmStatic
    public static final void preloadAds(@Nullable AdConfig adConfigData, @NotNull String configUrl) {
        // Initialization happens only when AdSdkInitializer reports it is not initialized.
        // SdkStatus and BannerManager are then initialized only if each is not yet ready. If the
        // SDK is already initialized, neither of them is checked here.
        Preconditions.checkParameterNotNull(configUrl,  StringDecoder2.decode(""));

        Logger5.debug(StringDecoder2.decode("") + configUrl);

        Preconditions.checkExpressionNotNull(AdCacheManager.Holder.INSTANCE,  StringDecoder2.decode(""));


        // throw null itself raises a NullPointerException, so a missing singleton always ends the
        // method with an exception, whatever throwNpe does.
        AdSdkInitializer sdkInit = AdSdkInitializer.getInstance();
        if (sdkInit == null) {
            Preconditions.throwNpe();
            throw null;
        }else {
            if(!sdkInit.initialized){
                AdSdkInitializer sdkInit2 = AdSdkInitializer.getInstance();
                if (sdkInit2 == null) {
                    Preconditions.throwNpe();
                    throw null;
                }
                // adConfigData may be null, since it is declared nullable, and it is passed
                // unchanged to all three initializers.
                sdkInit2.initialize(adConfigData);

                SdkStatus sdkStatus = SdkStatus.getInstance();
                if (sdkStatus == null) {
                    Preconditions.throwNpe();
                    throw null;
                }else {
                    if(!sdkStatus.ready) {
                        SdkStatus sdkStatus2= SdkStatus.getInstance();
                        if (sdkStatus2 == null) {
                            Preconditions.throwNpe();
                            throw null;
                        }
                        sdkStatus2.initialize(adConfigData);
                    }
                }
                BannerManager    bannerConfigMgr = BannerManager.getInstance();
                if (bannerConfigMgr == null) {
                    Preconditions.throwNpe();
                    throw null;
                }else {
                    if(!bannerConfigMgr.isInitialized()) {
                        BannerManager bannerConfigMgr2 = BannerManager.getInstance();
                        if (bannerConfigMgr2 == null) {
                            Preconditions.throwNpe();
                            throw null;
                        }
                        bannerConfigMgr2.initialize(adConfigData);
                    }
                }
                // sdkInit3 is fetched only for its null check; nothing is called on it.
                AdSdkInitializer sdkInit3 = AdSdkInitializer.getInstance();
                if (sdkInit3 == null) {
                    Preconditions.throwNpe();
                    throw null;
                }
            }
        }
    }

    /**
     * Returns true only when the cache holds an ad for this slot and index whose flags include
     * FULL_SCREEN and that is a NativeAd. loadType 1 removes the ad from the cache and logs a
     * cache hit, while loadType 2 delivers it but leaves it cached. Any other loadType returns
     * false even when such an ad exists.
     */
    public static boolean tryLoadCachedAd(String slotId, AdCallback adCallback, LoadParams loadParams, int index) {
        AdNode adNodeBean = AdCacheManager.getInstance().getAd(slotId, index);

        NativeAd adNode = null;
        if (adNodeBean != null && (adNodeBean.getFlags() & AdNode.FULL_SCREEN) == AdNode.FULL_SCREEN) {
            try {
                // A failed cast, meaning an ad with the flag that is not a NativeAd, is caught and
                // treated as no cached ad.
                adNode = (NativeAd) adNodeBean;
            } catch (Throwable unused) {
                adNode = null;
            }
        }
        if (adNode != null  && loadParams.loadType== 1) {
            AdCacheManager.getInstance().removeAd(slotId, adNode);
            // adCallback is used here without a null check, unlike the loadType 2 branch, so
            // callers with loadType 1 must pass a non-null callback.
            adCallback.onAdRewarded(adNode);
            Logger5.debug(StringDecoder2.decode(""));
            EventTracker.logCachedAd(slotId,adNode.adapter.mName);
            return true;
        }else if (adNode != null  && loadParams.loadType== 2) {
            if (adCallback != null) {
                adCallback.onAdRewarded(adNode);
            }
            Logger5.debug(StringDecoder2.decode(""));
            return true;
        }

        return false;
    }

    /**
     * Decodes Base64 from str's default-charset bytes into a len * 3 / 4 buffer, then trims it to
     * the bytes written. States 0 to 3 count characters within a quartet, and states 4 and 5 mean
     * padding followed two or three characters. An alphabet entry of -1 is skipped, -2 is padding,
     * and any other negative value fails. Example: "TWE=" runs states 0 to 3, then the padding
     * writes two bytes and the 3-byte buffer is trimmed to 2. Any failure throws
     * IllegalArgumentException.
     */
    public static byte[] decodeBase64(String str, int flags) {
        byte[] bytes = str.getBytes();
        int len = bytes.length;
        Base64Decoder decoder = new Base64Decoder(flags, new byte[len * 3 / 4], null);
        int state = decoder.state; // 0 表示处于四字符边界, 6 表示解码失败
        boolean success;
        decode:
        {
            if (state != 6) {
                int inCapacity = len + 0;
                int value = decoder.value;
                byte[] output = decoder.output;
                int[] alphabet = decoder.alphabet;
                int offset = 0;
                int op = 0;
                while (true) {
                    input:
                    {
                        if (offset < inCapacity) {
                            if (state == 0) {
                                // 快速路径：每次解码四个字符
                                while (true) {
                                    // Fast path: while whole quartets remain and all four lookups
                                    // are valid, the OR stays non-negative and three bytes are
                                    // written at once. Any negative lookup makes value negative
                                    // and drops to the per-character path at that position.
                                    int next = offset + 4;
                                    if (next <= inCapacity) {
                                        value = alphabet[bytes[offset] & 0xff] << 18
                                                | alphabet[bytes[offset + 1] & 0xff] << 12
                                                | alphabet[bytes[offset + 2] & 0xff] << 6
                                                | alphabet[bytes[offset + 3] & 0xff];
                                        if (value >= 0) {
                                            output[op + 2] = (byte) value;
                                            output[op + 1] = (byte) (value >> 8);
                                            output[op] = (byte) (value >> 16);
                                            op += 3;
                                            offset = next;
                                            continue;
                                        }
                                    }
                                    // When the fast path has consumed all input, control jumps
                                    // straight to the end-of-input flush.
                                    if (offset >= inCapacity) {
                                        break input;
                                    }
                                    break;
                                }
                            }
                            int next = offset + 1;
                            int digit = alphabet[bytes[offset] & 0xff];
                            if (state == 0) {
                                if (digit < 0) {
                                    if (digit != -1) {
                                        break;
                                    }
                                } else {
                                    state++;
                                    value = digit;
                                }
                            } else if (state == 1) {
                                if (digit < 0) {
                                    if (digit != -1) {
                                        break;
                                    }
                                } else {
                                    value = value << 6 | digit;
                                    state++;
                                }
                            } else if (state == 2) {
                                if (digit < 0) {
                                    // Padding after two characters: the 12 buffered bits hold one
                                    // byte, taken from the top 8 via >> 4. State 4 then requires a
                                    // second padding entry.
                                    if (digit == -2) {
                                        output[op] = (byte) (value >> 4);
                                        op++;
                                        state = 4;
                                    } else if (digit != -1) {
                                        break;
                                    }
                                } else {
                                    value = value << 6 | digit;
                                    state++;
                                }
                            } else if (state == 3) {
                                if (digit >= 0) {
                                    value = value << 6 | digit;
                                    output[op + 2] = (byte) value;
                                    output[op + 1] = (byte) (value >> 8);
                                    output[op] = (byte) (value >> 16);
                                    op += 3;
                                    state = 0;
                                } else if (digit == -2) {
                                    output[op + 1] = (byte) (value >> 2);
                                    output[op] = (byte) (value >> 10);
                                    op += 2;
                                    state = 5;
                                } else if (digit != -1) {
                                    break;
                                }
                            } else if (state == 4) {
                                if (digit == -2) {
                                    state++;
                                } else if (digit != -1) {
                                    break;
                                }
                            } else if (state == 5 && digit != -1) {
                                break;
                            }
                            offset = next;
                            continue;
                        }
                    }
                    // 输入结束，写出剩余的位
                    if (state == 1) {
                        break;
                    } else if (state == 2) {
                        output[op] = (byte) (value >> 4);
                        op++;
                    } else if (state == 3) {
                        output[op] = (byte) (value >> 10);
                        output[op + 1] = (byte) (value >> 2);
                        op += 2;
                    } else if (state == 4) {
                        break;
                    }
                    decoder.state = state;
                    decoder.op = op;
                    success = true;
                    break decode;
                }
                // Reached only by a break out of the per-character path; the decoder is marked
                // failed before the exception below.
                decoder.state = 6;
            }
            success = false;
        }
        if (!success) {
            throw new IllegalArgumentException("bad base-64");
        }
        int op = decoder.op;
        byte[] output = decoder.output;
        // The copy is trimmed because len * 3 / 4 over-allocates whenever padding or skipped
        // characters are present.
        if (op != output.length) {
            byte[] temp = new byte[op];
            System.arraycopy(output, 0, temp, 0, op);
            output = temp;
        }
        return output;
    }


    /**
     * 将路径转为缩放后的Bitmap
     */
    public static Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight) {
        // The first pass reads only the image bounds. inJustDecodeBounds must be reset before the
        // second pass, or that pass returns no Bitmap.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The smaller rounded ratio is used, so the larger side is reduced the least. Example: a
        // 4000x3000 file for 1000x1000 gives round(3.0) = 3 and round(4.0) = 4, so inSampleSize is
        // 3.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = Math.round((float) height / reqHeight);
            int halfWidth = Math.round((float) width / reqWidth);
            inSampleSize = Math.min(halfHeight, halfWidth);
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }



    /**
     * Picks a helper once, caches it in romHelper, and calls request(callback) on it. Later calls
     * reuse the cached helper without checking isSupported again. A non-Application context is
     * swapped for the application context because the helper is kept in a static field.
     */
    public static void initRomHelper(Context context, RomInitCallback callback) {
        if (context != null && !(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        RomHelper helper = romHelper;
        if (helper == null) {
            //romHelper根据手机类型进行实例化
            HonorHelper honorHelper;
            // Vendor tests run in order and the first match wins, mixing Build fields with system
            // properties. Order matters: an HONOR device whose HonorHelper is unsupported falls
            // through to the Huawei branch, which also matches the HONOR brand.
            if (Build.MANUFACTURER.equalsIgnoreCase("LENOVO") || Build.BRAND.equalsIgnoreCase("LENOVO") || Build.BRAND.equalsIgnoreCase("ZUK")
                    || Build.MANUFACTURER.equalsIgnoreCase("MOTOLORA") || Build.BRAND.equalsIgnoreCase("MOTOLORA")) {
                romHelper = new LenovoHelper(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("MEIZU") || Build.BRAND.equalsIgnoreCase("MEIZU") || Build.DISPLAY.toUpperCase().contains("FLYME")) {
                romHelper = new MeizuHelper(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("NUBIA") || Build.BRAND.equalsIgnoreCase("NUBIA")) {
                romHelper = new NubiaHelper(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("XIAOMI") ||
                    Build.BRAND.equalsIgnoreCase("XIAOMI") ||
                    Build.BRAND.equalsIgnoreCase("REDMI") ||
                    !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", "")) ||
                    Build.MANUFACTURER.equalsIgnoreCase("BLACKSHARK") ||
                    Build.BRAND.equalsIgnoreCase("BLACKSHARK")) {
                romHelper = new XiaomiHelper(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG") || Build.BRAND.equalsIgnoreCase("SAMSUNG")) {
                romHelper = new SamsungHelper(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("VIVO") ||
                    Build.BRAND.equalsIgnoreCase("VIVO") ||
                    !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version", ""))) {
                romHelper = new VivoHelper(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("ASUS") || Build.BRAND.equalsIgnoreCase("ASUS")) {
                romHelper = new AsusHelper(context);
            } else if (Build.BRAND.equalsIgnoreCase("HONOR") && (honorHelper = new HonorHelper(context)).isSupported()) {
                romHelper = honorHelper;
            } else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") || Build.BRAND.equalsIgnoreCase("HUAWEI") || Build.BRAND.equalsIgnoreCase("HONOR")
                    || !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""))) {
                romHelper = new HuaweiHelper(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("OPPO") || Build.BRAND.equalsIgnoreCase("OPPO") || Build.BRAND.equalsIgnoreCase("REALME") ||
                    !TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom", "")) ||
                    Build.MANUFACTURER.equalsIgnoreCase("ONEPLUS") || Build.BRAND.equalsIgnoreCase("ONEPLUS")) {
                // OPPO-family devices keep OppoHelper only if it reports support. Otherwise
                // OppoFallbackHelper is stored, and that one is still checked below.
                OppoHelper oppoHelper = new OppoHelper(context);
                romHelper = oppoHelper;
                if (!oppoHelper.isSupported()) {
                    romHelper = new OppoFallbackHelper(context);
                }
            } else {
                // Coolpad is detected by whether that package is installed. A lookup exception
                // just means it is absent.
                boolean isCoolpadHelper = false;
                try {
                    context.getPackageManager().getPackageInfo("com.coolpad.deviceidsupport", 0);
                    isCoolpadHelper = true;
                } catch (Exception e) {

                }
                if (isCoolpadHelper) {
                    romHelper = new CoolpadHelper(context);
                } else if (getSystemProperty("ro.odm.manufacturer", "").equalsIgnoreCase("PRIZE")) {
                    romHelper = new PrizeHelper(context);
                } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.freeme.label", ""))) {
                    romHelper = new FreemeHelper(context);
                } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.uiversion", ""))) {
                    romHelper = new UiVersionHelper(context);
                } else {
                    romHelper = null;
                }
            }
            //如果romHelper不可用，依次回退到通用实现
            if (romHelper != null && romHelper.isSupported()) {
                helper = romHelper;
            } else {
                GenericRomHelper genericHelper = new GenericRomHelper(context);
                helper = genericHelper;
                if (!genericHelper.isSupported()) {
                    FallbackRomHelper fallbackHelper = new FallbackRomHelper(context);
                    helper = fallbackHelper;
                    if (!fallbackHelper.isSupported()) {
                        helper = new DefaultRomHelper();
                    }
                }
                romHelper = helper;
            }
        }
        helper.request(callback);
    }

    /**
     * Loads the source as a GIF with default options, and only into views of an Activity that is
     * not finishing. Other context types leave the view untouched, and any exception is printed
     * and swallowed.
     */
    public static void loadImage(Context context, Object gifUrl, ImageView imageView) {
        try {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (!activity.isFinishing()) {
                    RequestOptions options = new RequestOptions();
                    Glide.with(context)
                            .asGif()
                            .load(gifUrl)
                            .apply(options)
                            .into(imageView);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 解析Manifest文件
     *
     * @param context         上下文对象
     * @param resourcesCookie 资源cookie
     * @return ManifestInfo  Manifest信息
     * @throws IOException            IO异常，如果传入resourcesCookie错误，则会抛此异常
     * @throws XmlPullParserException Xml解析异常
     */
    @NonNull
    public static ManifestInfo parseManifest(@NonNull Context context,
                                             int resourcesCookie) throws IOException,
            XmlPullParserException {
        // Walks every event of the AndroidManifest.xml tied to resourcesCookie and reads
        // attributes from start tags only. The do-while handles the current event before calling
        // next(), so the first event is inspected too. The try-with-resources closes the parser
        // even when parsing throws.
        ManifestInfo info = new ManifestInfo();
        AssetManager assetManager = context.getAssets();
        try (XmlResourceParser resParser =
                     assetManager.openXmlResourceParser(resourcesCookie,
                             "AndroidManifest.xml")) {
            do {
                switch (resParser.getEventType()) {
                    case XmlPullParser.START_TAG:
                        String tagName = resParser.getName();
                        if (TextUtils.equals("manifest", tagName)) {
                            //解析package名称，Manifest标签只有一个
                            info.packageName = resParser.getAttributeValue(null, "package");
                        }

                        // A later uses-sdk or application tag replaces the earlier entry, while
                        // permissions, activities and services are appended to their lists.
                        if (TextUtils.equals("uses-sdk", tagName)) {
                            ManifestInfo.SdkInfo sdkInfo = new ManifestInfo.SdkInfo();
                            sdkInfo.minSdkVersion = resParser.getAttributeIntValue(
                                    "http://schemas.android.com/apk/res/android",
                                    "minSdkVersion", 0);
                            info.sdkInfo = sdkInfo;
                        }

                        if (TextUtils.equals("uses-permission", tagName)
                                || TextUtils.equals("uses-permission-sdk-23", tagName)
                                || TextUtils.equals("uses-permission-sdk-m", tagName)) {
                            ManifestInfo.PermissionEntry permission = new ManifestInfo.PermissionEntry();
                            permission.name = resParser.getAttributeValue(
                                    "http://schemas.android.com/apk/res/android", "name");
                            // Integer.MAX_VALUE stands for a permission with no maxSdkVersion
                            // attribute, so numeric comparisons treat it as applying to every SDK
                            // level.
                            permission.maxSdkVersion = resParser.getAttributeIntValue(
                                    "http://schemas.android.com/apk/res/android",
                                    "maxSdkVersion", Integer.MAX_VALUE);
                            permission.usesPermissionFlags = resParser.getAttributeIntValue(
                                    "http://schemas.android.com/apk/res/android",
                                    "usesPermissionFlags", 0);
                            info.permissions.add(permission);
                        }

                        if (TextUtils.equals("application", tagName)) {
                            ManifestInfo.ApplicationEntry application = new ManifestInfo.ApplicationEntry();
                            application.requestLegacyExternalStorage = resParser.getAttributeBooleanValue(
                                    "http://schemas.android.com/apk/res/android",
                                    "requestLegacyExternalStorage", false);
                            info.application = application;
                        }

                        // Both activity and activity-alias add an entry, and each entry records
                        // only the picture-in-picture flag, not a name.
                        if (TextUtils.equals("activity", tagName) || TextUtils.equals("activity-alias", tagName)) {
                            ManifestInfo.ActivityEntry activity = new ManifestInfo.ActivityEntry();
                            activity.supportsPictureInPicture = resParser.getAttributeBooleanValue(
                                    "http://schemas.android.com/apk/res/android",
                                    "supportsPictureInPicture", false);
                            info.activities.add(activity);
                        }

                        if (TextUtils.equals("service", tagName)) {
                            ManifestInfo.ServiceEntry service = new ManifestInfo.ServiceEntry();
                            service.name = resParser.getAttributeValue(
                                    "http://schemas.android.com/apk/res/android", "name");
                            service.permission = resParser.getAttributeValue(
                                    "http://schemas.android.com/apk/res/android", "permission");
                            info.services.add(service);
                        }
                        break;
                    default:
                        break;
                }
            } while (resParser.next() != XmlPullParser.END_DOCUMENT);
        }
        return info;
    }


    /**
     * 根据手机的分辨率从 dip 的单位转成为 px: 像素
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds non-negative results to the nearest pixel. Example:
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dp * scale + 0.5f);
    }


    /**
     * Json字符串转对象
     *
     */
    public static <T> T fromJson2( String json, Class<T> cls) {
        // Returns null when Gson throws on malformed JSON or a type mismatch, so callers must
        // handle a null result.
        Gson gson = new Gson();

        try {
            return gson.fromJson(json, cls);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds 10 characters, each first picking one of three kinds with equal chance. The kinds are
     * a digit 0 to 9, an uppercase letter from codes 65 to 89 ('A' to 'Y'), or a lowercase letter
     * from 97 to 121 ('a' to 'y'). SecureRandom supplies both the kind and the value.
     */
    public static String randomString() {
        int length = 10;
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < length; i++) {
            int type = random.nextInt(3);
            switch (type) {
                case 0:
                default:
                    sb.append(random.nextInt(10));
                    break;
                case 1:
                    sb.append((char) (random.nextInt(25) + 65));
                    break;
                case 2:
                    sb.append((char) (random.nextInt(25) + 97));
                    break;
            }
        }
        return sb.toString();
    }


    /**
     * Hex-encodes the MD5 digest of str's UTF-8 bytes as 32 lowercase characters. Any failure,
     * including null input or a missing MD5 algorithm, ends in the outer catch and returns null.
     */
    public static String md5Hex(String str) {
        char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
                'e', 'f'};
        try {
            byte[] bytes = str.getBytes("UTF-8");
            byte[] ret = null;
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(bytes);
                ret = md5.digest();
            } catch (Exception e) {
            }

            int len = ret.length;
            char[] chars = new char[len * 2];
            int k = 0;
            for (int i = 0; i < len; i++) {
                byte b = ret[i];
                // b >>> 4 works on the sign-extended int, and & 0xf keeps the high nibble.
                // Example: byte 0xAB (-85) becomes 0xFFFFFFAB, shifts to 0x0FFFFFFA, and masks to
                // 0xA.
                chars[k++] = hexChars[b >>> 4 & 0xf]; // 高4位
                chars[k++] = hexChars[b & 0xf]; // 低4位
            }

            return new String(chars);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Calls the static android.os.SystemProperties.get(String, String) by reflection, passing the
     * class as the ignored receiver. The result is never null: a reflection failure returns "",
     * not defaultValue.
     */
    public static String getSystemProperty(String property, String defaultValue) {
        String propertyValue = null;
        try {
            Class<?> clz = Class.forName( "android.os.SystemProperties");
            Method getMethod = clz.getMethod("get", new Class[]{String.class, String.class});
            propertyValue = (String) getMethod.invoke(clz, new Object[]{property, defaultValue});
        } catch (Exception e) {
        }
        return propertyValue != null ? propertyValue : "";
    }
    /**
     * Serializes with Gson and parses the text as a JSONObject. Null input becomes "", which
     * JSONObject rejects, so null is returned. The same happens for any object that serializes to
     * a list or a bare value.
     */
    public static JSONObject toJsonObject( Object object) {
        try {
            return new JSONObject(toJson2(object));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取Android的导航栏的模式
     *
     * @param context 上下文
     * @return 导航栏的模式
     */
    public static NavigationInfo getNavigationMode(Context context) {
        // A null context or resolver returns the default NavigationInfo. Otherwise the vendor
        // setting for the detected ROM is read, and the standard navigation_mode key is used only
        // when no vendor key was read (type still -1).
        NavigationInfo navigationInfo = new NavigationInfo();
        if (context == null) {
            return navigationInfo;
        }
        if (context.getContentResolver() == null) {
            return navigationInfo;
        }
        ContentResolver resolver = context.getContentResolver();
        boolean judge = false;
        boolean isExists = false;
        NavigationMode mode = NavigationMode.UNKNOWN;
        // 各厂商导航设置项的取值
        int type = -1;
        if (OSUtils.isHuaWei() || OSUtils.isEMUI()) {
            // 判断华为手机的手势导航如何开启
            if (OSUtils.isEMUI3_x()) {
                // EMUI3.x的判定方式
                type = Settings.System.getInt(resolver, "navigationbar_is_min", -1);
            } else {
                // 其他EMUI版本的判定方式
                type = Settings.Global.getInt(resolver, "navigationbar_is_min", -1);
            }
            // Huawei: 1 means gestures and 0 means classic, and the hint flag stays false.
            switch (type) {
                case 0:
                    mode = NavigationMode.CLASSIC;
                    break;
                case 1:
                    mode = NavigationMode.GESTURES;
                    isExists = true;
                    break;
                default:
                    break;
            }
        } else if (OSUtils.isXiaoMi() || OSUtils.isMIUI()) {
            // 判断小米的手势导航如何开启
            type = Settings.Global.getInt(resolver, "force_fsg_nav_bar", -1);
            switch (type) {
                case 0:
                    //默认三个按键模式
                    mode = NavigationMode.CLASSIC;
                    break;
                case 1:
                    //手势模式
                    mode = NavigationMode.GESTURES;
                    // Xiaomi shows the gesture line unless hide_gesture_line is 1, so a missing
                    // key (-1) counts as shown.
                    judge = Settings.Global.getInt(resolver, "hide_gesture_line", -1) != 1;
                    isExists = true;
                    break;
                default:
                    break;
            }

        } else if (OSUtils.isVivo() || OSUtils.isFuntouchOrOriginOs()) {
            // 判断Vivo的手势导航如何开启
            type = Settings.Secure.getInt(resolver, "navigation_gesture_on", -1);
            switch (type) {
                case 0:
                    //默认三个按键模式
                    mode = NavigationMode.CLASSIC;
                    break;
                case 1:
                    // Vivo has a third value: 1 maps to three-stage gestures and 2 to full-screen
                    // gestures.
                    mode = NavigationMode.GESTURES_THREE_STAGE;
                    isExists = true;
                    break;
                case 2:
                    mode = NavigationMode.GESTURES;
                    isExists = true;
                    break;
                default:
                    break;
            }
        } else if (OSUtils.isOppo() || OSUtils.isColorOs()) {
            // 判断Oppo的手势导航如何开启
            type = Settings.Secure.getInt(resolver, "hide_navigationbar_enable", -1);
            switch (type) {
                case 0:
                    //默认三个按键模式
                    mode = NavigationMode.CLASSIC;
                    break;
                case 1:
                // Any of 1, 2 or 3 counts as gestures on OPPO, and the hint flag is not set.
                case 2:
                case 3:
                    mode = NavigationMode.GESTURES;
                    isExists = true;
                    break;
                default:
                    break;
            }
        } else if (OSUtils.isSamsung()) {
            // 判断三星的手势导航如何开启
            type = Settings.Global.getInt(resolver, "navigation_bar_gesture_while_hidden", -1);
            // Samsung has two possible keys. When navigation_bar_gesture_while_hidden is missing,
            // navigationbar_hide_bar_enabled is read instead.
            if (type == -1) {
                type = Settings.Global.getInt(resolver, "navigationbar_hide_bar_enabled", -1);
                switch (type) {
                    case 0:
                        //默认三个按键模式
                        mode = NavigationMode.CLASSIC;
                        break;
                    case 1:
                        // 手势模式
                        mode = NavigationMode.GESTURES;
                        isExists = true;
                        break;
                    default:
                        break;
                }
            } else {
                switch (type) {
                    case 0:
                        //默认三个按键模式
                        mode = NavigationMode.CLASSIC;
                        break;
                    case 1:
                        // The detail type defaults to 1 (full-screen gestures) when unset, and the
                        // hint also defaults to shown.
                        int detailType =
                                Settings.Global.getInt(resolver, "navigation_bar_gesture_detail_type", 1);
                        if (detailType == 1) {
                            // 全面屏手势
                            mode = NavigationMode.GESTURES;
                        } else {
                            mode = NavigationMode.GESTURES_THREE_STAGE;
                        }
                        judge = Settings.Global.getInt(resolver, "navigation_bar_gesture_hint", 1) == 1;
                        isExists = true;
                        break;
                    default:
                        break;
                }
            }
        }
        // Also reached when no vendor matched. A vendor key that exists with an unlisted value,
        // such as 5, leaves type at 5, skips this fallback and returns UNKNOWN.
        if (type == -1) {
            // 各个手机的类型都没有匹配上，进行统一判断
            type = Settings.Secure.getInt(resolver, "navigation_mode", -1);
            switch (type) {
                case 0:
                    //默认三个按键模式
                    mode = NavigationMode.CLASSIC;
                    break;
                case 1:
                    // 双导航模式
                    mode = NavigationMode.DOUBLE;
                    break;
                case 2:
                    // 手势模式
                    mode = NavigationMode.GESTURES;
                    isExists = true;
                    judge = true;
                    break;
                default:
                    break;
            }
        }
        // gestureEnabled is true only for gesture modes; CLASSIC, DOUBLE and UNKNOWN leave it
        // false.
        navigationInfo.gestureEnabled = isExists;
        navigationInfo.gestureHintShown = judge;
        navigationInfo.mode = mode;
        return navigationInfo;
    }

    /**
     * Digests input with the algorithm named by the decoded string. An unknown algorithm or null
     * input returns null.
     */
    public static byte[] hashBytes( byte[] input) {
        try {
            MessageDigest digest = MessageDigest.getInstance(EncodedStrings.decode(""));
            digest.update(input);
            return digest.digest();
        } catch ( Exception e) {
            return null;
        }
    }
    /**
     * Null maps to an empty string instead of Gson's null text, which is why toJsonObject fails on
     * null input.
     */
    public static String toJson2(Object object) {
        if (object == null) {
            return "";
        }
        Gson gson = new Gson();

        return gson.toJson(object);
    }


    /**
     * Raw 16-byte MD5 of str's UTF-8 bytes. Null input or a missing algorithm returns null.
     */
    public static byte[] md5Bytes(String str) {
        byte[] bytes = null;
        try {
            bytes = str.getBytes("UTF-8");
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            return messageDigest.digest();
        } catch (Exception e) {
            return null;
        }
    }

    /*
     * 解压缩
     * */
    public static byte[] gunzip(byte[] data) {
        // Reads 1024 bytes at a time into a growing buffer. result is assigned only after the
        // loop, so corrupt or truncated data, or a null array, returns null rather than partial
        // output.
        byte[] result = null;
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            GZIPInputStream gzipIn = new GZIPInputStream(inputStream);
            byte[] buffer = new byte[1024];
            int len;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while ((len = gzipIn.read(buffer, 0, 1024)) != -1) {
                out.write(buffer, 0, len);
            }
            result = out.toByteArray();
            out.flush();
            out.close();
            gzipIn.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /*
     * 解混淆
     * */
    public static String unwrapPayload(String str) {
        // Drops the five characters at positions 100 to 104. Input shorter than 105 characters
        // throws StringIndexOutOfBoundsException, which decodeData catches.
        String unpadded = str.substring(0, 100) + str.substring(105);

        // 去除首尾累赘字符
        String cleanPayload = unpadded.substring(2, unpadded.length() - 2);
        // Two characters are cut from each end, then the character at index 1 is dropped. Example:
        // a 120-character input becomes 115, then 111, then 110 characters, which decodeData turns
        // into 55 bytes.
        String swappedParts = StringUtils.builderOf(cleanPayload.substring(0, 1)).append(cleanPayload.substring(2)).toString();

        // 重新组合
        return swappedParts;
    }



   /**
    * Lowercase hex of hashBytes. When hashBytes returns null, the char array has length 0 and the
    * result is "", not null. Null input throws inside the try and returns null.
    */
   public static String hashHex( String input) {
        char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
                'e', 'f'};
        try {
            byte[] byteArray = hashBytes( input.getBytes(StandardCharsets.UTF_8));
            char[] chars = new char[(byteArray!=null?byteArray.length:0) * 2];
            int charIndex = 0;
            if ( byteArray != null) {
                for (byte b : byteArray) {
                    chars[charIndex++] = hexChars[b >>> 4 & 0xf]; // 高4位
                    chars[charIndex++] = hexChars[b & 0xf]; // 低4位
                }
            }
            return new String(chars);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Delegates straight to LogSwitch.isVipFeatureOn, with no checks of its own.
     */
    public static boolean isAvailable() {
        return LogSwitch.isVipFeatureOn();
    }
}
