/*
 * Robolectric tests for PayActivity2 and related payment screens, run against the standin.Billing
 * class, which records each order string in Billing.orders and answers paid or not paid as
 * answerPaidForTest sets it. setUp rebuilds the CosConfig singleton, points SdkHelper at its own
 * preferences file, empties UserSession and starts a LocalServer; tearDown resets the billing
 * answer and stops the server. Tests change shared static state (the CosConfig config,
 * CouponManager.instance, UserSession, the default Locale) and rely on setUp rebuilding it. The
 * pay helper turns one payment attempt into the price handed to billing.
 */
package com.sdk.globals.payment;

import static app.widget.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dl.guide.ui.PriceShortCutAct;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.ui.act.VoiceVipGuideActivity;
import com.google.gson.Gson;
import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.RedPackageConfig;
import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.ui.PayActivity2;
import com.sdk.globals.payment.ui.PayHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import app.widget.CommonTipsDialog;
import app.widget.CosConfig;
import app.widget.LogSwitch;
import app.widget.RedPackageSuccessDialog;
import app.widget.SdkHelper;
import app.widget.Tracker;
import app.widget.UserSession;
import app.widget.core.CouponManager;
import app.widget.core.PaymentEventListener;
import standin.Billing;
import stubs.server.LocalServer;

// The pay page against the billing stand-in (the forced VIP page is in StartUpTest), the VIP guide and its price shortcut,
// the coupon dialog; and the price rules.
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    LocalServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LocalServer.start(LocalServer.DEFAULT_PORT);
        UserSession.clear();
        // The billing answer is also reset in tearDown, so a test that sets it to paid cannot
        // carry that answer into a later test.
        Billing.answerPaidForTest(false);
        // Tests null out eventListener or replace the red-package config on this singleton, so it
        // is rebuilt for each test to discard those changes.
        CosConfig.getInstance().setConfig(new PaymentConfig.Builder().setServerConfig("pay").setCosHost("")
                .setCosBucketName("").setShowArrowBackImg(true).setEventListener(new PaymentEventListener(app)).build());
        SdkHelper.sharedPreferences = app.getSharedPreferences("pay_test", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        Billing.answerPaidForTest(false);
        server.stop();
    }

    /**
     * Saves a user with the given VIP type, opened now and valid for 31 days.
     */
    static UserInfo signIn(String id, int vipType) {
        UserInfo user = new UserInfo(id);
        user.vipInfo.vipType = vipType;
        user.vipInfo.vipOpenTime = System.currentTimeMillis();
        user.vipInfo.vipValidDays = 31;
        UserSession.save(user);
        return user;
    }

    /**
     * The price views are only meaningful after configLoaded turns true asynchronously, so every
     * test that reads prices or pays goes through this helper.
     */
    PayActivity2 openPayPage() throws Exception {
        PayActivity2 act = Robolectric.buildActivity(PayActivity2.class).setup().get();
        waitFor(() -> act.configLoaded);
        return act;
    }

    static String price(Activity act, int id) {
        return ((com.sdk.globals.payment.ui.ve.PayPriceView) act.findViewById(id)).priceText.getText().toString();
    }

    // pays the selected plan and returns the price handed to the billing stand-in ("" when nothing was handed over)
    static String pay(PayActivity2 act, int plan) {
        // Comparing the order count before and after is how the helper tells whether billing
        // received anything at all.
        int before = Billing.orders.size();
        act.selectedPlan = plan;
        act.startPayment();
        // Running the main looper's pending tasks lets startPayment's posted work reach Billing
        // before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        if (Billing.orders.size() == before) return "";
        String order = Billing.orders.get(Billing.orders.size() - 1);
        // The price is the text after the last '/', so an order ending in "/66.0" gives "66.0".
        return order.substring(order.lastIndexOf('/') + 1);
    }

    @Test
    public void payPageShowsTheThreePrices() throws Exception {
        PayActivity2 act = openPayPage();
        // With no user signed in, the three price views show 68.0, 38.0 and 12.0.
        assertEquals("68.0", price(act, R.id.pay_layout_price_view1));
        assertEquals("38.0", price(act, R.id.pay_layout_price_view2));
        assertEquals("12.0", price(act, R.id.pay_layout_price_view3));
        act.findViewById(R.id.pay_activity_history_tv).performClick();
        assertEquals(PayHistoryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The privacy link is clicked with no event listener in the config; after that, pressing
        // back must still bring up the re-pay dialog.
        CosConfig.getInstance().config.eventListener = null;
        act.findViewById(R.id.pay_layout_open_privacy_tv_top).performClick();
        act.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.pay_view_re_pay_dialog_sure_btn).isShown());
    }

    @Test
    public void defaultAnswerShowsTheFailureAndLeavesVipUnpaid() throws Exception {
        signIn("21", 0);
        PayActivity2 act = openPayPage();
        act.findViewById(R.id.pay_layout_open_btn_top).performClick();
        // With the default not-paid answer, the failure dialog must appear, the paying flag must
        // be cleared, and no VIP state or opened VIP type may be recorded.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonTipsDialog);
        assertFalse(act.paying);
        assertFalse(LogSwitch.isVip());
        assertEquals(0, Tracker.getOpenedVipType());
    }

    @Test
    public void paidAnswerConsumesTheCouponAndBroadcastsSuccess() throws Exception {
        signIn("22", 0);
        PayActivity2 act = openPayPage();
        RedPackageConfig coupon = new Gson().fromJson("{\"function_open\":1,\"is_in_show_mode\":0,\"coupon_price\":2}", RedPackageConfig.class);
        CosConfig.getInstance().config.setRedPackageConfig(coupon);
        CouponManager.instance.acquire();
        Billing.answerPaidForTest(true);
        // A coupon of 2 against plan 1, which shows 68.0 on the page, gives 68.0 − 2 = 66.0. The
        // same figure must come back under the empty extra key of the last broadcast.
        assertEquals("66.0", pay(act, 1));
        waitFor(() -> CouponManager.instance.isUsed());
        Intent success = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("66.0", success.getStringExtra(""));
        assertEquals(1, Tracker.getOpenedVipType());
        // The test ends only once the server has stored an object under the user id "22".
        waitFor(() -> server.object("", "22") != null);
    }

    @Test
    public void priceRules() throws Exception {
        PayActivity2 act = openPayPage();
        // The user is signed in after the page opens, so the price depends on the session at
        // payment time: VIP type 2 gives 30.0 for plan 1, type 3 gives 56.0, and type 1 hands
        // nothing to billing.
        signIn("23", 2);
        assertEquals("30.0", pay(act, 1));
        // startPayment is called again on the same page, so the paying flag from the previous call
        // is cleared by hand first.
        act.paying = false;
        signIn("23", 3);
        assertEquals("56.0", pay(act, 1));
        act.paying = false;
        signIn("23", 1);
        assertEquals("", pay(act, 1));
        signIn("23", 0);
        // A coupon of 100 against plan 3 (12.0 on the page) is expected to hand over 0.1, not a
        // negative price.
        CosConfig.getInstance().config.setRedPackageConfig(new Gson().fromJson(
                "{\"function_open\":1,\"is_in_show_mode\":0,\"coupon_price\":100}", RedPackageConfig.class));
        CouponManager.instance.acquire();
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a comma decimal separator
        try {
            // The expected text uses a dot even under a German default locale, so the price string
            // handed to billing must not follow the default locale; finally restores the original
            // locale for later tests.
            assertEquals("0.1", pay(act, 3));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void vipGuidePagesAdvance() {
        // Each click on the background moves pageIndex forward from 0 to 1 to 2. A third click
        // followed by the next button must finish the guide.
        VoiceVipGuideActivity act = Robolectric.buildActivity(VoiceVipGuideActivity.class).setup().get();
        act.guideBackground.performClick();
        assertEquals(1, act.pageIndex);
        act.guideBackground.performClick();
        assertEquals(2, act.pageIndex);
        assertEquals(View.VISIBLE, act.guideBackground.getVisibility()); // the third page shows
        act.guideBackground.performClick();
        act.nextButton.performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void priceShortcutEnablesTheOfferAndCouponDialogOpensThePayPage() {
        // Just creating PriceShortCutAct must switch the limited offer on.
        Robolectric.buildActivity(PriceShortCutAct.class).setup();
        assertTrue(Tracker.isLimitOffer());
        UserSession.setEnabled(false);
        CosConfig.getInstance().config.setRedPackageConfig(new RedPackageConfig());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RedPackageSuccessDialog.show(host, "");
        RedPackageSuccessDialog dialog = (RedPackageSuccessDialog) ShadowDialog.getLatestDialog();
        // With a default-constructed RedPackageConfig, the success dialog must show "2.0" as its
        // coupon text, and its use button must open PayActivity2.
        assertEquals("2.0", ((TextView) dialog.findViewById(R.id.voice_dialog_acquire_red_package_success_coupons_tv)).getText().toString());
        dialog.findViewById(R.id.voice_dialog_acuqire_red_package_use_tv).performClick();
        assertEquals(PayActivity2.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
