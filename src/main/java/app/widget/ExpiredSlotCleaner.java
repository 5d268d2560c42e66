/*
 * Deletes entries from the ad failure SharedPreferences whose keys are not an adUnitId in any
 * slot's sequence flow of the cached ad config. It returns without changes when there are no
 * entries, no cached config, no slots or no usable unit IDs, so a missing or empty config never
 * wipes the records.
 */
package app.widget;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 清理配置中已不存在的广告位失败记录
 */
public final class ExpiredSlotCleaner implements Runnable {

    public static final ExpiredSlotCleaner INSTANCE = new ExpiredSlotCleaner();

    @Override
    public final void run() {
        // 1. 获取所有当前失败的广告位ID
        SharedPreferences prefs = AdFailureTracker.getPrefs();
        Set<String> keysToValidate = prefs.getAll().keySet();

        if (keysToValidate.isEmpty()) {
            return;
        }

        // 2. 获取所有当前有效的广告位ID
        List<String> activeUnitIdsList = new ArrayList<>();
        AdConfig newConfig = AdConfigManager.getCachedConfig();

        if (newConfig == null) {
            return;
        }
        if (newConfig.mSlotInfoList == null || newConfig.mSlotInfoList.isEmpty()) {
            return;
        }

        // 遍历广告位，构建有效的ID列表
        List<AdConfig.SlotInfo> slotList = newConfig.mSlotInfoList;
        for (AdConfig.SlotInfo slotInfo : slotList) {
            if (slotInfo == null) continue;
            List<AdConfig.AdUnitConfig> unitList = slotInfo.mSequenceFlow;
            if (unitList == null || unitList.isEmpty()) continue;
            for (AdConfig.AdUnitConfig unitConfig : unitList) {
                if (unitConfig == null || unitConfig.adUnitId == null) continue;
                activeUnitIdsList.add(unitConfig.adUnitId);
            }
        }

        if (activeUnitIdsList.isEmpty()) {
            return;
        }

        // 3. 执行比对和删除
        SharedPreferences.Editor editor = prefs.edit();
        // For stored keys A and B with active IDs [A], only B is removed.
        for (String key : keysToValidate) {
            // contains on a List scans linearly, so cost grows with stored keys times unit IDs.
            if (activeUnitIdsList.contains(key)) {
                continue; // 广告位有效，保留
            }

            // 广告位已从配置中删除，移除失败记录
            editor.remove(key);
            Logger5.log(AdStrings.decode("") + key);
        }

        // 4. 提交更改
        editor.apply();
    }
}
