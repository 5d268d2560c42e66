/*
 * Collects static helpers for an Android widget app: preference-backed counters and flags, intent
 * builders for permission and settings screens, an interstitial ad request path, image loading and
 * saving, URI-to-path lookup, and hex/gzip and digest decoding. The counters read and written
 * through SmartPrefs hold per-day state; showInterstitialAd uses those counters together with the
 * static lastInterstitialTime to throttle ads before it hands the request to a loader. The put/get
 * helpers share the static mPrefs, so it must be assigned elsewhere before they are called. Most
 * helpers swallow exceptions and return a default such as null, "", 0 or false instead of
 * throwing.
 */
package app.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.galbenex.bean.CorePreConfigRootModel;
import com.galbenex.bean.FunctionCloseInfo;
import com.dl.zuimei.desk.icon.bean.ServerCommonConfig;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;

import mox.spx.adnqs.AdLoaderOptions;

import org.json.JSONObject;

public class AppUtils {

    /**
     * Reads today's count for key. The stored key is built from DateUtils.getCurrentDate() plus
     * key, so a new date starts again from the default 0.
     */
    public static int getCounter(String key) {
        String date = DateUtils.getCurrentDate();
        return (int) SmartPrefs.Holder.instance.get(AppContext.Holder.instance.getContext(), StringHelper.decode(""),
                StringConcat.concat("", StringConcat.builder(date), key), 0);
    }

    /**
     * Read-modify-write of today's counter: it reads the current value, stores value+1 under the
     * same date-based key and returns the new value, so a count of 4 becomes 5. The steps are not
     * atomic across threads.
     */
    public static int incrementCounter(String key) {
        int count = getCounter(key);
        String date = DateUtils.getCurrentDate();
        SmartPrefs.Holder.instance.put(AppContext.Holder.instance.getContext(), StringHelper.decode(""),
                StringConcat.concat("", StringConcat.builder(date), key), ++count);
        return count;
    }

    /**
     * True until markNotFirstTime has stored false under the same key; the default of true covers
     * a key that was never written.
     */
    public static boolean isFirstTime(String key) {
        return SmartPrefs.Holder.instance.get(AppContext.Holder.instance.getContext(), StringHelper.decode(""),
                StringConcat.concat("", new StringBuilder(), key), true);
    }

    public static void markNotFirstTime(String key) {

        SmartPrefs.Holder.instance.put(AppContext.Holder.instance.getContext(), StringHelper.decode(""),
                StringConcat.concat("", new StringBuilder(), key), false);
    }


    /**
     * Shared preferences used by the put/get helpers below. Nothing in this class assigns it, so
     * it must be set before any of them runs; the guarded helpers then return their defaults
     * instead of failing.
     */
    public static SharedPreferences mPrefs;

    /**
     * Write failures, including a null mPrefs, are only printed, so the caller cannot tell whether
     * the value was stored.
     */
    public static void putInt(String key, int val) {
        try {

            mPrefs.edit().putInt(key, val).apply();
        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    public static void putBoolean(String key, boolean val) {
        try {

            mPrefs.edit().putBoolean(key, val).apply();
        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Fallback intent used by every permission-screen builder below. Its data is a URI whose
     * scheme-specific part is this app's package name, and it carries NEW_TASK so it can start
     * from a non-Activity context.
     */
    public static Intent createAppSettingsIntent() {
        Intent intent = new Intent(StringHelper.decode(""));
        Uri uri = Uri.fromParts(StringHelper.decode(""), AppContext.Holder.instance.context.getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The action is set to this app's package name, and the explicit component is used only when
     * some activity resolves it; otherwise the generic app intent is returned instead.
     */
    public static Intent createManagerIntent(Context context) {
        Intent intent = new Intent(context.getPackageName());
        intent.putExtra(StringHelper.decode(""), context.getPackageName());//这里填包名
        intent.putExtra(StringHelper.decode(""), context.getPackageName());
        intent.setData(Uri.fromParts(StringHelper.decode(""), context.getPackageName(), null));
        intent.setComponent(new ComponentName(StringHelper.decode(""),
                StringHelper.decode("")));
        if (canResolveIntent(context, intent)) {
            return intent;
        } else {
            return createAppSettingsIntent();
        }
    }

    /**
     * Only the first class name is checked. If it does not resolve, the second component is
     * returned without checking it, so the caller may still get an intent that cannot start.
     */
    public static Intent createClassNameIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra(StringHelper.decode(""), context.getPackageName());//这里填包名
        intent.setClassName(StringHelper.decode(""),
                StringHelper.decode(""));
        if (canResolveIntent(context, intent)) {
            return intent;
        } else {
            intent.setComponent(new ComponentName(StringHelper.decode(""),
                    StringHelper.decode("")));
            return intent;
        }
    }

    /**
     * Like createClassNameIntent, the fallback component is returned unchecked when the first one
     * does not resolve.
     */
    public static Intent createComponentIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra(StringHelper.decode(""), context.getPackageName());//这里填包名
        intent.setComponent(new ComponentName(StringHelper.decode(""),
                StringHelper.decode("")));
        if (canResolveIntent(context, intent)) {
            return intent;
        } else {
            intent.setComponent(new ComponentName(StringHelper.decode(""),
                    StringHelper.decode("")));
            return intent;
        }
    }


    /**
     * Runs an external command and reads the first line of its output as a version string. A null
     * or empty line, or an IOException, ends in the generic app intent.
     */
    public static Intent createVersionedSettingsIntent(Context context) {
        String packageName = StringHelper.decode("");
        String version = "";
        try {
            Process process = Runtime.getRuntime().exec(StringHelper.decode("") + packageName);
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()), 1024);
            version = bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException ex) {

        }
        if (TextUtils.isEmpty(version)) {
            return createAppSettingsIntent();
        }
        try {

            // The first character is dropped before parsing, so an output such as "x12" gives 12
            // and takes the >=9 branch, while "x8" gives 8 and takes the >=7 branch. Anything that
            // cannot be parsed is caught below and falls back to the app intent.
            int realVersion = Integer.parseInt(version.substring(1));
            Intent intent = null;
            if (realVersion >= 9) {
                intent = new Intent(StringHelper.decode(""));
                //ComponentName包名，完整类名
                intent.setComponent(new ComponentName(
                        StringHelper.decode(""),
                        StringHelper.decode("")));
                //包名
                intent.putExtra(StringHelper.decode(""), context.getPackageName());
            } else if (realVersion >= 7) {
                intent = new Intent(StringHelper.decode(""));
                intent.putExtra(StringHelper.decode(""), context.getPackageName());
            } else {
                intent = createAppSettingsIntent();
            }

            return intent;
        } catch (Exception e) {
            e.printStackTrace();
            return createAppSettingsIntent();
        }

    }

    /**
     * Despite its name, this sets the component to DISABLED. DONT_KILL_APP keeps the running
     * process alive while the state changes.
     */
    public static void setComponentEnabled(ComponentName componentName, PackageManager pm) {
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    public static void enableComponent(ComponentName componentName, PackageManager pm) {
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Only activities that accept CATEGORY_DEFAULT count, through MATCH_DEFAULT_ONLY, so the
     * intent must match at least one of those to return true.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        PackageManager manager = context.getPackageManager();
        final List<ResolveInfo> info = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info.size() > 0;
    }

    /**
     * Stops at the first permission that is not granted. An empty argument list yields true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A missing active network gives false, and so does any exception, for example a missing
     * ConnectivityManager.
     */
    public static boolean isNetworkAvailable() {
        boolean available = false;
        try {
            NetworkInfo activeNetworkInfo = AppContext.Holder.instance.getContext()
                    .getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                available = activeNetworkInfo.isAvailable();
            }
        } catch (Exception e) {

        }
        return available;
    }

    /**
     * Picks one of four intent builders based on NetworkUtils checks, in this order: first network
     * type, wifi, cellular, ethernet. The first check that matches wins, and the app intent is
     * used when none match.
     */
    public static void openPermissionManager(Context context) {
        try {

            Intent intent = null;
            if (NetworkUtils.NETWORK_TYPES[0].equals(NetworkUtils.getCurrent().type)) {
                intent = createManagerIntent(context);
            } else if (NetworkUtils.isWifi()) {
                intent = createComponentIntent(context);
            } else if (NetworkUtils.isCellular()) {
                intent = createVersionedSettingsIntent(context);
            } else if (NetworkUtils.isEthernet()) {
                intent = createClassNameIntent(context);
            }
            if (intent == null) {
                intent = createAppSettingsIntent();
            }
            // setFlags replaces any flags the builder set with NEW_TASK alone, which starting from
            // a non-Activity context requires.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            LogUtil.info(StringHelper.decode(""));
        } catch (Exception e) {


            // If building or starting the chosen intent throws, the generic intent is started
            // instead. A failure here escapes to the caller.
            context.startActivity(createAppSettingsIntent());
            LogUtil.info(StringHelper.decode(""));
        }
    }

    /**
     * 判断是否是特殊渠道
     */
    public static boolean isSpecialChannel() {
        // The channel must equal one of six decoded constants exactly; a null channel matches none
        // of them, so the result is false.
        String s = AppContext.Holder.instance.channel;
        if (TextUtils.equals(s, StringHelper.decode("")) || TextUtils.equals(s, StringHelper.decode("")) || TextUtils.equals(s, StringHelper.decode("")) || TextUtils.equals(s, StringHelper.decode("")) || TextUtils.equals(s, StringHelper.decode("")) || TextUtils.equals(s, StringHelper.decode("")))
            return true;
        return false;
    }

    /**
     * Writes a debug log pair, then sets a boolean preference through SdkUtils. Neither key is
     * read elsewhere in this class.
     */
    public static void saveLaunchFlags() {


        LogCenter.debugLogger.writePair(StringDecoder.decode(""), StringDecoder.decode(""));
        SdkUtils.putPrefValue(StringDecoder.decode(""), true);

    }

    /**
     * 判断此功能是否已关闭
     *
     * @param scene 功能场景
     */
    public static boolean isFunctionClosed(String scene) {
        // Only the first entry whose scene equals scene and whose appid list is non-empty decides
        // the result. It returns true if that list holds the bare app id, or the app id joined
        // with a decoded separator and the channel, and false otherwise. Later entries for the
        // same scene are never checked, and a null config or an empty list means the function is
        // not closed.
        boolean isClosed = false;
        Dispatcher dispatcher = Dispatcher.Holder.instance;
        CorePreConfigRootModel configRootModel = Dispatcher.config;
        LogCenter.debugLogger.write(StringDecoder.decode("") + configRootModel);
        if (configRootModel == null) return isClosed;
        List<FunctionCloseInfo> functionCloseInfoList = configRootModel.getFunctionCloseInfoList();
        LogCenter.debugLogger.write(StringDecoder.decode("") + functionCloseInfoList);
        if (functionCloseInfoList == null || functionCloseInfoList.isEmpty()) return isClosed;

        String appid = AppConfig.appInfo.getAppId();
        String channel = AppConfig.appInfo.getChannel();
        LogCenter.debugLogger.write(StringDecoder.decode("") + appid);
        for (FunctionCloseInfo info : functionCloseInfoList) {
            if (TextUtils.equals(info.getScene(), scene)) {
                List<String> appidList = info.getAppid();
                if (appidList == null || appidList.isEmpty()) continue;
                //当appid 关闭
                if (appidList.contains(appid) || appidList.contains(
                        StringConcat.builder(appid).append(StringDecoder.decode("")).append(channel).toString())) {
                    return true;
                }
                return isClosed;
            }

        }
        return isClosed;
    }

    /**
     * 将dp转为像素值
     */
    public static int dpToPx(Context context, float dpValue) {
        // Rounds to the nearest pixel: with density 2.75, 10 dp becomes 10*2.75+0.5 = 28.0, which
        // casts to 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将像素值转为dp
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dpToPx, also rounded: with density 2.75, 100 px becomes 36.36+0.5 = 36.86,
        // which casts to 36.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Caches the process name after the first successful read. It is static, so every later call
     * in this process reuses it.
     */
    public static String processName;

    public static boolean isMainProcess(Context context) {
        if (TextUtils.isEmpty(processName)) {
            BufferedReader reader = null;
            try {
                // The file path embeds this process's pid. The first line is split and its first
                // token is kept as the process name.
                File cmdline = new File(StringHelper.decode("") + android.os.Process.myPid() + StringHelper.decode(""));
                reader = new BufferedReader(new FileReader(cmdline));
                String[] tokens = reader.readLine().split(StringHelper.decode(""));
                // If reading fails, processName stays empty, the read is retried on the next call,
                // and the comparison below returns false.
                processName = tokens.length > 0 ? tokens[0] : null;
            } catch (Exception error) {

            } finally {
                try {
                    if (reader != null) reader.close();
                } catch (Exception error) {
                }
            }
        }
        String packageName = context.getPackageName();
        return TextUtils.equals(processName, packageName);
    }

    /**
     * Starts an activity for the parsed URL using the application context, so NEW_TASK is
     * required. An unparsable or unhandled URL throws to the caller, which contactService relies
     * on.
     */
    public static void openUrl(String url) {
        Context ctx = AppContext.Holder.instance.getContext();
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(StringHelper.decode(""));
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        ctx.startActivity(intent);
    }

    /**
     * Gates an interstitial in this order: debug switch, time interval, total daily cap,
     * configurable daily cap. Only then does it build the ad request and dispatch it to a loader.
     * waitMillionSeconds is in seconds, so 30 means calls less than 30,000 ms apart are dropped.
     */
    public static void showInterstitialAd(String slotId, long waitMillionSeconds) {
        if (LogSwitch.isEnabled()) {
            return;
        }

        if (Math.abs(lastInterstitialTime - System.currentTimeMillis()) < waitMillionSeconds * 1000) {
            return;
        }


        {
            //时间间隔
            {
                // The timestamp is updated before the count caps are checked, so a call rejected
                // by a cap still restarts the waiting interval.
                lastInterstitialTime = System.currentTimeMillis();
            }



            //总数目
            {
                int count = getCounter(StringHelper.decode(""));

                LogUtil.debug(StringHelper.decode("") + count);

                // The cap is compared with >, so reads of 0 through 20 pass. The counter is
                // date-based, so this is a per-day ceiling.
                if (count > 20) {
                    return;
                }
            }//

            //每日最大
            {
                int count = getCounter(StringHelper.decode(""));
                {

                    ServerCommonConfig serverConfig = LogSwitch.serverConfig;
                    // Falls back to 10 when no server config is loaded. Because of the >
                    // comparison and the increment afterwards, reads of 0 through 10 pass, giving
                    // up to 11 shows for a limit of 10.
                    int limit = serverConfig != null ? serverConfig.getInterAdShowLimit() : 10;


                    LogUtil.debug(StringHelper.decode("") + count + StringHelper.decode("") + limit);

                    if (count > limit) {
                        return;
                    }
                }


                // The count is raised before the ad is loaded, so requests that fail below still
                // use up a slot for today.
                incrementCounter(StringHelper.decode(""));
            }//


            {
                Context context = AppContext.Holder.instance.getContext();
                // An empty anonymous listener, so results of this load are not observed here.
                AdListener listener = new AdListener() {};


                NullChecks.checkParameter(context, "ctx");
                NullChecks.checkParameter(slotId, "slotId");
                NullChecks.checkParameter(listener, "listener");
                InterstitialLoader mLoader = LoaderHolder.interLoader;
                // A missing interstitial loader is reported through NullChecks, and the explicit
                // throw null then ends the call with a NullPointerException.
                if (mLoader == null) {
                    NullChecks.throwUninitialized("interLoader");
                    throw null;
                }
                InterstitialLoaderImpl loader = (InterstitialLoaderImpl) mLoader;

                // The application context is used from here on so the loader does not hold the
                // caller's context.
                context = context.getApplicationContext();
                int adType = 1;

                AdLog.log(AdStringDecoder.decode(""));

                ListenerWrapper wrapper = new ListenerWrapper(loader, listener);
                AdLoaderOptions.Builder optionsBuilder = new AdLoaderOptions.Builder();
                optionsBuilder.adType = adType;
                AdLoaderOptions options = optionsBuilder.build();
                AdLog.log(AdStringDecoder.decode(""));
                AdRequest request = new AdRequest(slotId, options.adType);
                LoadParams params = new LoadParams(request, wrapper);
                String errorMessage;
                // The request is logged before the config checks, so every branch below, including
                // failures, counts as a request.
                EventTracker.logRequest(slotId);
                AdConfig config = AdConfigManager.getCachedConfig();
                // Without a cached ad config, the request cannot be served. This branch builds
                // error data and sets errorMessage, which is logged after the whole chain.
                if (config == null) {


                    EventTracker.logError(slotId, AdStringDecoder.decode(""));

                    AdErrorInfo errorData = new AdErrorInfo(request, AdAdapter.defaultPlatform,
                            AdErrorCode.defaultError, AdStringDecoder.decode(""));
                    AdCallback callback = wrapper.callback;
                    // A null wrapper callback ends the method with a NullPointerException through
                    // throw null, before anything is logged.
                    if (callback == null) {
                        throw null;
                    }
                    AdLog.log(AdStringDecoder.decode(""));
                    errorMessage = AdStringDecoder.decode("");

                } else if (!AdFailureTracker.isTypeEnabled(params.request.type)) {

                    return;
                } else {
                    AdConfig.SlotInfo slotInfo = config.getSlot(slotId);
                    // An unknown slot id is treated like a missing config, and the slot id is
                    // appended to the message.
                    if (slotInfo == null) {
                        EventTracker.logError(slotId, AdStringDecoder.decode(""));

                        AdErrorInfo errorData = new AdErrorInfo(request, AdAdapter.defaultPlatform,
                                AdErrorCode.defaultError, AdStringDecoder.decode(""));
                        AdCallback callback = wrapper.callback;
                        if (callback == null) {
                            throw null;
                        }
                        AdLog.log(AdStringDecoder.decode(""));
                        errorMessage = AdStringDecoder.decode("") + slotId;

                    } else {
                        // The slot info is attached to the load params before the enable check, so
                        // the loader receives it on the success path.
                        params.slotInfo = slotInfo;
                        if (!slotInfo.isSlotEnable) {


                            EventTracker.logError(slotId, AdStringDecoder.decode(""));

                            AdErrorInfo errorData = new AdErrorInfo(request, AdAdapter.defaultPlatform,
                                    AdErrorCode.defaultError, AdStringDecoder.decode(""));
                            AdCallback callback = wrapper.callback;
                            if (callback == null) {
                                throw null;
                            }
                            AdLog.log(AdStringDecoder.decode("") + slotId);
                            errorMessage = AdStringDecoder.decode("") + slotId + AdStringDecoder.decode("");

                        } else {
                            request.slotName = slotInfo.slotName;
                            request.setLoadStrategy(0, slotInfo.loadStrategy);
                            List sequence = slotInfo.mSequenceFlow;
                            // A non-empty sequence flow is the only path that loads an ad. It sets
                            // a per-slot flag in PrefStore, picks a loader and returns before the
                            // error logging below.
                            if (!sequence.isEmpty()) {
                                AdLog.log(AdStringDecoder.decode(""));
                                PrefStore.putBoolean(AdFailureTracker.flagKeyPrefix + AdStringDecoder.decode("") + slotId, true);
                                NullChecks.checkValue(slotInfo, AdStringDecoder.decode(""));

                                // 按加载方式选择加载器
                                (options.adType == 2 ? new BatchLoader()
                                        : slotInfo.loadStrategy == 2 ? new RetryLoader() : new DefaultLoader())
                                        .load(context, params, sequence, true, null);
                                return;
                            }


                            // An empty sequence flow means the slot is enabled but has nothing to
                            // load, which is logged as an error.
                            EventTracker.logError(slotId, AdStringDecoder.decode(""));

                            AdErrorInfo errorData = new AdErrorInfo(request, AdAdapter.defaultPlatform,
                                    AdErrorCode.defaultError, AdStringDecoder.decode(""));
                            AdCallback callback = wrapper.callback;
                            if (callback == null) {
                                throw null;
                            }
                            AdLog.log(AdStringDecoder.decode(""));
                            errorMessage = AdStringDecoder.decode("") + slotId + AdStringDecoder.decode("");
                        }
                    }
                }
                // Reached only from the four failure branches, each of which assigned
                // errorMessage.
                ErrorLog.log(errorMessage);
            }
        }
    }


    /**
     * 将图片加载为文件，完成后回调
     */
    public static void loadBlurredBitmap(Bitmap bd, final StringCallback callback) {
        //
        final int size = AppUtils.pxToDp(AppContext.Holder.instance.getContext(), 12);

        // Loads bitmap bd as a File, skipping the memory cache, using the default disk policy and
        // applying BitmapTransform. FileReadyTarget receives the callback and the source bitmap.
        // size converts 12 px to dp, so it is 4 at density 3.
        ImageRequest request = ImageLoader.with(AppContext.Holder.instance.getContext()).as(File.class);
        // The skip-memory-cache options are built once and stored in a static field. Every later
        // call reuses the same instance, and autoClone is applied to it before it is shared.
        if (ImageOptions.skipMemoryCacheOptions == null) {
            ImageOptions skipOptions = new ImageOptions().skipMemoryCache(true);
            skipOptions.autoClone();
            ImageOptions.skipMemoryCacheOptions = skipOptions;
        }
        request.apply(ImageOptions.skipMemoryCacheOptions);
        request.model = bd;
        request.isModelSet = true;
        request.apply(ImageOptions.diskCacheStrategyOf(DiskCachePolicy.defaultPolicy));
        request.apply(new ImageOptions().transform(new BitmapTransform(size), true));
        request.intoTarget(new FileReadyTarget(callback, bd));

    }


    /**
     * Loads only into views of a live Activity. Other contexts and finishing activities return
     * without loading, and any exception from the loader is printed.
     */
    public static void loadImage(Context context, Object model, ImageView view, ImageOptions options) {

        try {
            if (!(context instanceof Activity)) {
                return;
            }
            if (((Activity) context).isFinishing()) {
                return;
            }

            ImageRequest requestBuilder = ImageLoader.with(context).asDrawable();
            requestBuilder.model = model;
            requestBuilder.isModelSet = true;
            requestBuilder.apply(options);
            requestBuilder.into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void loadImage(Context context, Object model, ImageView view) {

        try {
            if (!(context instanceof Activity)) {
                return;
            }
            if (((Activity) context).isFinishing()) {
                return;
            }


            // Default options, so this overload behaves like the one above with no extra settings.
            ImageOptions options = new ImageOptions();

            ImageRequest requestBuilder = ImageLoader.with(context).asDrawable();
            requestBuilder.model = model;
            requestBuilder.isModelSet = true;
            requestBuilder.apply(options);
            requestBuilder.into(view);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 状态栏适配
     */
    public static void setStatusBarColor(Activity activity, int bgColor) {
        // Clears translucent status, lets the window draw the bar background and sets its colour.
        // Setting system UI visibility to 0 also clears flags set earlier, such as light-status or
        // fullscreen flags. Errors are swallowed, so a failure leaves the window partly changed.
        try {

            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(bgColor);
            window.getDecorView().setSystemUiVisibility(0);

            ViewGroup contentView = window.findViewById(android.R.id.content);
            // The first child of the content view is the activity's layout root. Turning off
            // fitsSystemWindows and requesting insets again lets the layout extend under the
            // coloured bar.
            View rootView = contentView.getChildAt(0);
            if (rootView != null) {
                ViewCompat.setFitsSystemWindows(rootView, false);
                ViewCompat.requestApplyInsets(rootView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 获取屏幕宽
     */
    public static float getScreenWidth(Context context) {
        // Width in pixels of the default display, as reported by the deprecated Display.getWidth.
        // It may exclude system decorations.
        WindowManager wm = context.getSystemService(WindowManager.class);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 获取屏幕高
     */
    public static float getScreenHeight(Context context) {
        WindowManager wm = context.getSystemService(WindowManager.class);
        return wm.getDefaultDisplay().getHeight();
    }

    public static boolean hasDeviceFlag() {
        return SdkUtils.getBooleanFlag(StringDecoder.decode(""));
    }

    /**
     * 获取当前已用存储空间百分比
     */
    public static float getUsedStoragePercent() {
        // Percent used = 100 minus the available percent, using integer division: 1000 blocks with
        // 237 available gives 23, so the result is 77. A zero block count throws inside the try
        // and yields 0.
        try {
            StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockCount = sf.getBlockCountLong();
            long availCount = sf.getAvailableBlocksLong();

            long size = availCount * 100 / blockCount;
            return 100 - size;
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * Time in ms of the last interstitial attempt. It starts at 0, so the first call is never
     * throttled by interval.
     */
    public static long lastInterstitialTime;


    /**
     * Falls back to val if mPrefs is null or the stored value has another type.
     */
    public static boolean getBoolean(String key, boolean val) {
        try {

            return mPrefs.getBoolean(key, val);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return val;

    }

    /**
     * A new Gson is created on each call. Malformed JSON or a type mismatch is logged and turned
     * into null, so callers must check for null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        Gson mGson = new Gson();
        try {


            return mGson.fromJson(json, clazz);
        } catch (Exception e) {

            LogUtil.info(StringHelper.decode("") + e.getMessage() + (StringHelper.decode("")) + clazz);

            e.printStackTrace();
        }


        return null;
    }

    /**
     * null maps to an empty string rather than Gson's "null".
     */
    public static String toJson(Object object) {
        if (object == null) {
            return "";
        }
        Gson mGson = new Gson();
        return mGson.toJson(object);
    }

    /**
     * Unlike putInt and putBoolean, this has no try/catch, so a null mPrefs throws to the caller.
     */
    public static void putString(String key, String val) {
        mPrefs.edit().putString(key, val).apply();

    }

    /**
     * On failure this returns "" rather than the supplied default.
     */
    public static String getString(String key, String val) {
        try {

            return mPrefs.getString(key, val);
        } catch (Exception e) {
        }

        return "";

    }

    /**
     * On failure this returns 0 rather than the supplied default.
     */
    public static int getInt(String key, int val) {
        try {
            return mPrefs.getInt(key, val);
        } catch (Exception e) {
        }
        return 0;
    }


    /**
     * Returns 0 if the package lookup fails. It uses the deprecated int versionCode.
     */
    public static int getVersionCode(Context mContext) {
        int verCode = 0;
        try {
            String pkName = mContext.getPackageName();
            verCode = mContext.getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }


    /**
     * A BitmapDrawable returns its own backing bitmap, which callers share rather than copy. Other
     * drawables are drawn into a new ARGB_8888 bitmap at their intrinsic size. Bitmap.createBitmap
     * throws for a width or height of 0 or less, as with drawables that have no intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // 颜色格式
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the canvas or draw() paints at whatever bounds the drawable
        // already had.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * mkdir creates only the last directory level, so the storage path must already exist. A
     * createNewFile failure is only printed, and writing is still attempted.
     */
    public static String saveBitmap(Bitmap bitmap, String fileNameRelative) {

        File dir = new File(FileUtils.getStoragePath(), StringHelper.decode(""));

        dir.mkdir();
        File file = new File(dir, fileNameRelative);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try (FileOutputStream fos = new FileOutputStream(file)) {


            // Quality 90 has no effect for PNG, which is lossless. The path is returned only after
            // compress has written into the open stream.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);

            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An empty string means the file could not be opened or written.
        return "";
    }


    /**
     * Strips padding in three steps: remove the five characters at 100..104, drop two characters
     * from each end, then drop the character at index 1. A 120-character input becomes 115, then
     * 111, then 110. Inputs shorter than 105 characters throw StringIndexOutOfBoundsException.
     */
    public static String unscrambleString(String input) {
        // 去掉填充字符
        String base = input.substring(0, 100) + input.substring(105);
        base = base.substring(2, base.length() - 2);
        return StringConcat.builder(base.substring(0, 1)).append(base.substring(2)).toString();
    }

    /**
     * Pipeline: unscramble, parse hex pairs to bytes, gunzip, build a String with the default
     * charset, then URL-decode. Any failure anywhere, including a short input, returns "".
     */
    public static String decodeHexGzipString(String encrypted) {
        try {
            if (TextUtils.isEmpty(encrypted)) {
                return "";
            }

            encrypted = unscrambleString(encrypted);


            if (encrypted == null || encrypted.trim().equals("")) {
                encrypted = "";
            }

            // Each pair of hex digits becomes one byte, so "0aff" gives bytes 10 and -1. An odd
            // trailing digit is ignored, and a non-hex pair throws NumberFormatException, which is
            // caught above.
            byte[] bytes = new byte[encrypted.length() / 2];
            for (int i = 0; i < encrypted.length() / 2; i++) {
                bytes[i] = (byte) Integer
                        .parseInt(encrypted.substring(i * 2, i * 2 + 2), 16);
            }
            // gunzip returns null on bad data, so new String then throws and the method returns
            // "".
            bytes = gunzip(bytes);
            String str = new String(bytes);
            str = URLDecoder.decode(str);

            return str;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads in 1024-byte chunks until EOF. Any exception, such as data without a gzip header,
     * returns null rather than partial output.
     */
    public static byte[] gunzip(byte[] data) {
        byte[] b = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            GZIPInputStream gis = new GZIPInputStream(bis);
            byte[] buf = new byte[1024];
            int num = -1;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((num = gis.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, num);
            }
            b = baos.toByteArray();
            baos.flush();
            baos.close();
            gis.close();
            bis.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return b;
    }

    /**
     * Stores the value and its expiry time in one editor, so both are applied together. The expiry
     * key is key plus a decoded suffix; expireSeconds 3600 gives now + 3,600,000 ms.
     */
    public static void saveWithExpiry(String key, String value, long expireSeconds) {
        SharedPreferences.Editor editor = mPrefs.edit();

        // 存储当前时间加上过期时间
        editor.putLong(StringConcat.builder(key).append(StringHelper.decode("")).toString(),
                System.currentTimeMillis() + expireSeconds * 1000);

        editor.putString(key, value).apply();

    }

    public static String getStringWithExpiry(String key, String defaultVar) {
        try {
            // A key saved without saveWithExpiry has no expiry entry and reads as -1. It is then
            // always treated as expired, so the default is returned.
            long expireTime = mPrefs.getLong(key + StringHelper.decode(""), -1);

            if (expireTime < System.currentTimeMillis()) {
                LogUtil.info(StringHelper.decode("") + key + StringHelper.decode("") + expireTime);

                return defaultVar;
            } else {
                return mPrefs.getString(key, defaultVar);

            }
        } catch (Exception ex) {

        }
        // Reached only when reading throws, and returns "" rather than defaultVar.
        return "";
    }


    /**
     * 计算数据摘要
     *
     * @param content 待计算内容
     */
    public static byte[] computeDigest(byte[] content) {
        // The algorithm name comes from a decoded constant. An unknown algorithm or null content
        // returns null.
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringHelper.decode(""));
            messageDigest.update(content);
            return messageDigest.digest();
        } catch (Exception ex) {
            return null;
        }
    }


    /**
     * Renders the digest of data's UTF-8 bytes as lowercase hex, two characters per byte. Byte -1
     * becomes "ff" and byte 10 becomes "0a", because >>> 4 & 0xf keeps only the high nibble
     * despite sign extension. A null digest yields "", and a null data throws inside the try and
     * returns null.
     */
    public static String digestToHex(String data) {
        char[] hexArrays = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] rdata = computeDigest(data.getBytes(StandardCharsets.UTF_8));
            char[] chars = new char[rdata == null ? 0 : rdata.length * 2];
            int index = 0;
            if (rdata != null) {
                for (byte b : rdata) {
                    chars[index++] = hexArrays[b >>> 4 & 0xf];
                    chars[index++] = hexArrays[b & 0xf];
                }
            }
            return new String(chars);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 图片选择
     */
    public static void requestImagePick(Activity mActivity, int requestCode) {
        // With the permission granted, it starts a picker for a result under requestCode.
        // Otherwise it asks for the permission through SdkHelper, and PermissionCallback keeps the
        // activity and request code for later use.
        if (ContextCompat.checkSelfPermission(mActivity, StringHelper.decode("")) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringHelper.decode(""));
            intent.addCategory(StringHelper.decode(""));
            intent.setType(StringHelper.decode(""));
            mActivity.startActivityForResult(intent, requestCode);
        } else {
            SdkHelper.requestPermission(mActivity,
                    StringHelper.decode(""),
                    StringHelper.decode(""),
                    new PermissionCallback(mActivity, requestCode));
        }
    }

    /**
     * Get the file path corresponding to the uri
     *
     * @return 返回的文件路径
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getFilePathFromUri(Context context, Uri uri) {
        // Handles only document URIs, by authority; any other URI, or an authority matching no
        // branch, returns null. Exceptions, such as a docId without a second part, are reported to
        // Analytics and also return null.
        String filePath = null;
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                //如果是document类型的uri，则通过document id处理
                if (StringHelper.decode("").equals(uri.getAuthority())) {

                    String docId = DocumentsContract.getDocumentId(uri);
                    // The document id is split into a type prefix and a rest. The path is built
                    // only when the type matches a decoded constant; otherwise filePath stays
                    // null.
                    final String[] split = docId.split(StringHelper.decode(""));
                    final String type = split[0];

                    if (StringHelper.decode("").equalsIgnoreCase(type)) {
                        filePath = Environment.getExternalStorageDirectory() + StringHelper.decode("") + split[1];
                    }
                } else if (StringHelper.decode("").equals(uri.getAuthority())) {
                    String id = DocumentsContract.getDocumentId(uri);
                    // The document id must be numeric; Long.valueOf throws otherwise, which is
                    // caught above.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringHelper.decode("")),
                            Long.valueOf(id));
                    filePath = getDataColumn(context, contentUri, null, null);

                } else if (StringHelper.decode("").equals(uri.getAuthority())) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(StringHelper.decode(""));
                    final String type = split[0];

                    Uri contentUri = null;
                    // Chooses the media collection from the id's type prefix. An unknown type
                    // leaves contentUri null, which is passed to getDataColumn as is.
                    if (StringHelper.decode("").equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringHelper.decode("").equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringHelper.decode("").equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }

                    final String selection = StringHelper.decode("");
                    final String[] selectionArgs = new String[]{split[1]};

                    filePath = getDataColumn(context, contentUri, selection, selectionArgs);

                }
            }
        } catch (Exception e) {
            Analytics.logException(e);
        }
        return filePath;
    }

    /**
     * Builds a JSON object with model, brand, OS release and a device identifier. Any outer
     * failure returns "".
     */
    public static String getDeviceInfoJson() {
        String json = "";
        try {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put(StringHelper.decode(""), android.os.Build.MODEL);
            deviceInfo.put(StringHelper.decode(""), android.os.Build.BRAND);
            deviceInfo.put(StringHelper.decode(""), android.os.Build.VERSION.RELEASE);
            String imei = "";
            Context context = AppContext.Holder.instance.getContext();
            try {
                TelephonyManager mTm = (TelephonyManager) context.getSystemService(StringHelper.decode(""));
                // Uses TelephonyManager's device id when available, otherwise a Settings.Secure
                // value. getDeviceId throws SecurityException without phone-state permission; that
                // is caught, and the identifier stays "".
                if(mTm == null || mTm.getDeviceId() == null)
                {
                    imei = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                            StringHelper.decode(""));
                }
                else
                {
                    imei = mTm.getDeviceId();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            deviceInfo.put(StringHelper.decode(""), imei);

            json = deviceInfo.toString();
        } catch (Exception ex) {

        }
        return json;
    }

    /**
     * Limits output to 720x1080 at quality 90 in PNG format, writing into the public Pictures
     * directory. Returns the new file's path, or null after logging any failure.
     */
    public static String compressImage(Context context, String filePath) {
        try {

            ImageCompressor imageCompressor = new ImageCompressor(context, null);
            imageCompressor.maxWidth = 720;
            imageCompressor.maxHeight = 1080;
            imageCompressor.quality = 90;
            imageCompressor.suffix = StringHelper.decode("");
            imageCompressor.format = Bitmap.CompressFormat.PNG;
            imageCompressor.outputDir =  Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsolutePath();

            File file = imageCompressor.compress(new File(filePath));
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.logException(e);
        }

        return null;
    }

    /**
     * Convenience wrapper that sends a single pair.
     */
    public static void onEvent(String event, Pair<String, String> value) {
        logEvent(event, value);
    }

    @SafeVarargs
    public static void logEvent(String event, Pair<String, String>... values) {
        HashMap<String, String> map = new HashMap<>();
        try {
            for (Pair<String, String> pair : values) {
                map.put(pair.first, pair.second);
            }
        } catch (Exception e) {

        }

        MobclickAgent.onEvent(AppContext.Holder.instance.getContext(), event, map);
    }

    /**
     * 通过uri, selection来获取路径
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        // Queries a single column and returns its value from the first row only, or null if there
        // are no rows. The cursor is always closed, but query and column-lookup exceptions reach
        // the caller.
        String value = null;
        String column = StringHelper.decode("");
        String[] projection = {column};

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                value = cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    /**
     * Scoring is turned off exactly for the channels isSpecialChannel matches.
     */
    public static boolean isScoreEnabled() {
        return !isSpecialChannel();
    }

    /**
     * Tries to open account as a URL. If starting the activity throws, for example
     * ActivityNotFoundException, it copies the text to the clipboard and shows it in a toast.
     */
    public static void contactService(String account) {
        Context context = AppContext.Holder.instance.getContext();
        try {
            openUrl(account);
        } catch (Exception e) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, account));
            ToastHelper.showToast(account);
        }
    }

    /**
     * message is ignored; the context comes only from holder.
     */
    public static Context obtainContext(String message, AppContext2 holder) {
        return holder.getContext();
    }

    // The shortcut-permission note is shown before the first install only.
    public static boolean needsPermission(String key) {
        // Returns true once per key and immediately stores false, so every later call for that key
        // returns false.
        boolean first = isFirstTime(key);
        if (first) markNotFirstTime(key);
        return first;
    }

    /**
     * Delegates to needsPermission, so calling it also consumes the one-time flag for key.
     */
    public static boolean isEnabled(String key) {
        return needsPermission(key);
    }

    public static void pickImage(Activity activity, int requestCode) {
        // Opens the system picker over external images without any permission check, unlike
        // requestImagePick.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }

    /**
     * Resolution order: null URI returns null, a file scheme returns its path, then the
     * document-URI lookup, then a plain query on the URI. Runtime failures in the last step return
     * null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        String path = getFilePathFromUri(context, uri);
        try {
            return path != null ? path : getDataColumn(context, uri, null, null);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Returns "" when the package lookup fails. A null versionName is returned as is.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Always returns 1; neither context nor version is used.
     */
    public static int computeAdCount(Context context, String version) {
        return 1;
    }

    public static void logError(String tag, String message) {
        // String.valueOf turns a null message into the text "null", so Log.e never receives null.
        android.util.Log.e(tag, String.valueOf(message));
    }

    // The user agreed to the privacy terms, so the app may start its SDKs.
    public static boolean isAppReady(Context context) {
        // Delegates to PrivacyChecker's singleton; context is unused.
        return app.widget.core.PrivacyChecker.getInstance().isAgreed();
    }

    public static boolean isInternational() {
        // Read from a boolean resource in the app's resources.
        return AppContext2.instance.getContext().getResources().getBoolean(com.dl.zuimei.desk.R.bool.app_international);
    }
    // Key of a widget design for event tracking: its layout type and template id.
    public static String getConfigKey(com.dl.zuimei.desk.icon.widget.config.BaseConfig config) {
        // Joins the two fields with "_", so layoutType 3 and id 15 give "3_15".
        return config.layoutType + "_" + config.id;
    }

    // Today's count of an ad event (the native ad cache's loads and shows).
    public static int getIntConfig(String key) {
        return getCounter(key);
    }

    public static void recordEvent(String key) {
        incrementCounter(key);
    }

    // Width (dp) of a native ad filling the screen width (px).
    public static int calcAdWidth(Context context, float screenWidth) {
        // Converts screenWidth from pixels to dp with pxToDp's rounding.
        return pxToDp(context, screenWidth);
    }

    // Width (dp) of the Me page's native ad.
    public static int adSlot(Context context, String channel) {
        // channel is unused; the width always comes from the default display.
        return calcAdWidth(context, getScreenWidth(context));
    }

    public static String channel(Context context) {
        // context is unused; the value comes from ChannelUtils.
        return ChannelUtils.channel();
    }
}
