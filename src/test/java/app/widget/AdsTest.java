/*
 * Drives the ad flows under Robolectric with a paused main looper. Each test sets fill or no-fill
 * per network in AdStub, advances simulated time with idle, and checks what is drawn through texts
 * or which activity starts next. setUp nulls the runtime's static caches by reflection before init
 * so they start empty in each test, and tearDown undoes the fill, show-time, user and cache
 * changes tests make.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.adapter.ThemeListAdapter;
import com.dl.zuimei.desk.icon.bean.AdItemBean;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;
import com.dl.zuimei.desk.icon.bean.MainIconTabListBean;
import com.dl.zuimei.desk.icon.ui.act.AdActivity;
import com.dl.zuimei.desk.icon.ui.act.MainActivity;
import com.dl.zuimei.desk.icon.ui.act.SplashActivity;
import com.dl.zuimei.desk.icon.ui.act.ThemeDetailActivity;
import com.kwad.sdk.api.KsAdSDK;
import com.sdk.globals.payment.bean.UserInfo;

import dlx.wgbd.nnad.smart.AdSmartManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.widget.core.AdRuntime;
import app.widget.core.InterstitialAdModule;
import app.widget.core.Modules;
import app.widget.core.RewardAdModule;
import app.widget.support.UnlockAdClickListener;
import stubs.ads.AdStub;

// Ads (splash, native, interstitial, reward video) through their screens on the SDK stand-ins, and the engine's rules.
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        // All three networks fill, and each shown ad lasts 3000 ms of looper time unless a test
        // changes it.
        AdStub.gdt = AdStub.pangle = AdStub.ks = AdStub.FILL;
        AdStub.showMillis = 3000;
        // Static fields outlive a single test, so the runtime context, cached config and reward
        // state are nulled before AdRuntime.init builds them again.
        ReflectionHelpers.setStaticField(AdRuntime.class, "context", null);
        ReflectionHelpers.setStaticField(AdConfigManager.class, "cached", null);
        ReflectionHelpers.setStaticField(RewardAdModule.class, "ready", null);
        ReflectionHelpers.setStaticField(RewardAdModule.class, "loading", false);
        NativeAdCache.getInstance().ads.clear();
        ObjectCacheStore.memoryCache.clear();
        Modules.register(new InterstitialAdModule());
        AdRuntime.init(RuntimeEnvironment.getApplication());
        // Runs the tasks init posted for the current moment without moving the clock.
        idle(0);
    }

    @After
    public void tearDown() {
        AdStub.gdt = AdStub.pangle = AdStub.ks = AdStub.FILL;
        AdStub.showMillis = 3000;
        // Clears the saved user so the VIP saved in the interstitial test cannot suppress ads in
        // later tests.
        UserSession.clear();
        NativeAdCache.getInstance().ads.clear();
        ReflectionHelpers.setStaticField(AdConfigManager.class, "cached", null);
    }

    /**
     * Advances the main looper's clock by millis and runs every task due in that span; this is how
     * ad timers such as the show time elapse.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Concatenates, depth-first, the text of every TextView under v. An empty container gives an
     * empty string and a stub ad gives "Ad".
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    @Test
    public void splashShowsInItsContainerThenMainOpens() {
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        // After 100 ms the splash ad is in its container and no next screen has started.
        idle(100);
        assertEquals("Ad", texts(activity.findViewById(R.id.fl_ad_group)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Another 4000 ms (the 3000 ms show plus 1000 ms) lets the ad end, start MainActivity and
        // finish the splash screen.
        idle(AdStub.showMillis + 1000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashWithNoFillOpensMainAfterFiveSeconds() {
        // With no network filling, nothing is drawn: at 4000 ms there is still no next screen, and
        // by 5500 ms MainActivity has started.
        AdStub.gdt = AdStub.pangle = AdStub.ks = AdStub.NO_FILL;
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        idle(4000);
        assertEquals("", texts(activity.findViewById(R.id.fl_ad_group)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(1500);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coldStartSplashShowsThenMainAndNoFillGoesStraightOn() {
        // Marks privacy as agreed in the preferences so the splash screen goes on to load its ad.
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy", Context.MODE_PRIVATE).edit().putBoolean("agreed", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 5000 ms lets the splash screen load and show its ad; the following 3000 ms of show time
        // then opens MainActivity.
        idle(5000);
        assertEquals("Ad", texts(splash.findViewById(R.id.ad_container)));
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(AdStub.showMillis);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        AdStub.gdt = AdStub.pangle = AdStub.ks = AdStub.NO_FILL;
        // A second launch with no fill shows nothing and still reaches MainActivity within the
        // same 5000 ms.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(5000);
        assertEquals("", texts(second.findViewById(R.id.ad_container)));
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativeAdFallsThroughNoFillAndShowsInThemeList() {
        // Only gdt refuses, so the preloaded ad must come from a later source; the adapter name
        // shows it is FEED.
        AdStub.gdt = AdStub.NO_FILL;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdCache.getInstance().preload("", 1);
        idle(100);
        NativeAd ad = NativeAdCache.getInstance().takeAd("", false);
        assertNotNull(ad);
        assertEquals(AdAdapter.FEED.mName, ad.adapter.mName);
        // The ad is wrapped in an AdItemBean and bound by ThemeListAdapter inside a laid-out
        // RecyclerView, so the test can check that its row renders.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<BaseItemBean> items = new ArrayList<>();
        items.add(new AdItemBean(ad));
        list.setAdapter(new ThemeListAdapter(items));
        activity.setContentView(list);
        idle(100);
        assertEquals("Ad", texts(list.findViewById(R.id.item_native_ad_container)));
    }

    @Test
    public void bannerForAPageComesOnceLoaded() {
        AdConfig.SlotInfo slot = AdConfigManager.getCachedConfig().getSlotInfo("");
        // Putting BANNER_EXPRESS first in the slot's sequence makes it the source tried first for
        // this request.
        slot.mSequenceFlow.add(0, AdConfigManager.item(AdAdapter.BANNER_EXPRESS));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback hand the loaded ad back to the test.
        NativeAd[] got = new NativeAd[1];
        AdRequester.request(activity, 300, 0, "", new AdLoader.LoadCallback() {
            @Override
            public void onLoaded(AdReward ad) {
                got[0] = (NativeAd) ad;
            }
        });
        idle(100);
        assertEquals(AdAdapter.BANNER_EXPRESS.mName, got[0].adapter.mName);
        LinearLayout page = new LinearLayout(activity);
        View anchor = new View(activity);
        page.addView(anchor);
        activity.setContentView(page);
        // attachAfter places the ad view in the page after the anchor, which is why the page's
        // text becomes "Ad".
        got[0].attachAfter(anchor);
        idle(100);
        assertEquals("Ad", texts(page));
    }

    @Test
    public void interstitialWithinDailyCapAndSkippedForVip() {
        // A 10 ms show time lets each interstitial finish within the 100 ms idle between tries.
        AdStub.showMillis = 10;
        Robolectric.buildActivity(Activity.class).setup();
        InterstitialLoaderImpl loader = (InterstitialLoaderImpl) LoaderHolder.interLoader;
        for (int i = 0; i < 14; i++) {
            AppUtils.showInterstitialAd("", 0);
            idle(100);
        }
        // one day counter (the blank keys make the total count the same one): counts 0..10 pass, the rest are refused
        assertEquals(11, loader.shown);
        // A user whose vipInfo.vipType is 1 gets no interstitial from a fresh loader.
        UserInfo vip = new UserInfo("vip");
        vip.vipInfo.vipType = 1;
        UserSession.save(vip);
        // The new loader starts with shown at 0, so the assert below counts only the VIP attempt.
        LoaderHolder.interLoader = loader = new InterstitialLoaderImpl();
        AppUtils.showInterstitialAd("", 0);
        idle(100);
        assertEquals(0, loader.shown);
    }

    @Test
    public void interstitialFallsThroughToKuaishou() {
        // With gdt refusing, one interstitial is still shown from a later source and drawn into
        // the activity's content.
        AdStub.gdt = AdStub.NO_FILL;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.showInterstitialAd("", 0);
        idle(100);
        assertEquals(1, ((InterstitialLoaderImpl) LoaderHolder.interLoader).shown);
        assertEquals("Ad", texts(activity.findViewById(android.R.id.content)));
    }

    @Test
    public void rewardCountsOnceTheVideoIsClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The AtomicInteger gives the method-reference callback a counter it can increment.
        AtomicInteger rewards = new AtomicInteger();
        app.widget.support.AdManager.showReward(activity, "", rewards::incrementAndGet);
        idle(100);
        assertEquals("Ad", texts(activity.findViewById(android.R.id.content)));
        // While the video is open, no reward is counted.
        assertEquals(0, rewards.get());
        // Once the 3000 ms show ends, closing the video counts exactly one reward.
        idle(AdStub.showMillis + 100);
        assertEquals(1, rewards.get());
        // With no fill anywhere, a second request adds no reward.
        AdStub.gdt = AdStub.pangle = AdStub.ks = AdStub.NO_FILL;
        app.widget.support.AdManager.showReward(activity, "", rewards::incrementAndGet);
        idle(AdStub.showMillis + 100);
        assertEquals(1, rewards.get());
    }

    @Test
    public void rewardUnlocksAThemeAndCountsAgainstTheLimit() {
        MainIconTabListBean.MainIconTabItemBean tab = new MainIconTabListBean.MainIconTabItemBean();
        // The categoryTwoId is 7, the same key whose stored flag the test later sets to false.
        tab.categoryTwoId = "7";
        tab.title = "";
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent().putExtra("", tab)).setup().get();
        idle(100);
        IconDetailItemBean bean = new IconDetailItemBean();
        // The bean starts in state 2.
        bean.state = 2;
        UnlockAdClickListener unlock = new UnlockAdClickListener(activity, bean);
        // A click starts the reward video. After it closes, the stored count is 1 and
        // getUnlockState returns 0 for the bean.
        unlock.onClick(null);
        idle(AdStub.showMillis + 100);
        assertEquals(1, AppUtils.getInt("", 0));
        assertEquals(0, activity.getUnlockState(bean));
        // The count is set to the maximum and flag 7 to false. After another video the count stays
        // at the maximum and the state is 2.
        AppUtils.putInt("", LogSwitch.getMaxUnlockCount());
        AppUtils.putBoolean("7", false);
        unlock.onClick(null);
        idle(AdStub.showMillis + 100);
        assertEquals(LogSwitch.getMaxUnlockCount(), AppUtils.getInt("", 0));
        assertEquals(2, activity.getUnlockState(bean));
    }

    @Test
    public void absentPluginIsNotInstalledAndSdkVersionsCompareByNumber() {
        // No plugin is installed in the test application, so both checks are false.
        assertFalse(SdkHelper.isPluginInstalled(RuntimeEnvironment.getApplication()));
        assertFalse(SdkHelper.isPluginAvailable(RuntimeEnvironment.getApplication()));
        // Versions compare part by part as numbers. Against 3.3.9, 3.3.10 compares 10 with 9 and
        // passes, where plain string order would fail. Against 3.4, its second part 3 is below 4.
        KsAdSDK.sdkVersion = "3.3.10";
        assertTrue(SdkHelper.isSdkVersionAtLeast("3.3.9"));
        assertFalse(SdkHelper.isSdkVersionAtLeast("3.4"));
        // Restores the static version to 0.0 so later tests are not affected.
        KsAdSDK.sdkVersion = "0.0";
    }

    @Test
    public void smartStartPointMovesBelowThirtyAndAboveSixtyPercent() {
        // The memory-cache entry under s is the state the smart manager reads and moves.
        CachedObject state = new CachedObject("s", 4);
        ObjectCacheStore.memoryCache.put("s", state);
        AdSmartManager smart = new AdSmartManager("s", 4, 30, 60);
        // Bounds are 30 and 60 percent. A first argument set in 2 of 10 calls (20%, below 30)
        // leaves the cursor at 2.
        for (int i = 0; i < 10; i++) smart.evaluateFlow(3 - state.cursor, i < 2 ? 1 : 0, null);
        assertEquals(2, state.cursor);
        // 5 of 10 (50%, between the bounds) keeps the cursor at 2.
        for (int i = 0; i < 10; i++) smart.evaluateFlow(3 - state.cursor, i < 5 ? 1 : 0, null);
        assertEquals(2, state.cursor);
        // 7 of 10 (70%, above 60) moves the cursor to 3.
        for (int i = 0; i < 10; i++) smart.evaluateFlow(3 - state.cursor, i < 7 ? 1 : 0, null);
        assertEquals(3, state.cursor);
        CachedObject fresh = new CachedObject("s", 4);
        // save replaces the entry, and get returns that same object.
        ObjectCacheStore.INSTANCE.save("s", fresh);
        assertSame(fresh, ObjectCacheStore.INSTANCE.get("s"));
    }
}
