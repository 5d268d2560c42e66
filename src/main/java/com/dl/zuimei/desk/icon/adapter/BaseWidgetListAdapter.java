/*
 * Binds saved widget configurations into a two-column list of cards, choosing one of fifteen
 * layouts by each item's layout type code. The constructor fixes the card width once. convert
 * sizes each card to 16:9, wires a tap and a close button, and then hands content drawing to an
 * ItemConverter chosen by the same code and cached per code in itemCache. A tap either re-posts
 * the widget's event and launches an activity a second later, or opens WidgetDetailAct, depending
 * on WidgetHistoryAct.fromWidget; the close button goes through showConfirmDialog. scaleItem and
 * scaleChildren resize a card's content together with its paddings and margins.
 */
package com.dl.zuimei.desk.icon.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.bean.WidgetTabListBean;
import com.dl.zuimei.desk.icon.ui.act.WidgetDetailAct;
import com.dl.zuimei.desk.icon.ui.act.WidgetHistoryAct;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

import java.util.List;

import app.widget.AppContextHolder;
import app.widget.AppContext2;
import app.widget.AppUtils;
import app.widget.BatteryWidgetBinder;
import app.widget.BearVoiceRenderer;
import app.widget.CloseConfirmListener;
import app.widget.CommonTipsDialog;
import app.widget.DianZiBaJiRenderer;
import app.widget.EventBusUtils;
import app.widget.FeiTianLingDong22Converter;
import app.widget.ItemConverter;
import app.widget.Logger3;
import app.widget.MemorialDayItemConverter;
import app.widget.NotePad22Converter;
import app.widget.NotePad42Converter;
import app.widget.PengZhangBatteryConverter;
import app.widget.PhotoWallConverter;
import app.widget.PhotoWallItemAdapter;
import app.widget.QuickStartConverter;
import app.widget.SafeClickListener;
import app.widget.StringHelper;
import app.widget.WidgetStore;
import app.widget.XBoard22Converter;
import app.widget.XBoard42Provider;
import app.widget.YaoYaoLeViewConverter;
import app.widget.ZhanPaiConverter;

public abstract class BaseWidgetListAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {

    /**
     * Holds one converter per layout type code, created on the first bind of that code and reused
     * for every later item with it, so a single converter instance serves many rows. An unknown
     * code is stored as null, which the lookup treats like a miss, so the if-chain runs again on
     * each such bind.
     */
    public final SparseArray<ItemConverter> itemCache = new SparseArray<>();
    /**
     * Card width in pixels is half of the screen width after taking off 48 px; for example, a 1080
     * px screen gives (1080 - 48) / 2 = 516.
     */
    public final float itemWidth;

    public BaseWidgetListAdapter(List<BaseItemBean> data) {
        super(data);
        itemWidth = (AppUtils.getScreenWidth(AppContext2.AppContextHolder.instance.context) - 48.0F) / 2f;

        // Each code here pairs a layout with a converter chosen in convert. A code added here
        // needs a matching branch there too, or its items only log the code and keep the layout's
        // default content.
        addItemType(10210001, R.layout.item_widget_yaoyaole);
        addItemType(10210002, R.layout.item_widget_pengzhangbattery);
        addItemType(10210003, R.layout.item_widget_zhanpai);
        addItemType(10210004, R.layout.item_widget_dianzibaji);
        addItemType(10310001, R.layout.item_widget_feitianlingdong42);
        addItemType(10210005, R.layout.item_widget_feitianlingdong22);
        addItemType(10310002, R.layout.item_widget_xboard42);
        addItemType(10210006, R.layout.item_widget_xboard22);
        addItemType(10110001, R.layout.item_widget_quick_start);
        addItemType(10210007, R.layout.item_widget_bear_voice);
        addItemType(10210008, R.layout.item_widget_memorial_day);
        addItemType(10210009, R.layout.item_widget_photo_wall22);
        addItemType(10310003, R.layout.item_widget_photo_wall42);
        addItemType(10210010, R.layout.item_widget_note_pad22);
        addItemType(10310004, R.layout.item_widget_note_pad42);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseItemBean item) {

        // Every registered layout must contain this root and the close view below, because both
        // are looked up for every item type.
        View container = helper.getView(R.id.item_widget_list_root);
        ViewGroup.LayoutParams containerLayoutParams = container.getLayoutParams();

        // Height follows a 16:9 ratio of the width: with width 516 the height is 516 * 9 / 16 =
        // 290.25, cast down to 290.
        containerLayoutParams.width = (int) itemWidth;
        containerLayoutParams.height = (int) (itemWidth * 9f / 16f);
        container.setLayoutParams(containerLayoutParams);

        View closeView = helper.getView(R.id.view_widget_history_list_close);
        closeView.setVisibility(View.VISIBLE);
        // Every item in the data must be a BaseConfig, or this cast fails.
        final BaseConfig config = (BaseConfig) item;
        container.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // This static flag chooses between re-emitting the widget's event and opening its
                // detail page.
                if (WidgetHistoryAct.fromWidget) {
                    List<WidgetEvent> events = WidgetStore.getInstance().loadEvents(config.getType());
                    boolean found = false;
                    // Matches on sessionId and posts the first stored event found, so a stored
                    // event takes precedence over a freshly built one.
                    for (WidgetEvent e : events) {
                        if (TextUtils.equals(e.getConfig().sessionId, config.sessionId)) {
                            Logger3.log(StringHelper.decode("") + e);
                            EventBusUtils.post(e);
                            found = true;
                            break;
                        }
                    }
                    // When no stored event exists for this session, an event built from the config
                    // is posted instead.
                    if (!found) {
                        EventBusUtils.post(WidgetEvent.create(config));
                    }
                    // The activity launch waits 1000 ms on the shared handler, so it happens after
                    // the event has been posted.
                    AppContext2.AppContextHolder.instance.handler.postDelayed(() -> {
                        Intent intent = new Intent(StringHelper.decode("")); // 设置要启动的Activity的Action

                        // NEW_TASK lets startActivity succeed even when the adapter's context is
                        // not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(StringHelper.decode(""));

                        getAdapterContext(BaseWidgetListAdapter.this).startActivity(intent);
                    }, 1000L);
                } else {
                    // Copies the fields the detail screen needs from the config into a fresh tab
                    // item bean.
                    WidgetTabListBean.WidgetTabItemBean item = new WidgetTabListBean.WidgetTabItemBean();
                    item.setLayoutType(config.layoutType);
                    item.setTitle(config.title);
                    item.setType(config.getType());
                    item.setSessionId(config.sessionId);
                    item.setId(config.id);
                    WidgetDetailAct.start(item);
                }
            }
        });
        closeView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Goes through the static helper so that the dialog's listener receives both this
                // adapter and the config being closed.
                showConfirmDialog(BaseWidgetListAdapter.this, config);
            }
        });

        int layoutType = config.layoutType;
        ItemConverter itemConverter = this.itemCache.get(layoutType);
        // The if-chain runs only on a miss or a cached null, and its result, null included, is
        // cached before use.
        if (itemConverter == null) {
            if (layoutType == 10210001) {
                itemConverter = new YaoYaoLeViewConverter();
            } else if (layoutType == 10210002) {
                itemConverter = new PengZhangBatteryConverter();
            } else if (layoutType == 10210003) {
                itemConverter = new ZhanPaiConverter();
            } else if (layoutType == 10210004) {
                itemConverter = new DianZiBaJiRenderer();
            } else if (layoutType == 10310001) {
                itemConverter = new BatteryWidgetBinder();
            } else if (layoutType == 10210005) {
                itemConverter = new FeiTianLingDong22Converter();
            } else if (layoutType == 10310002) {
                itemConverter = new XBoard42Provider();
            } else if (layoutType == 10210006) {
                itemConverter = new XBoard22Converter();
            } else if (layoutType == 10110001) {
                itemConverter = new QuickStartConverter();
            } else if (layoutType == 10210007) {
                itemConverter = new BearVoiceRenderer();
            } else if (layoutType == 10210008) {
                itemConverter = new MemorialDayItemConverter();
            } else if (layoutType == 10210009) {
                itemConverter = new PhotoWallConverter();
            } else if (layoutType == 10310003) {
                itemConverter = new PhotoWallItemAdapter();
            } else if (layoutType == 10210010) {
                itemConverter = new NotePad22Converter();
            } else if (layoutType == 10310004) {
                itemConverter = new NotePad42Converter();
            }
            this.itemCache.put(layoutType, itemConverter);
        }
        // A code with no converter only logs the code, leaving the layout's default content in
        // place.
        if (itemConverter != null) {
            itemConverter.convert(getContext(), helper, item);
        } else {
            Logger3.log(StringHelper.decode("") + layoutType);
        }
    }

    /**
     * Recurses into nested ViewGroups and scales only leaf views, multiplying their padding and
     * margins by scale; containers keep their own padding. Each value is cast down, so padding 10
     * at scale 0.75 becomes 7. Every leaf's layout params must be MarginLayoutParams for the cast
     * to hold.
     */
    public final void scaleChildren(ViewGroup viewGroup, float scale) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                scaleChildren((ViewGroup) childAt, scale);
            } else {
                childAt.setPadding((int) (childAt.getPaddingLeft() * scale),
                        (int) (childAt.getPaddingTop() * scale),
                        (int) (childAt.getPaddingRight() * scale),
                        (int) (childAt.getPaddingBottom() * scale));

                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
                marginLayoutParams.leftMargin = (int) (marginLayoutParams.leftMargin * scale);
                marginLayoutParams.rightMargin = (int) (marginLayoutParams.rightMargin * scale);
                marginLayoutParams.topMargin = (int) (marginLayoutParams.topMargin * scale);
                marginLayoutParams.bottomMargin = (int) (marginLayoutParams.bottomMargin * scale);
                childAt.setLayoutParams(marginLayoutParams);
            }
        }
    }

    /**
     * Scales the content root visually with setScaleX and setScaleY, and on top of that multiplies
     * every leaf's padding and margins by the same factor through scaleChildren.
     */
    public void scaleItem(BaseViewHolder holder, float scale) {
        RelativeLayout parent = holder.getView(R.id.item_widget_list_root_content);
        parent.setScaleX(scale);
        parent.setScaleY(scale);
        scaleChildren(parent, scale);
    }

    /**
     * Builds the close confirmation on the current activity from AppContextHolder, with all four
     * texts from StringHelper. Touching outside does not dismiss it, and its buttons report to a
     * CloseConfirmListener built from the adapter and config.
     */
    public static void showConfirmDialog(BaseWidgetListAdapter baseWidgetAdapter, BaseConfig config) {
        Activity activity = AppContextHolder.getCurrentActivity();
        String title = StringHelper.decode("");
        String content = StringHelper.decode("");
        String leftText = StringHelper.decode("");
        String rightText = StringHelper.decode("");
        CloseConfirmListener listener = new CloseConfirmListener(baseWidgetAdapter, config);
        CommonTipsDialog dialog = new CommonTipsDialog(activity);
        dialog.titleText.setText(title);
        dialog.contentText.setText(content);
        dialog.setCanceledOnTouchOutside(false);
        dialog.updateButtons(leftText, rightText, false);
        dialog.listener = listener;
        dialog.show();
    }

    /**
     * Static accessor for the adapter's context, used by the delayed launch lambda in convert.
     */
    public static Context getAdapterContext(BaseWidgetListAdapter adapter) {
        return adapter.getContext();
    }
}
