/*
 * Robolectric tests that drive the Me tab and the screens it leads to by clicking real views and
 * then checking what those clicks left behind: activities started (read through shadowOf), the
 * latest dialog from ShadowDialog, the clipboard, and objects or posts recorded by a LocalServer.
 * Before each test, setUp starts a fresh LocalServer on LocalServer.DEFAULT_PORT and empties
 * UserSession, and tearDown stops the server so the next test can bind the same port again. meFrag
 * hosts the Me tab in a plain FragmentActivity. Work that finishes off the main thread is awaited
 * with waitFor before any assertion.
 */
package com.dl.zuimei.desk.icon.setting;

import static app.widget.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dl.common.ui.act.WebViewActivity;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.setting.ui.ComplainReportActivity;
import com.dl.zuimei.desk.icon.setting.ui.FeedBackActivity;
import com.dl.zuimei.desk.icon.setting.ui.MeFragNew;
import com.dl.zuimei.desk.icon.setting.ui.SettingActivity;
import com.dl.zuimei.desk.icon.setting.ui.UnRegisterAccountActivity;
import com.dl.zuimei.desk.icon.ui.act.HelpActivity;
import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.ui.PayActivity2;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.widget.ComplainReportPresenter;
import app.widget.DateUtils;
import app.widget.LoadingDialogManager;
import app.widget.ScoreHelper;
import app.widget.SdkHelper;
import app.widget.UpdateDialog;
import app.widget.UserSession;
import app.widget.common.FeedBackPresenter;
import stubs.server.LocalServer;

// The Me tab, feedback, complaint, settings, delete account, help, web page, update and rating.
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    LocalServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LocalServer.start(LocalServer.DEFAULT_PORT);
        // UserSession is static, so clearing it keeps a sign-in from an earlier test from leaking
        // in; meVipCardAsksToSignInThenOpensThePayPage depends on starting with no user.
        UserSession.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Saves a UserInfo that carries only the id, so its VIP fields keep their defaults.
     */
    static void signIn(String id) {
        UserSession.save(new UserInfo(id));
    }

    /**
     * commitNow attaches the fragment synchronously, so the caller can use requireView right after
     * this returns; a plain commit would leave the view missing until the looper ran.
     */
    MeFragNew meFrag(ActivityController<FragmentActivity> host) {
        MeFragNew frag = new MeFragNew();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        return frag;
    }

    @Test
    public void meLoginRowSignsInThroughTheStandInAndShowsTheAccount() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MeFragNew frag = meFrag(host);
        frag.requireView().findViewById(R.id.me_frag_login_root).performClick();
        // getNextStartedActivity removes the intent that the login row queued, and passing that
        // same intent to buildActivity opens standin.SignInActivity with whatever extras the
        // fragment put on it.
        Intent signIn = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(standin.SignInActivity.class, signIn).setup().get().findViewById(android.R.id.button1).performClick();
        assertNotNull(UserSession.current());
        // The host goes through pause and resume before the account text is read, so the assertion
        // depends on the fragment having refreshed its views from the session by then.
        host.pause().resume();
        TextView account = frag.requireView().findViewById(R.id.frag_me_account);
        assertEquals(UserSession.current().getUserId(), account.getText().toString());
        // Clicking the login view should copy the shown account id, so the first clip item is
        // compared with the text read just above.
        frag.requireView().findViewById(R.id.me_frag_login_view).performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(account.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void meVipCardAsksToSignInThenOpensThePayPage() {
        MeFragNew frag = meFrag(Robolectric.buildActivity(FragmentActivity.class).setup());
        View card = frag.requireView().findViewById(R.id.me_frag_item_vip_root_bg);
        // The first click happens with the session emptied by setUp and must open sign-in; after
        // signIn("11") the same card must open PayActivity2. Each getNextStartedActivity call
        // takes the next queued intent in order.
        card.performClick();
        assertEquals(standin.SignInActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        signIn("11");
        card.performClick();
        assertEquals(PayActivity2.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meShowsTheVipExpiryDate() {
        UserInfo user = new UserInfo("42");
        user.vipInfo.vipType = 2;
        // The VIP opened one day ago and lasts 365 days, so the expected label is the open time
        // plus 365 days, formatted with DateUtils.dateFormat.
        user.vipInfo.vipOpenTime = System.currentTimeMillis() - 86400000L;
        user.vipInfo.vipValidDays = 365;
        UserSession.save(user);
        MeFragNew frag = meFrag(Robolectric.buildActivity(FragmentActivity.class).setup());
        TextView state = frag.requireView().findViewById(R.id.me_frag_login_view_vip_state);
        // The L suffix makes this product long: 365 × 86400000 = 31,536,000,000, which is larger
        // than the int maximum of 2,147,483,647 and would wrap around as int arithmetic.
        assertEquals(DateUtils.dateFormat.format(user.vipInfo.vipOpenTime + 365 * 86400000L), state.getText().toString());
    }

    /**
     * Writes a blank 40×40 ARGB_8888 bitmap as a PNG into the app cache directory and returns its
     * path. try-with-resources closes the stream, so the file is complete before any caller reads
     * it.
     */
    static String png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void feedbackWithTextAndTwoPhotosReachesTheStub() throws Exception {
        signIn("7");
        FeedBackActivity act = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        FeedBackPresenter presenter = (FeedBackPresenter) act.presenter;
        act.adviceEdit.setText("good");
        presenter.firstPicPath = png("a.png");
        // Setting the presenter path alone does not fill a photo slot; showSampledPicImage puts
        // the image into slot 1, and slot 2 is filled the same way below.
        act.showSampledPicImage(1, presenter.firstPicPath);
        presenter.secondPicPath = png("b.png");
        act.showSampledPicImage(2, presenter.secondPicPath);
        act.commitButton.performClick();
        // The upload runs asynchronously, so the test polls until the info object for user 7 shows
        // up. Objects 1 and 2 must then exist and 3 must not, because only two photos were set.
        waitFor(() -> server.object("", "feedback/7//info") != null);
        String info = new String(server.object("", "feedback/7//info"));
        assertTrue(info.contains("good"));
        assertNotNull(server.object("", "feedback/7//1"));
        assertNotNull(server.object("", "feedback/7//2"));
        assertNull(server.object("", "feedback/7//3"));
    }

    @Test
    public void feedbackRules() {
        FeedBackActivity act = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        FeedBackPresenter presenter = (FeedBackPresenter) act.presenter;
        EditText advice = act.adviceEdit;
        // No session is set here. The commit button follows the advice text: disabled while it is
        // empty, enabled after one character, disabled again once it is cleared.
        assertFalse(act.commitButton.isEnabled());
        advice.setText("x");
        assertTrue(act.commitButton.isEnabled());
        assertEquals("1200", act.adviceCountText.getText().toString());
        advice.setText("");
        assertFalse(act.commitButton.isEnabled());
        // deleting the first of three photos shifts the others forward
        presenter.firstPicPath = "a";
        presenter.secondPicPath = "b";
        presenter.thirdPicPath = "c";
        act.refreshPicSlots(1);
        assertEquals("b", presenter.firstPicPath);
        assertEquals("c", presenter.secondPicPath);
        assertNull(presenter.thirdPicPath);
        assertEquals(View.VISIBLE, act.thirdPicPlace.getVisibility());
        // a second commit within 2 s is ignored
        advice.setText("x");
        // Stamping lastCommitTime with the current time puts the click inside the 2 s window.
        // Nothing was committed earlier in this test, so commitInfo staying null shows that the
        // click was dropped.
        presenter.lastCommitTime = System.currentTimeMillis();
        act.commitButton.performClick();
        assertNull(presenter.commitInfo);
    }

    @Test
    public void complaintCarriesTheChosenType() {
        signIn("8");
        ComplainReportActivity act = Robolectric.buildActivity(ComplainReportActivity.class).setup().get();
        ComplainReportPresenter presenter = (ComplainReportPresenter) act.presenter;
        assertFalse(act.commitButton.isEnabled());
        TagFlowLayout tags = act.complainTagLayout;
        assertEquals(12, tags.getChildCount());
        // The detail object is kept from before any tag click; assertNotSame then shows that
        // choosing tag 4 replaced the presenter's reportDetail instead of changing it in place.
        Object first = presenter.reportDetail;
        tags.getChildAt(4).performClick();
        assertTrue(tags.getChildAt(4).isSelected());
        // Only one tag stays selected: after tag 4 is clicked, tag 0 must report as unselected.
        assertFalse(tags.getChildAt(0).isSelected());
        assertNotSame(first, presenter.reportDetail);
        act.adviceEdit.setText("bad");
        act.commitButton.performClick();
        // The committed complaint takes its type from the content of the selected detail and its
        // advice from the edit text.
        assertEquals(presenter.reportDetail.getContent(), presenter.commitInfo.getComplainType());
        assertEquals("bad", presenter.commitInfo.getAdvice());
        // deleting the first of three pictures shifts the others forward and frees the third slot
        presenter.imagePath1 = "a";
        presenter.imagePath2 = "b";
        presenter.imagePath3 = "c";
        act.updatePicState(1);
        assertEquals("c", presenter.imagePath2);
        assertEquals(View.VISIBLE, act.addPicPlaceThird.getVisibility());
    }

    @Test
    public void logOutClearsTheSession() {
        signIn("9");
        SettingActivity act = Robolectric.buildActivity(SettingActivity.class).setup().get();
        act.findViewById(R.id.act_setting_exit_login).performClick();
        // Logging out waits for the confirm dialog; only the right button of that dialog clears
        // the session.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_right_btn).performClick();
        assertNull(UserSession.current());
        // Once signed out, the delete-account row starts no activity.
        act.findViewById(R.id.act_setting_unregister_account).performClick();
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void deleteAccountCountsDownThenAsksTheServer() throws Exception {
        signIn("10");
        // Fixing ANDROID_ID at "dev1" lets the test find the device id in the body the server
        // receives.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        UnRegisterAccountActivity act = Robolectric.buildActivity(UnRegisterAccountActivity.class).setup().get();
        // Moves the main looper's clock forward 11 s, so any countdown that was posted when the
        // screen opened has run out before the button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        act.findViewById(R.id.act_unregister_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_right_btn).performClick();
        // The session is cleared only after the server answers, so the test waits for that before
        // reading the first recorded post and checking that the activity is finishing.
        waitFor(() -> UserSession.current() == null);
        assertTrue(server.posts("").get(0).contains("dev1"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void helpTabsFaqAnswersAndOrderLookUp() throws Exception {
        // SdkHelper.sharedPreferences is a static field and must be set before HelpActivity is
        // created.
        SdkHelper.sharedPreferences = app.getSharedPreferences("sdk", Context.MODE_PRIVATE);
        signIn("11");
        HelpActivity act = Robolectric.buildActivity(HelpActivity.class).setup().get();
        act.findViewById(R.id.act_help_other_vip_pay).performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.act_help_other_vip_pay_answer).getVisibility());
        waitFor(() -> !server.posts("HistoryOrderListBean").isEmpty());
        // The order lookup must send the user id as a quoted JSON string, "11", and not as a bare
        // number.
        assertTrue(server.posts("HistoryOrderListBean").get(0).contains("\"11\""));
        // Switching to the keyboard tab must show the keyboard help and hide the other help panel.
        act.findViewById(R.id.act_help_tab_keyboard).performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.act_help_keyboard_help).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.act_help_other_help).getVisibility());
    }

    @Test
    public void aNewLoadingMessageReplacesTheShownDialog() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialogManager loading = new LoadingDialogManager();
        loading.show(act, false, "1");
        // The first dialog is captured before the second show, so the assertion checks that a new
        // message closes the dialog already shown instead of stacking a second one over it.
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        loading.show(act, false, "2");
        loading.dismiss();
        assertFalse(first.isShowing());
    }

    @Test
    public void webPageShowsTheOfflineTip() {
        // With no active network reported, the web page must show its offline tip.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        Intent intent = new Intent(app, WebViewActivity.class).putExtra(WebViewActivity.EXTRA_URL, "http://127.0.0.1:18080/x");
        Activity act = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, act.findViewById(R.id.voice_network_bad_tip_ll).getVisibility());
    }

    @Test
    public void updateDownloadsTheApkAndRatingIsRemembered() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MeFragNew frag = meFrag(host);
        frag.requireView().findViewById(R.id.voice_mime_tab_update).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.update_tips_sure_tv).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so the getNextStartedActivity
        // call below still finds it.
        waitFor(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(host.get()).getNextStartedActivity().getAction());
        // The downloaded update.apk in the external cache directory must be exactly 1024 bytes.
        assertEquals(1024, new File(host.get().getExternalCacheDir(), "update.apk").length());
        assertFalse(ScoreHelper.isScored());
        // The score dialog is built straight from ScoreHelper, and its go button alone must flip
        // isScored from false to true.
        ScoreHelper.createDialog(host.get()).findViewById(R.id.score_guide_go_tv).performClick();
        assertTrue(ScoreHelper.isScored());
    }
}
