/*
 * Builds the remote views for a home-screen widget that shows whether Wi-Fi and Bluetooth are on
 * and the battery percentage. update() reads each state from the platform services through the
 * application held in AppContext2 and sets the matching icon or text in getViews(). It then
 * attaches a click PendingIntent to each of three icons and applies the background alpha, the
 * background and the configured text colour. Finally it registers the widget event for refresh,
 * reload and update and hands the finished views to getCallback(). getLayoutId() and getBgColor()
 * give the base class its layout and background drawable.
 */
package app.widget;

import android.app.Application;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.text.TextUtils;

import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

import org.jetbrains.annotations.NotNull;

public final class FeitianLingdongWidget extends WidgetBase {
   @NotNull
   public final WidgetEvent widgetEvent;

   @Override
   @NotNull
   public WidgetEvent getWidgetEvent() {
      return this.widgetEvent;
   }

   @Override
   public void update() {
      Logger3.log(StringDecoder.decode("") + this.widgetEvent.getConfig());
      AppContext2 appContext = AppContext2.AppContextHolder.INSTANCE;
      Application application = appContext.staticApplication;
      Preconditions.checkNotNull(application, StringDecoder.decode(""));
      // The service is looked up through the application context. If no WifiManager comes back,
      // update() throws before any view is changed, so the callback at the end is never reached.
      Object wifiService = application.getApplicationContext().getSystemService(WifiManager.class);
      if (wifiService == null) {
         throw new NullPointerException(StringDecoder.decode(""));
      } else {
         WifiManager wifiManager = (WifiManager)wifiService;
         int batteryLevel;
         if (wifiManager.isWifiEnabled()) {
            this.getViews().setImageViewResource(com.dl.zuimei.desk.R.id.item_widget_feitianlingdong_wifi, com.dl.zuimei.desk.R.mipmap.feitainlingdong_wifi_open);
         } else {
            this.getViews().setImageViewResource(com.dl.zuimei.desk.R.id.item_widget_feitianlingdong_wifi, com.dl.zuimei.desk.R.mipmap.feitainlingdong_wifi_close);
         }

         // getDefaultAdapter() returns null on a device without Bluetooth. The null check treats
         // that case as off and shows the closed icon.
         BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
         if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            this.getViews().setImageViewResource(com.dl.zuimei.desk.R.id.item_widget_feitianlingdong_lanya, com.dl.zuimei.desk.R.mipmap.feitainlingdong_lanya_open);
         } else {
            this.getViews().setImageViewResource(com.dl.zuimei.desk.R.id.item_widget_feitianlingdong_lanya, com.dl.zuimei.desk.R.mipmap.feitainlingdong_lanya_close);
         }

         Object batteryService = StringUtils.requireApplication("", AppContext2.AppContextHolder.INSTANCE).getSystemService(BatteryManager.class);
         if (batteryService == null) {
            throw new NullPointerException(StringDecoder.decode(""));
         } else {
            // BATTERY_PROPERTY_CAPACITY gives the remaining charge as a whole percentage, so a
            // reading of 76 becomes the text "76%".
            batteryLevel = ((BatteryManager)batteryService).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            this.getViews().setTextViewText(com.dl.zuimei.desk.R.id.item_widget_feitianlingdong_battery, "" + batteryLevel + '%');
            // Each of the three icons gets its own Intent, and each PendingIntent is built with
            // the same helper arguments and FLAG_UPDATE_CURRENT. With that flag, a matching
            // PendingIntent that already exists is kept but takes the extras of the new intent.
            Intent intent = new Intent(StringDecoder.decode(""));
            AppContext2 holder = AppContext2.AppContextHolder.INSTANCE;
            Application launchApplication = StringUtils.requireApplication("", holder);
            PendingIntent pendingIntent = StringUtils.createPendingIntent(11, 1, 1122, launchApplication, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            this.getViews().setOnClickPendingIntent(com.dl.zuimei.desk.R.id.item_widget_feitianlingdong_wifi, pendingIntent);
            intent = new Intent(StringDecoder.decode(""));
            holder = AppContext2.AppContextHolder.INSTANCE;
            launchApplication = StringUtils.requireApplication("", holder);
            pendingIntent = StringUtils.createPendingIntent(11, 1, 1122, launchApplication, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            this.getViews().setOnClickPendingIntent(com.dl.zuimei.desk.R.id.item_widget_feitianlingdong_lanya, pendingIntent);
            intent = new Intent(StringDecoder.decode(""));
            holder = AppContext2.AppContextHolder.INSTANCE;
            launchApplication = StringUtils.requireApplication("", holder);
            pendingIntent = StringUtils.createPendingIntent(11, 1, 1122, launchApplication, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            this.getViews().setOnClickPendingIntent(com.dl.zuimei.desk.R.id.item_widget_feitianlingdong_net, pendingIntent);
            this.applyBgAlpha();
            this.applyBackground();
            BaseConfig config = this.widgetEvent.getConfig();
            Preconditions.checkNotNull(config, StringDecoder.decode(""));
            String textColor = BaseConfig.Companion.getTextColor(config);
            // An empty colour string keeps the layout's own text colours. A non-empty string must
            // be a form Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
            // IllegalArgumentException.
            if (!TextUtils.isEmpty(textColor)) {
               this.getViews().setTextColor(com.dl.zuimei.desk.R.id.item_widget_feitianlingdong_time, Color.parseColor(textColor));
               this.getViews().setTextColor(com.dl.zuimei.desk.R.id.item_widget_feitianlingdong_battery, Color.parseColor(textColor));
            }

            // The event is registered with the shared registry under all three kinds before the
            // views are delivered, and the callback runs only after every earlier step has
            // succeeded.
            WidgetEventRegistry.Holder.INSTANCE.registerRefresh(this.widgetEvent);
            WidgetEventRegistry.Holder.INSTANCE.registerReload(this.widgetEvent);
            WidgetEventRegistry.Holder.INSTANCE.registerUpdate(this.widgetEvent);
            this.getCallback().onViewsReady(this.getViews());
         }
      }
   }

   @Override
   public int getLayoutId() {
      return com.dl.zuimei.desk.R.layout.item_widget_feitianlingdong42;
   }

   @Override
   public int getBgColor() {
      return com.dl.zuimei.desk.R.drawable.shape_feitian_lingdong_root_bg;
   }

   /**
    * The base constructor receives the event before the null check runs. The same event is kept in
    * widgetEvent and returned by getWidgetEvent().
    */
   public FeitianLingdongWidget(@NotNull WidgetEvent event) {
      super(event);
      Preconditions.checkParameterIsNotNull(event, StringDecoder.decode(""));
      this.widgetEvent = event;
   }
}
