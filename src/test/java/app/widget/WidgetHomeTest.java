/*
 * Checks home-screen widgets end to end under Robolectric. Widgets are created through
 * ShadowAppWidgetManager and rendered by providers or WidgetUpdater. RecordingWidgets keeps the
 * last RemoteViews for each id, and the helpers read its layout, text and tap target by
 * reflection. setUp empties that record and the WidgetEventRegistry, so each test sees only its
 * own widgets and receivers.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.RemoteViews;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider2x2;
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider4x2A1;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;
import com.dl.zuimei.desk.icon.widget.config.BearVoiceConfig;
import com.dl.zuimei.desk.icon.widget.config.MemorialDayConfig;
import com.dl.zuimei.desk.icon.widget.config.NotePadConfig;
import com.dl.zuimei.desk.icon.widget.config.PengZhangBatteryConfig;
import com.dl.zuimei.desk.icon.widget.config.XBoardConfig;
import com.dl.zuimei.desk.icon.widget.view.MemorialDayWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Home-screen widgets rendered through the providers, taps, refreshes and the pin result.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHomeTest.RecordingWidgets.class)
public class WidgetHomeTest {

    // Records each widget's RemoteViews (the hidden setInt method names cannot be applied to views).
    @Implements(AppWidgetManager.class)
    public static class RecordingWidgets extends ShadowAppWidgetManager {
        /**
         * The map is static so the shadow instance and the tests share it; the last update for an
         * id replaces earlier ones.
         */
        static final Map<Integer, RemoteViews> shown = new HashMap<>();

        @Implementation
        @Override
        protected void updateAppWidget(int appWidgetId, RemoteViews views) {
            // The views are only stored, not applied, and the base shadow's update is not called.
            shown.put(appWidgetId, views);
        }
    }

    private Application app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        RecordingWidgets.shown.clear();
        // Clears the shared registry's event lists and receivers so a registration from an earlier
        // test cannot re-render here.
        WidgetEventRegistry registry = WidgetEventRegistry.Holder.INSTANCE;
        registry.refreshEvents.clear();
        registry.updateEvents.clear();
        registry.refreshReceiver = null;
        registry.updateReceiver = null;
    }

    /**
     * Sets the size type, the layout type and a session id built from the layout type (10210002
     * gives s10210002), then returns the same config for chaining.
     */
    private static <T extends BaseConfig> T config(T config, int sizeType, int layoutType) {
        config.setType(sizeType);
        config.layoutType = layoutType;
        config.sessionId = "s" + layoutType;
        return config;
    }

    private static int layoutOf(int widgetId) {
        // An update must have been recorded for the id; otherwise get returns null and this call
        // throws.
        return RecordingWidgets.shown.get(widgetId).getLayoutId();
    }

    // The text a RemoteViews sets on a view.
    private static String textOf(RemoteViews views, int viewId) {
        // Reads RemoteViews' private action list. A later setText on the same view overrides an
        // earlier one, and null means no text was set.
        List<?> actions = ReflectionHelpers.getField(views, "mActions");
        String text = null;
        for (Object action : actions) {
            if ((int) ReflectionHelpers.getField(action, "mViewId") == viewId
                    && "setText".equals(ReflectionHelpers.getField(action, "mMethodName"))) {
                text = String.valueOf((Object) ReflectionHelpers.getField(action, "mValue"));
            }
        }
        return text;
    }

    @Test
    public void providerShowsSavedEventElseDefault() {
        // The shadow battery reports 57, which the battery widget must show as 57%.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57);
        // A widget with no saved event keeps the default 2x2 layout.
        int blank = widgets.createWidget(LocalWidgetProvider2x2.class, R.layout.app_widget_default_2x2);
        assertEquals(R.layout.app_widget_default_2x2, layoutOf(blank));

        int placed = widgets.createWidget(LocalWidgetProvider2x2.class, R.layout.app_widget_default_2x2);
        WidgetStore.getInstance().saveEvent(WidgetEvent.create(config(new PengZhangBatteryConfig(), 2, 10210002), placed));
        // Once an event is saved for the id, onUpdate renders that widget's own layout.
        new LocalWidgetProvider2x2().onUpdate(app, AppWidgetManager.getInstance(app), new int[]{placed});
        assertEquals(R.layout.item_widget_pengzhangbattery, layoutOf(placed));
        assertEquals("57%", textOf(RecordingWidgets.shown.get(placed), R.id.item_widget_pengzhangbattery_tv));

        // Deleting the widget removes its saved event.
        new LocalWidgetProvider2x2().onDeleted(app, new int[]{placed});
        assertEquals(null, WidgetStore.getInstance().findEvent(2, placed));
    }

    @Test
    public void aliasProviderWorksAsItsBase() {
        // The A1 provider renders the default 4x2 layout, as its base does.
        int id = widgets.createWidget(LocalWidgetProvider4x2A1.class, R.layout.app_widget_default_4x2);
        assertEquals(R.layout.app_widget_default_4x2, layoutOf(id));
    }

    // The PendingIntent a RemoteViews sends when the view is tapped.
    private static PendingIntent tapOf(RemoteViews views, int viewId) {
        // Returns the PendingIntent of the view's SetOnClickResponse action, or null if the view
        // has none.
        for (Object action : (List<?>) ReflectionHelpers.getField(views, "mActions")) {
            if ((int) ReflectionHelpers.getField(action, "mViewId") == viewId
                    && action.getClass().getSimpleName().equals("SetOnClickResponse")) {
                return ReflectionHelpers.getField(ReflectionHelpers.getField(action, "mResponse"), "mPendingIntent");
            }
        }
        return null;
    }

    @Test
    public void tappingThePlacedBearWidgetTogglesTorch() throws Exception {
        CameraManager camera = app.getSystemService(CameraManager.class);
        // A camera is added so the torch can be switched on the shadow CameraManager.
        shadowOf(camera).addCamera("", ShadowCameraCharacteristics.newCameraCharacteristics());
        WidgetActions.torchOn = false;
        int id = widgets.createWidget(LocalWidgetProvider2x2.class, R.layout.app_widget_default_2x2);
        // update renders asynchronously, so the test waits for the bear layout before tapping.
        WidgetUpdater.update(WidgetEvent.create(config(new BearVoiceConfig(), 2, 10210007), id), "");
        Waits.waitFor(() -> layoutOf(id) == R.layout.item_widget_bear_voice);
        assertFalse(WidgetActions.torchOn);
        // Sending the tap's PendingIntent and then running the looper delivers it; both the flag
        // and the camera's torch mode turn on.
        tapOf(RecordingWidgets.shown.get(id), R.id.item_widget_bear_voice_img).send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WidgetActions.torchOn);
        assertTrue(shadowOf(camera).getTorchMode(""));
    }

    @Test
    public void refreshBroadcastReRenders() {
        int id = widgets.createWidget(LocalWidgetProvider2x2.class, R.layout.app_widget_default_2x2);
        WidgetEvent event = WidgetEvent.create(config(new XBoardConfig(), 2, 10210006), id);
        WidgetStore.getInstance().saveEvent(event);
        WidgetUpdater.update(event, "");
        // The record is cleared, so the layout seen after the broadcast can only come from the
        // re-render.
        RecordingWidgets.shown.clear();
        app.sendBroadcast(new Intent("").putExtra("", 10));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.layout.item_widget_xboard22, layoutOf(id));
    }

    @Test
    public void pinResultSavesEventForNewId() {
        int id = widgets.createWidget(LocalWidgetProvider2x2.class, R.layout.app_widget_default_2x2);
        PinWidgetHelper helper = new PinWidgetHelper();
        helper.config = config(new NotePadConfig(), 2, 10210010);
        // The receiver is an inner class of the helper, so it reads helper.config when the result
        // arrives.
        helper.resultReceiver = helper.new PinResultReceiver();
        // An intent with no extras is enough: the event is saved for the widget created above, and
        // its note pad layout is rendered.
        helper.resultReceiver.onReceive(app, new Intent());
        assertNotNull(WidgetStore.getInstance().findEvent(2, id));
        assertEquals(R.layout.item_widget_note_pad22, layoutOf(id));
    }

    @Test
    public void pinningNeedsNoNetwork() {
        // Pinning is marked supported and the active network is removed, and isPinSupported still
        // returns true.
        widgets.setRequestPinAppWidgetSupported(true);
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertTrue(PinWidgetHelper.isPinSupported());
    }

    @Test
    public void rendererByType() {
        // WidgetUpdater.create chooses the renderer class from the config's size type and layout
        // type.
        assertTrue(WidgetUpdater.create(WidgetEvent.create(config(new XBoardConfig(), 3, 10310002), 1)) instanceof XBoard42HomeWidget);
        assertTrue(WidgetUpdater.create(WidgetEvent.create(config(new NotePadConfig(), 3, 10310004), 1)) instanceof NotePadWidgetItem);
        assertTrue(WidgetUpdater.create(WidgetEvent.create(config(new MemorialDayConfig(), 2, 10210008), 1)) instanceof MemorialDayHomeWidget);
    }

    @Test
    public void memorialDayShowsDaysLeft() {
        int id = widgets.createWidget(LocalWidgetProvider2x2.class, R.layout.app_widget_default_2x2);
        MemorialDayConfig config = config(new MemorialDayConfig(), 2, 10210008);
        // The target is 3 × 24 × 3600 × 1000 = 259,200,000 ms from now, which the widget shows as
        // 3.
        BaseConfig.Settings.setTime(config, MemorialDayWidget.DEFAULT_TEXT, System.currentTimeMillis() + 3 * 24 * 3600 * 1000L);
        WidgetUpdater.update(WidgetEvent.create(config, id), "");
        assertEquals("3", textOf(RecordingWidgets.shown.get(id), R.id.item_widget_memorialday_time_value));
    }
}
