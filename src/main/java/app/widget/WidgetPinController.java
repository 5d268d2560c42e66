/*
 * initWidgetConfig finds or builds the BaseConfig and must run first, because widgetConfig and
 * tabItem are read by every later call. getConfigStatus decides whether the user may apply it.
 * requestPinWidget registers a per-request PinWidgetHelper receiver and asks the launcher to pin a
 * widget, and that helper reports back through onSuccess or onFailure. When the launcher refuses
 * the request, confirmExit saves the design and explains how to add the widget by hand.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.bean.WidgetTabListBean;
import com.dl.zuimei.desk.icon.ui.act.WidgetDetailAct;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

import app.common.util.RandomStrings;
import app.common.util.WidgetHost;

// The widget editor's presenter: builds the template's config, tells its lock state and pins it to the home screen.
public class WidgetPinController extends Presenter<WidgetHost> implements PinWidgetHelper.PinCallback {
    /**
     * Prefix of the per-template unlocked flag, with config.id appended. WidgetClickHandler writes
     * it and getConfigStatus reads it.
     */
    public static final String UNLOCKED_KEY = "widget_unlocked_";

    public BaseConfig widgetConfig;
    /**
     * Starts at -1, meaning none. initWidgetConfig sets it to tabId, and if that is -1, to the
     * widget id of the matching saved event.
     */
    public int pendingState = -1;
    private WidgetTabListBean.WidgetTabItemBean tabItem;

    public WidgetPinController(WidgetDetailAct view) {
        super(view);
    }

    public void initWidgetConfig(WidgetTabListBean.WidgetTabItemBean item, Class<? extends BaseConfig> configClass,
                                 boolean useDefault, int tabId) {
        tabItem = item;
        pendingState = tabId;
        BaseConfig config = null;
        // A session id means a saved design is being reopened. The first stored event of the same
        // type with that session id supplies the config.
        if (!TextUtils.isEmpty(item.getSessionId())) {
            for (WidgetEvent e : WidgetStore.getInstance().loadEvents(item.getType())) {
                if (TextUtils.equals(e.getConfig().sessionId, item.getSessionId())) {
                    config = e.getConfig();
                    if (pendingState == -1) pendingState = e.getWidgetId();
                    break;
                }
            }
        }
        if (config == null) {
            try {
                // newInstance needs a public no-argument constructor. On any failure an error is
                // shown and widgetConfig keeps its earlier value.
                config = configClass.newInstance();
            } catch (Exception e) {
                view.showError();
                return;
            }
            config.layoutType = item.getLayoutType();
            config.setType(item.getType());
            config.id = item.getId();
            config.title = item.getTitle();
            // A new design gets a random 16-character session id unless the item already carries
            // one.
            config.sessionId = TextUtils.isEmpty(item.getSessionId()) ? RandomStrings.generate(16) : item.getSessionId();
        }
        widgetConfig = config;
        view.initWidget(config);
    }

    // 0: usable; 1: VIP only (a template, not a saved design re-opened); 2: locked, unlocked by a reward ad or VIP.
    public int getConfigStatus(BaseConfig config) {
        // For example, a non-VIP user with state 1 and no session id gets 1. State 1 with a
        // session id falls through to 0. State 2 gives 2 until the unlocked flag for config.id is
        // set.
        if (!LogSwitch.isVip() && tabItem != null && tabItem.getState() == 1 && TextUtils.isEmpty(tabItem.getSessionId())) return 1;
        if (LogSwitch.isVip() || tabItem == null || tabItem.getState() != 2) return 0;
        return AppUtils.getBoolean(UNLOCKED_KEY + config.id, false) ? 0 : 2;
    }

    public void requestPinWidget() {
        Context context = AppContext2.instance.getContext();
        String action = context.getPackageName() + ".action.PIN_WIDGET";
        PinWidgetHelper helper = new PinWidgetHelper();
        helper.config = widgetConfig;
        helper.callback = this;
        helper.resultReceiver = helper.new PinResultReceiver();
        // The receiver is registered before the request so the launcher's answer cannot arrive
        // first. It is not exported, and the answer intent is limited to this package.
        ContextCompat.registerReceiver(context, helper.resultReceiver, new IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED);
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        PendingIntent callback = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        ComponentName provider = new ComponentName(context, helper.getProviderClass(widgetConfig.getType()));
        // requestPinAppWidget returns false when the launcher cannot pin. The receiver is then
        // removed, since no answer will come.
        if (!AppWidgetManager.getInstance(context).requestPinAppWidget(provider, null, callback)) {
            context.unregisterReceiver(helper.resultReceiver);
            confirmExit();
        }
    }

    // PinWidgetHelper has saved and rendered the design for the new widget.
    @Override
    public void onSuccess(int widgetId) {
        if (view != null) view.getActivity().finish();
    }

    @Override
    public void onFailure() {
        if (view != null) view.showError();
    }

    // Saves the design for its widget id and renders it there.
    public void onPinResult(WidgetEvent event, boolean success) {
        // A widget id of -1 means no widget was created, so nothing is saved for it.
        if (!success || event.getWidgetId() == -1) {
            if (view != null) view.showError();
            return;
        }
        WidgetStore.getInstance().saveEvent(event);
        EventBusHelper.post(event, StringHelper.decode(""));
        if (view != null) view.getActivity().finish();
    }

    // Pinning is not available: keep the design for "my widgets" and tell the user to add the widget by hand.
    public void confirmExit() {
        WidgetStore.getInstance().saveEvent(WidgetEvent.create(widgetConfig));
        // Only the right button closes the editor, and the left button has no action here.
        CommonTipsDialog.showTips(view.getActivity(), StringHelper.decode(""), StringHelper.decode(""),
                new CommonTipsDialog.TipsListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        view.getActivity().finish();
                    }
                });
    }
}
