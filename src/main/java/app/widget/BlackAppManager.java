package app.widget;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.galbenex.bean.AppPackageInfo;
import com.galbenex.bean.BlackAppModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BlackAppManager {

    public static final String appListKey = StringCipher.decode("");

    public static final String packageListKey = StringCipher.decode("");

    /**
     * 不需要判断的包名
     */

    public static HashSet<String> excludedPackages;

    public static List<String> targetApps;

    public static void applyChannelBlackList(List<BlackAppModel> blackAppModels) {
        LogUtil.INSTANCE.print(StringCipher.decode("") + blackAppModels);

        if (blackAppModels != null && !blackAppModels.isEmpty()) {
            String channel = AppHolder.config.getChannel();
            BlackAppModel defaultModel = null;
            for (BlackAppModel model : blackAppModels) {
                List<String> channelCodes = model.getChannel();
                if (channelCodes == null || channelCodes.isEmpty()) {
                    defaultModel = model;
                }
                if (channelCodes != null && channelCodes.contains(channel)) {
                    saveTargetApps(model.getBlackApp());
                    return;
                }
            }
            if (defaultModel != null) {
                saveTargetApps(defaultModel.getBlackApp());
            }
        }
    }

    /**
     * 黑名单检测 检测到了返回true ，否则返回false
     */

    public static boolean detectBlackApp() {
        if (SwitchUtil.isDisabled(StringCipher.decode(""))) {
            return false;
        }

        LogUtil.INSTANCE.debug(StringCipher.decode(""), StringCipher.decode(""));

        if (targetApps == null || targetApps.isEmpty()) {
            targetApps = getTargetApps();
        }

        LogUtil.INSTANCE.debug(StringCipher.decode(""), StringCipher.decode("") + targetApps);

        if (targetApps != null && !targetApps.isEmpty()) {
            long startTs = System.currentTimeMillis();

            // 判断是否在黑名单
            PackageManager packageManager = AppHolder.getContext().getPackageManager();
            Intent localIntent = new Intent(StringCipher.decode(""), null);
            localIntent.addCategory(StringCipher.decode(""));

            // 所有应用
            List<ResolveInfo> appList = packageManager.queryIntentActivities(localIntent, 0);

            long takenTime = System.currentTimeMillis() - startTs;

            if (appList.isEmpty()) {
                clearState();
                return false;
            } else {
                int checkPackageCount = appList.size();

                if (excludedPackages == null || excludedPackages.isEmpty()) {
                    LogUtil.INSTANCE.debug(StringCipher.decode(""), StringCipher.decode(""));
                    loadExcludedPackages();
                }

                if (excludedPackages != null) {
                    Set<String> blackApps = new HashSet<>();
                    blackApps.addAll(excludedPackages);
                    LogUtil.INSTANCE.debug(StringCipher.decode(""), StringCipher.decode("") + excludedPackages.size());

                    if (!blackApps.isEmpty()) {
                        // clone一个
                        appList = new ArrayList<>(appList);
                        // 去除非必要扫描列表
                        for (Iterator<ResolveInfo> iterator = appList.iterator(); iterator.hasNext(); ) {
                            ResolveInfo resolveInfo = iterator.next();
                            if (blackApps.contains(resolveInfo.activityInfo.packageName)) {
                                iterator.remove();
                            }
                        }
                    }
                }

                int actualScanCount = appList.size();

                LogUtil.INSTANCE.debug(StringCipher.decode(""), StringCipher.decode("") + checkPackageCount + StringCipher.decode("") + actualScanCount);

                startTs = System.currentTimeMillis();

                boolean abnormal = false;

                try {
                    // 开始检测
                    for (ResolveInfo appInfo : appList) {
                        String packageName = appInfo.activityInfo.packageName;
                        String label = appInfo.activityInfo.applicationInfo.loadLabel(packageManager).toString();
                        // 匹配黑白包名和应用名称
                        for (String keyword : targetApps) {
                            if (keyword.equals(packageName)) {
                                SpUtil.put(StringCipher.decode(""), "" + keyword);
                                LogUtil.INSTANCE.debug(StringCipher.decode(""), StringCipher.decode("") + label + StringCipher.decode("") + packageName);
                                abnormal = true;
                                break;
                            }
                            else if (keyword.equals(label)) {
                                SpUtil.put(StringCipher.decode(""), "" + keyword);
                                LogUtil.INSTANCE.debug(StringCipher.decode(""), StringCipher.decode("") + label + StringCipher.decode("") + packageName);
                                abnormal = true;
                                break;
                            }
                        }

                        if (abnormal) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    LogUtil.INSTANCE.debug(StringCipher.decode(""), StringCipher.decode("") + ExceptionUtil.getStackTraceString(e));
                    // an unfinished scan caches no package as clean
                    clearState();
                    return false;
                }

                // 是否异常
                if (abnormal) {
                    clearState();
                    SpUtil.put(StringCipher.decode(""), true);
                    return true;
                } else {
                    // 没有发现可疑项
                    long scanTime = System.currentTimeMillis() - startTs;
                    scanTime = -1L + scanTime;

                    // 合并包名缓存
                    // 获取之前缓存的包名，合并之后，再重新覆盖缓存
                    if (!appList.isEmpty()) {
                        List<String> cachedPackages = loadCachedPackages();
                        for (ResolveInfo resolveInfo : appList) {
                            cachedPackages.add(resolveInfo.activityInfo.packageName);
                        }

                        LogUtil.INSTANCE.debug(StringCipher.decode(""), StringCipher.decode("") + appList.size() + StringCipher.decode("") + cachedPackages.size());

                        if (!cachedPackages.isEmpty()) {
                            // 保存到本地
                            Gson gson = new Gson();
                            String cachedPacksJson = gson.toJson(cachedPackages);
                            SpUtil.put(packageListKey, cachedPacksJson);
                        }
                    }

                    LogUtil.INSTANCE.debug(StringCipher.decode(""), StringCipher.decode("") + takenTime);
                    LogUtil.INSTANCE.debug(StringCipher.decode(""), StringCipher.decode("") + scanTime);
                }
            }
        }

        LogUtil.INSTANCE.debug(StringCipher.decode(""), StringCipher.decode(""));
        clearState();
        return false;
    }

    public static List<String> loadCachedPackages() {
        Type setType = (new TypeToken<List<String>>() {
        }).getType();
        List<String> cachePackages = (List<String>) SpUtil.getObject(packageListKey, setType);
        if (LogUtil.enabled && cachePackages != null) {
            LogUtil.INSTANCE.debug(StringCipher.decode(""), StringCipher.decode("") + cachePackages.size());
        }

        return cachePackages == null ? new ArrayList<String>() : cachePackages;
    }

    public static ArrayList<String> getDefaultBlackApps() {
        ArrayList<String> defaultApps = new ArrayList<>();
        if (ProductType.is(ProductType.TYPE_CRYPTO)) {
            ArrayList<String> cryptoApps = new ArrayList<>();

            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));
            cryptoApps.add(StringCipher.decode(""));

            defaultApps.addAll(cryptoApps);
        } else if (ProductType.is(ProductType.TYPE_HACK)) {
            ArrayList<String> hackApps = new ArrayList<>();
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            hackApps.add(StringCipher.decode(""));
            defaultApps.addAll(hackApps);
        } else if (ProductType.is(ProductType.TYPE_CONTAINER)) {
            ArrayList<String> containerApps = new ArrayList<>();

            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));
            containerApps.add(StringCipher.decode(""));

            defaultApps.addAll(containerApps);
        } else if (ProductType.is(ProductType.TYPE_GAMBLE)) {
            ArrayList<String> gambleApps = new ArrayList<>();
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            gambleApps.add(StringCipher.decode(""));
            defaultApps.addAll(gambleApps);
        }

        List<String> excludeDefaults = new ArrayList<>();
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));

        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));

        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));

        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));

        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));
        excludeDefaults.add(StringCipher.decode(""));

        defaultApps.addAll(excludeDefaults);

        return defaultApps;
    }

    public static List<String> getTargetApps() {
        if (targetApps == null || targetApps.isEmpty()) {
            Type listType = (new TypeToken<List<String>>() {
            }).getType();
            List<String> targetApps = (List<String>) SpUtil.getObject(appListKey, listType);
            return targetApps;
        } else {
            return targetApps;
        }
    }

    public static void saveTargetApps(List<String> targetApps) {
        String json = "";
        if (targetApps != null && !targetApps.isEmpty()) {
            json = new Gson().toJson(targetApps);
        }
        SpUtil.put(appListKey, json);
        BlackAppManager.targetApps = targetApps;
    }

    public static boolean isEnabled() {
        return SpUtil.getBoolean(StringCipher.decode(""), false);
    }

    public static void loadExcludedPackages() {
        try {
            synchronized (BlackAppManager.class) {
                excludedPackages = new HashSet<>(getDefaultBlackApps());
                LogUtil.INSTANCE.debug(StringCipher.decode(""), StringCipher.decode("") + excludedPackages.size());

                List<String> cachePackages = loadCachedPackages();
                if (excludedPackages == null) {
                    excludedPackages = new HashSet<>(getDefaultBlackApps());
                }
                excludedPackages.addAll(cachePackages);
                LogUtil.INSTANCE.debug(StringCipher.decode(""), StringCipher.decode("") + cachePackages.size());
            }
        } catch (Exception e) {
            LogUtil.INSTANCE.debug(StringCipher.decode(""), StringCipher.decode("") + excludedPackages.size());
        }
    }

    public static void clearState() {
        if (targetApps != null) {
            targetApps.clear();
        }
        if (excludedPackages != null) {
            excludedPackages.clear();
        }
        targetApps = null;
        excludedPackages = null;
    }
}
