/*
 * Runs a VIP purchase page that shows up to three plan prices, two pay-way rows and promotional
 * lists, and starts a payment for the chosen plan and pay way. initData stores the order id and
 * asks PayPresenter to load data; the presenter's result arrives in onConfigLoaded, which fills
 * the views and sets configLoaded and serverConfig. handleBackPress reads those two fields to
 * decide between finishing at once and first showing a sale or retention dialog. startPayment
 * works out the amount from the shared selectedPlan and payWay, sets paying, and hands off to
 * UserSession.startPay. Its callback routes to the static onPaySuccess or onPayFail, which dismiss
 * the loader and clear paying again.
 */
package com.sdk.globals.payment.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.globals.payment.adapter.VipFunctionAdapter;
import com.sdk.globals.payment.adapter.VipUserCommentAdapter;
import com.sdk.globals.payment.bean.HistoryOrderListBean;
import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.globals.payment.bean.RecentUserOpenVipConfig;
import com.sdk.globals.payment.bean.RedPackageConfig;
import com.sdk.globals.payment.bean.ServerConfigInfo;
import com.sdk.globals.payment.bean.TriggerPayParams;
import com.sdk.globals.payment.bean.UserCommentConfig;
import com.sdk.globals.payment.bean.VipCommonConfig;
import com.sdk.globals.payment.bean.VipUserFunctionConfig;
import com.sdk.globals.payment.ui.ve.PayOpenBtn;
import com.sdk.globals.payment.ui.ve.PayPriceView;
import com.sdk.payment.R;

import java.util.ArrayList;

import app.widget.core.SaleCloseClickListener;
import app.widget.core.PayDialogs;
import app.widget.core.PayPresenter;
import app.widget.DismissClickListener;
import app.widget.core.PayReceiver;
import app.widget.core.ScrollChangeListener;
import app.widget.core.ReBackCloseClickListener;
import app.widget.core.PayView;
import app.widget.core.PayRecorder;
import app.widget.core.PrefHelper;
import app.widget.core.ReBackCountDownTimer;
import app.widget.core.ReBackErrorTask;
import app.widget.core.ReBackSureClickListener;
import app.widget.core.ReBackCancelClickListener;
import app.widget.core.SaleCountDownTimer;
import app.widget.core.SaleErrorTask;
import app.widget.core.SaleSureClickListener;
import app.widget.core.CommentLayoutManager;
import app.widget.core.FunctionLayoutManager;
import app.widget.core.ThrottledRefreshTask;
import app.widget.CosConfig;
import app.widget.core.RetryCallback;
import app.widget.core.Toaster;
import app.widget.core.LoadingDialogHelper;
import app.widget.ErrorReporter;
import app.widget.core.StringDecoder;
import app.widget.core.Callback;
import app.widget.SdkHelper;
import app.widget.StringUtils;
import app.widget.Logger2;
import app.widget.ProgressListener2;
import app.widget.LifecycleCallbacks;
import app.widget.core.BaseActivity;
import app.widget.BaseDialog;
import app.widget.UserSession;
import app.widget.Tracker;
import app.widget.ViewPresenter;
import app.widget.core.CouponManager;
import app.widget.core.VipStats;

public class PayActivity2 extends BaseActivity implements PayView, View.OnClickListener {
    /**
     * Wall-clock time in milliseconds of the last refresh that throttledRefresh posted.
     */
    public long lastRefreshTime;
    public View backView;
    public TextView historyText;
    public BroadcastReceiver payReceiver;
    public RecyclerView userCommentList;
    public VerticalTextview recentOpenView;
    public TextView privacyText;
    public RecyclerView functionList;
    public TextView feeDescView;
    public PayPriceView priceView1;
    public PayPriceView priceView2;
    public PayPriceView priceView3;
    public RelativeLayout wxPayRoot;
    public RelativeLayout aliPayRoot;
    public ImageView wxPayIcon;
    public ImageView aliPayIcon;
    public View privacyViewTop;
    public View privacyViewBottom;
    /**
     * Holds 1 or 2 once setPayWay runs; it stays 0 until onConfigLoaded calls setPayWay(1).
     */
    public int payWay;
    public PayOpenBtn openBtnTop;
    public PayOpenBtn openBtnBottom;
    public PayOpenBtn openBtnFloat;
    /**
     * Stays null until onConfigLoaded runs, so every reader in handleBackPress checks for null
     * first.
     */
    public ServerConfigInfo serverConfig;
    /**
     * Set only in onConfigLoaded; while false, handleBackPress finishes without showing any
     * dialog.
     */
    public boolean configLoaded = false;
    public String orderId = "";
    /**
     * Static, so it counts failures across every instance of this page for the life of the
     * process; onPayFail increments it.
     */
    public static int attemptCount = 0;
    /**
     * Plan number 1, 2 or 3, matching the number each price view is bound with; plan 1 is the
     * default.
     */
    public int selectedPlan = 1;
    /**
     * Screen size cached by isViewVisible; a width of 0 means it has not been read yet.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Guards against a second payment while one is in flight; startPayment sets it and both pay
     * callbacks clear it.
     */
    public boolean paying = false;

    /**
     * Posts a delayed refresh, at most once every 100 ms.
     */
    public static void throttledRefresh(PayActivity2 activity) {
        // Example: if the last refresh was at 1000 and now is 1050, the gap of 50 is skipped; at
        // 1100 a new task is posted. Math.abs keeps the check working if the clock moves
        // backwards.
        long currentTime = System.currentTimeMillis();
        if (Math.abs(currentTime - activity.lastRefreshTime) >= 100) {
            activity.lastRefreshTime = currentTime;
            // The task runs on the main handler 100 ms later, so bursts of calls collapse into one
            // delayed refresh.
            CosConfig.instance.core.mainHandler.postDelayed(new ThrottledRefreshTask(activity), 100);
        }
    }

    /**
     * Increments the stored counter of how often this page was opened.
     */
    public static void incrementPrefCounter() {
        PrefHelper prefHelper = PrefHelper.getInstance();
        // Reads the stored count, with 0 when nothing is stored yet.
        int currentValue = prefHelper.getInt(StringDecoder.decode(""), 0);
        String prefKey = StringDecoder.decode("");
        // apply writes asynchronously, so the new value is visible to later reads in memory before
        // it reaches disk.
        prefHelper.prefs.edit().putInt(prefKey, currentValue + 1).apply();
    }

    @Override
    public void bindViews() {
        recentOpenView = findViewById(R.id.pay_layout_recent_open_app_tv);
        privacyText = findViewById(R.id.pay_layout_pay_vip_privacy_tv);
        userCommentList = findViewById(R.id.pay_layout_user_comment_rlv);
        functionList = findViewById(R.id.pay_layout_function_rlv);
        priceView1 = findViewById(R.id.pay_layout_price_view1);
        priceView2 = findViewById(R.id.pay_layout_price_view2);
        priceView3 = findViewById(R.id.pay_layout_price_view3);
        wxPayRoot = findViewById(R.id.pay_layout_select_pay_way_wx_root);
        wxPayIcon = findViewById(R.id.pay_layout_select_pay_way_wx_iv);
        aliPayRoot = findViewById(R.id.pay_layout_select_pay_way_ali_root);
        aliPayIcon = findViewById(R.id.pay_layout_select_pay_way_ali_iv);
        historyText = findViewById(R.id.pay_activity_history_tv);
        feeDescView = findViewById(R.id.pay_view_vip_open_fee_desc_tv);
        openBtnTop = findViewById(R.id.pay_layout_open_btn_top);
        openBtnBottom = findViewById(R.id.pay_layout_open_btn_bottom);
        openBtnFloat = findViewById(R.id.pay_layout_open_btn_float);
        backView = findViewById(R.id.pay_activity_back_iv);
        privacyViewTop = findViewById(R.id.pay_layout_open_privacy_tv_top);
        privacyViewBottom = findViewById(R.id.pay_layout_open_privacy_tv_bottom);
        // In limited-offer mode only plan 1 stays visible, which matches startPayment using the
        // limited-offer price for plan 1.
        if (Tracker.isLimitOffer()) {
            priceView2.setVisibility(View.GONE);
            priceView3.setVisibility(View.GONE);
        }
        // Shows either the arrow or the cross close icon. The same config flag decides in
        // handleBackPress whether any dialog may appear on leaving.
        findViewById(CosConfig.instance.core.config.isShowArrowBackImg() ? R.id.pay_activity_close_arrow : R.id.pay_activity_close_cha).setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_layout_pay;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Takes the order id passed by launch; TextUtils.isEmpty below also covers the null
            // that getStringExtra returns when the extra is absent.
            orderId = intent.getStringExtra(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(orderId)) {
            orderId = StringDecoder.decode("");
        }
        Logger2.log(StringDecoder.decode("") + orderId);
        // Publishes the order id in shared storage so code outside this activity can read it.
        CosConfig.instance.core.storage.put(StringDecoder.decode(""), orderId);
        // Data is loaded only when a server config string exists. Without it onConfigLoaded never
        // runs and configLoaded stays false, so leaving the page just finishes it.
        if (!TextUtils.isEmpty(CosConfig.instance.core.config.getServerConfig())) {
            ((PayPresenter) presenter).loadData();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        payReceiver = new PayReceiver(this);
        // Registered here and unregistered in onDestroy; PayReceiver receives this activity so it
        // can act on the page.
        registerReceiver(payReceiver, filter);
    }

    @Override
    public void bindListeners() {
        // The pay-way rows are not wired here; onConfigLoaded wires them once prices are known.
        backView.setOnClickListener(this);
        openBtnFloat.setOnClickListener(this);
        openBtnBottom.setOnClickListener(this);
        openBtnTop.setOnClickListener(this);
        privacyViewBottom.setOnClickListener(this);
        privacyViewTop.setOnClickListener(this);
        historyText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; all three open buttons lead to the same startPayment.
        int id = v.getId();
        if (id == R.id.pay_activity_back_iv) {
            handleBackPress();
        } else if (id == R.id.pay_layout_open_btn_top || id == R.id.pay_layout_open_btn_bottom || id == R.id.pay_layout_open_btn_float) {
            startPayment();
        } else if (id == R.id.pay_layout_open_privacy_tv_top || id == R.id.pay_layout_open_privacy_tv_bottom) {
            ProgressListener2 eventListener = CosConfig.instance.core.config.getEventListener();
            if (eventListener != null) {
                // Progress code 3 reports a tap on either privacy link to the host's event
                // listener.
                eventListener.onProgress(3);
            }
        } else if (id == R.id.pay_activity_history_tv) {
            PayHistoryActivity.launch(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same logic as the back icon, so dialogs can
        // appear either way.
        handleBackPress();
    }

    /**
     * Leaves the page, or first shows a sale / retention dialog when the config asks for one.
     */
    public final void handleBackPress() {
        // Checks run in order: the config flag, the Tracker block, then whether config has loaded.
        // Any one of them leads to an immediate finish.
        boolean isCustomDialog = CosConfig.instance.core.config.isShowArrowBackImg();
        if (!isCustomDialog) {
            finish();
            return;
        }
        if (Tracker.isFinishBlocked()) {
            finish();
            return;
        }
        if (!configLoaded) {
            finish();
            // The finish is reported as progress code 4, as on every other path that closes the
            // page after config checks.
            ProgressListener2 eventListener = CosConfig.instance.core.config.getEventListener();
            if (eventListener != null) {
                eventListener.onProgress(4);
            }
            return;
        }
        // Passed to every dialog's click listeners. onStart closes the page and reports code 4.
        // onStop switches to plan 1, re-applies each open button's own current plan, and starts a
        // payment.
        LifecycleCallbacks listener = new LifecycleCallbacks() {
            @Override
            public void onStart() {
                finish();
                ProgressListener2 eventListener = CosConfig.instance.core.config.getEventListener();
                if (eventListener != null) {
                    eventListener.onProgress(4);
                }
            }

            @Override
            public void onStop() {
                priceView1.select();
                openBtnTop.updatePlan(openBtnTop.currentPlan);
                openBtnFloat.updatePlan(openBtnFloat.currentPlan);
                openBtnBottom.updatePlan(openBtnBottom.currentPlan);
                startPayment();
            }
        };
        boolean showDialog = false;
        // The sale dialog is used only when the common config sets the sale dialog type to 2.
        boolean loadSaleDialog = serverConfig != null && serverConfig.getCommonConfig() != null && serverConfig.getCommonConfig().getUseSaleDialogType() == 2;
        // The Tracker flag limits the sale dialog to one showing. Once set, it also switches the
        // plan 1 price in startPayment to the second price.
        if (loadSaleDialog && !Tracker.isSaleShown()) {
            showDialog = true;
            Dialog dialog = new Dialog(PayActivity2.this, R.style.pau_dialog_re_back);
            dialog.setContentView(R.layout.pay_dialog_sale_dialog);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // The countdown defaults to 60 seconds. For one specific channel it uses a stored
                // remaining time instead, defaulting to 10 minutes.
                long leftTime = 60 * 1000L;
                if (TextUtils.equals(StringDecoder.decode(""), CosConfig.instance.core.config.getChannel())) {
                    leftTime = SdkHelper.getPrefLong(StringDecoder.decode(""), 10 * 60 * 1000L);
                }
                // Passing -1 for both sizes is MATCH_PARENT, so the dialog covers the whole
                // window.
                dialogWindow.setLayout(-1, -1);
                TextView cancelBtn = dialog.findViewById(R.id.pay_view_sale_dialog_cancel_btn);
                TextView sureBtn = dialog.findViewById(R.id.pay_view_sale_dialog_sure_btn);
                TextView leftPricesTv = dialog.findViewById(R.id.pay_save_price_left_price);
                TextView rightPricesTv = dialog.findViewById(R.id.pay_save_price_right_price);
                TextView minutesTv = dialog.findViewById(R.id.pay_sale_dialog_count_minute_tv);
                TextView secondsTv = dialog.findViewById(R.id.pay_sale_dialog_count_second_tv);
                TextView msTv = dialog.findViewById(R.id.pay_sale_dialog_count_per_second_tv);
                ImageView iv = dialog.findViewById(R.id.pay_view_re_pay_dialog_top_close);
                PriceConfig priceConfig = serverConfig.getPriceConfig();
                // The left text shows the regular plan 1 price and the right shows the second
                // price, the same two values startPayment chooses between for plan 1.
                leftPricesTv.setText(String.valueOf(priceConfig.getConstPrice()));
                rightPricesTv.setText(String.valueOf(priceConfig.getJianLouPrices()));

                // Counts down leftTime in 1000 ms ticks, writing minutes and seconds into the two
                // text views.
                BaseDialog countDownTimer = new SaleCountDownTimer(leftTime, 1000, minutesTv, secondsTv);
                // Hands a task with code 1012, the same duration and the sub-second text view to
                // the reporter.
                ErrorReporter.Holder.reporter.report(new SaleErrorTask(1012, leftTime, 8, msTv));
                countDownTimer.start();

                cancelBtn.setOnClickListener(new DismissClickListener(dialog, listener));
                sureBtn.setOnClickListener(new SaleSureClickListener(dialog, listener));
                // On dismiss, the timer and dialog go to SdkHelper's handler for code 1012.
                dialog.setOnDismissListener(dialog1 -> SdkHelper.onCancelDialogCode1012(countDownTimer, dialog1));
                iv.setOnClickListener(new SaleCloseClickListener(dialog, listener));
                dialog.show();
                Tracker.setSaleShown(true);
            }
        }
        if (!showDialog) {
            // The retention countdown starts from a stored remaining time, with a default of 10
            // minutes.
            long leftTime = SdkHelper.getPrefLong(StringDecoder.decode(""), 10 * 60 * 1000L);
            Logger2.log(StringDecoder.decode("") + leftTime);
            // The retention dialog appears only when more than 1000 ms remain. For example, with
            // 800 ms left it is skipped and the page finishes below.
            boolean limitTime = !(leftTime <= 1000);
            if (limitTime) {
                Dialog dialog = new Dialog(PayActivity2.this, R.style.pau_dialog_re_back);
                dialog.setContentView(R.layout.pay_dialog_re_pay_back_dialog);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    // Here showDialog is set only once the window exists. If getWindow returns
                    // null, control falls through to the finish below.
                    showDialog = true;
                    dialogWindow.setLayout(-1, -1);
                    TextView cancelBtn = dialog.findViewById(R.id.pay_view_re_pay_dialog_cancel_btn);
                    TextView sureBtn = dialog.findViewById(R.id.pay_view_re_pay_dialog_sure_btn);
                    TextView top1Tv = dialog.findViewById(R.id.pay_view_re_pay_dialog_top_tv1);
                    TextView top2Tv = dialog.findViewById(R.id.pay_view_re_pay_dialog_top_tv2);
                    TextView minutesTv = dialog.findViewById(R.id.pay_re_pay_dialog_count_minute_tv);
                    TextView secondsTv = dialog.findViewById(R.id.pay_re_pay_dialog_count_second_tv);
                    TextView msTv = dialog.findViewById(R.id.pay_re_pay_dialog_count_per_second_tv);
                    ImageView iv = dialog.findViewById(R.id.pay_view_re_pay_dialog_top_close);
                    // The title and description replace the layout's own texts only when the
                    // config gives non-empty values.
                    if (serverConfig != null && serverConfig.getCommonConfig() != null) {
                        VipCommonConfig config = serverConfig.getCommonConfig();
                        String need = config.getReBackDialogDesc();
                        String title = config.getReBackDialogTitle();
                        if (!TextUtils.isEmpty(title)) {
                            top1Tv.setText(title);
                        }
                        if (!TextUtils.isEmpty(need)) {
                            top2Tv.setText(need);
                        }
                    }
                    BaseDialog countDownTimer = new ReBackCountDownTimer(leftTime, 1000, minutesTv, secondsTv);
                    // Same pattern as the sale dialog, but with code 1009 and the retention
                    // handlers.
                    ErrorReporter.Holder.reporter.report(new ReBackErrorTask(1009, leftTime, 8, msTv));
                    countDownTimer.start();
                    cancelBtn.setOnClickListener(new ReBackCancelClickListener(dialog, listener));
                    sureBtn.setOnClickListener(new ReBackSureClickListener(dialog, listener));
                    iv.setOnClickListener(new ReBackCloseClickListener(dialog, listener));
                    dialog.setOnDismissListener(dialog1 -> SdkHelper.onCancelDialogCode1009(countDownTimer, dialog1));
                    dialog.show();
                }
            }
        }

        // Reached when neither dialog was set up, so the page closes and reports code 4.
        if (!showDialog) {
            finish();
            ProgressListener2 eventListener = CosConfig.instance.core.config.getEventListener();
            if (eventListener != null) {
                eventListener.onProgress(4);
            }
        }
    }

    /**
     * Fills the price views, pay ways, recent users, comments and function list from the server config.
     */
    @Override
    public void onConfigLoaded(ServerConfigInfo dataConfig) {
        // Stored before binding because the click handlers and later back presses read
        // serverConfig and configLoaded.
        serverConfig = dataConfig;
        configLoaded = true;
        // Each price view gets the plan number and whether it starts checked; only plan 1 does.
        // Each callback selects its plan, unchecks the other two, refreshes the open buttons and
        // resets the fee text.
        priceView1.bind(dataConfig.getPriceConfig(), 1, true, plan -> {
            selectedPlan = 1;
            priceView1.setChecked(true);
            priceView2.setChecked(false);
            priceView3.setChecked(false);
            refreshOpenButtons();
            feeDescView.setText(StringDecoder.decode(""));
        });
        priceView2.bind(serverConfig.getPriceConfig(), 2, false, plan -> {
            selectedPlan = 2;
            priceView1.setChecked(false);
            priceView2.setChecked(true);
            priceView3.setChecked(false);
            refreshOpenButtons();
            feeDescView.setText(StringDecoder.decode(""));
        });
        priceView3.bind(serverConfig.getPriceConfig(), 3, false, plan -> {
            selectedPlan = 3;
            priceView1.setChecked(false);
            priceView2.setChecked(false);
            priceView3.setChecked(true);
            refreshOpenButtons();
            feeDescView.setText(StringDecoder.decode(""));
        });
        // Sets the initial fee text and button state for the default plan 1.
        feeDescView.setText(StringDecoder.decode(""));
        refreshOpenButtons();
        wxPayRoot.setOnClickListener(view -> {
            setPayWay(1);
        });
        aliPayRoot.setOnClickListener(view -> {
            setPayWay(2);
        });
        // Pay way 1 is the default, matching the highlighted wx row.
        setPayWay(1);
        RecentUserOpenVipConfig recentConfig = serverConfig.getRecentUserOpenVipConfig();
        // The scrolling text is hidden when there is no config, no list or an empty list.
        if (recentConfig == null || (recentConfig.getList() == null || recentConfig.getList().size() == 0)) {
            recentOpenView.setVisibility(View.GONE);
        } else {
            recentOpenView.setVisibility(View.VISIBLE);
            ArrayList<String> userList = recentConfig.getList();
            recentOpenView.setTextList(userList);
            recentOpenView.textSize = 11f;
            recentOpenView.padding = 1;
            recentOpenView.textColor = Color.BLACK;
            // Each entry stays for 3 seconds, with a 300 ms transition between entries.
            recentOpenView.setTextStillTime(3L * 1000);
            recentOpenView.setAnimTime(300L);
            if (recentOpenView.handler != null) {
                // Message 0 is sent here when the list is shown; onDestroy sends message 1 to the
                // same handler.
                recentOpenView.handler.sendEmptyMessage(0);
            }
        }
        UserCommentConfig commentConfig = serverConfig.getUserCommentConfig();
        // The comments scroll horizontally and the function list below scrolls vertically; both
        // layout managers also receive this activity.
        VipUserCommentAdapter adapter = new VipUserCommentAdapter(commentConfig.getCommentList());
        CommentLayoutManager layoutManager = new CommentLayoutManager(this, this, RecyclerView.HORIZONTAL, false);
        userCommentList.setLayoutManager(layoutManager);
        userCommentList.setAdapter(adapter);

        VipCommonConfig vipCommonConfig = serverConfig.getCommonConfig();
        privacyText.setText(vipCommonConfig.getVipPrivacyDesc());

        VipUserFunctionConfig functionConfig = serverConfig.getUserFunctionConfig();
        VipFunctionAdapter functionAdapter = new VipFunctionAdapter(functionConfig.getList());
        FunctionLayoutManager functionLayoutManager = new FunctionLayoutManager(this, this, RecyclerView.VERTICAL, false);
        functionList.setLayoutManager(functionLayoutManager);
        functionList.setAdapter(functionAdapter);
        VipStats.report();
        // The scroll listener on the nested scroll view receives this activity so it can act on
        // the page while scrolling.
        findViewById(R.id.pay_layout_nsl).setOnScrollChangeListener(new ScrollChangeListener(this));
    }

    public static void launch(Context context, String orderId) {
        Intent intent = new Intent(context, PayActivity2.class);
        intent.putExtra(StringDecoder.decode(""), orderId);
        // NEW_TASK lets callers start this page from a non-activity context; NO_ANIMATION
        // suppresses the transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        // The open counter rises on each launch call, right after the start request.
        incrementPrefCounter();
    }

    /**
     * Marks the selected pay way: 1 for the wx row, 2 for the ali row.
     */
    public final void setPayWay(int payWay) {
        // Any value other than 1 or 2 is stored but leaves both icons as they were.
        this.payWay = payWay;
        if (payWay == 1) {
            wxPayIcon.setImageResource(R.drawable.pay_vip_select_pay_way_selected2);
            aliPayIcon.setImageResource(R.drawable.pay_shape_vip_select_pay_way_not_select);
        } else if (payWay == 2) {
            wxPayIcon.setImageResource(R.drawable.pay_shape_vip_select_pay_way_not_select);
            aliPayIcon.setImageResource(R.drawable.pay_vip_select_pay_way_selected2);
        }
    }

    @Override
    public ViewPresenter createPresenter() {
        return new PayPresenter(this);
    }

    /**
     * Works out the price for the selected plan, minus the current VIP and any coupon, and starts the payment.
     */
    public final void startPayment() {
        // Checks run in order: no session (which also clears the user session), a payment already
        // in flight, then an already opened VIP of type 1. Each check shows a toast and stops.
        if (CosConfig.instance.core.session == null) {
            Toaster.show(StringDecoder.decode(""));
            UserSession.clear();
            return;
        }
        if (paying) {
            Toaster.show(StringDecoder.decode(""));
            return;
        }
        int currentVipType = Tracker.getOpenedVipType();
        if (currentVipType == 1) {
            Toaster.show(StringDecoder.decode(""));
            return;
        }
        PriceConfig priceConfig = CosConfig.instance.core.config.getPriceConfig();
        // Credit for the VIP already held: a type 2 VIP deducts the one-year price and a type 3
        // VIP deducts the one-month price.
        float currentVipPrice = 0f;
        if (currentVipType == 2) {
            currentVipPrice = priceConfig.getOneYearPrice();
        } else if (currentVipType == 3) {
            currentVipPrice = priceConfig.getOneMonthPrice();
        }
        float price2Pay = 0f;
        String wxDesc = null;
        // Plan 1 uses the limited-offer price in limited-offer mode, the regular price before the
        // sale dialog has shown, and the second price after it. Only the limited-offer and
        // post-sale cases add a description.
        if (selectedPlan == 1) {
            if (Tracker.isLimitOffer()) {
                price2Pay = priceConfig.getLimitOffersPrices() - currentVipPrice;
                wxDesc = StringDecoder.decode("");
            } else if (!Tracker.isSaleShown()) {
                price2Pay = priceConfig.getConstPrice() - currentVipPrice;
            } else {
                price2Pay = priceConfig.getJianLouPrices() - currentVipPrice;
                wxDesc = StringDecoder.decode("");
            }
        } else if (selectedPlan == 2) {
            // Example: a one-year price of 98 while holding a month VIP worth 18 gives 80. Holding
            // a year VIP while buying a month plan leaves 0, which stops below.
            if (priceConfig.getOneYearPrice() > currentVipPrice) {
                price2Pay = priceConfig.getOneYearPrice() - currentVipPrice;
            }
        } else if (selectedPlan == 3) {
            if (priceConfig.getOneMonthPrice() > currentVipPrice) {
                price2Pay = priceConfig.getOneMonthPrice() - currentVipPrice;
            }
        }
        // A price of zero or less means the held VIP already covers the plan. A toast for the held
        // VIP type appears and no payment starts.
        if (price2Pay <= 0f) {
            if (currentVipType == 2) {
                Toaster.show(StringDecoder.decode(""));
            } else if (currentVipType == 3) {
                Toaster.show(StringDecoder.decode(""));
            }
            return;
        }
        boolean canUseCoupon = false;
        RedPackageConfig config = CosConfig.instance.core.config.getRedPackageConfig();
        boolean useRedPackage = RedPackageConfig.RedPackageHelper.open(config);
        float useCouponParamVal = 0;
        if (useRedPackage) {
            boolean hasCoupon = CouponManager.instance.isAvailable();
            boolean hasUsedCoupon = CouponManager.instance.isUsed();
            // The coupon applies only when red packages are open, a coupon is available and
            // unused, and the config is not in show mode.
            if (hasCoupon && !hasUsedCoupon && !RedPackageConfig.RedPackageHelper.isInShowMode(config)) {
                canUseCoupon = true;
                useCouponParamVal = RedPackageConfig.RedPackageHelper.getCouponPrice(config);
                price2Pay = price2Pay - useCouponParamVal;
                if (price2Pay < 0f) {
                    // A coupon larger than the price would go negative. For example, a price of 5
                    // with a coupon of 10 gives -5, which is charged as 0.1.
                    price2Pay = 0.1f;
                }
            }
        }
        final float resultCost = SdkHelper.formatFloat(price2Pay);
        // Set before the asynchronous call so repeated taps hit the in-flight guard; both
        // callbacks reset it.
        paying = true;
        // The values are copied into final locals because the anonymous callback captures them.
        final float resultUseCouponPrice = useCouponParamVal;
        final boolean resultUseCoupon = canUseCoupon;
        LoadingDialogHelper.Holder.loader.show(PayActivity2.this, false, StringDecoder.decode(""));
        if (TextUtils.isEmpty(orderId)) {
            orderId = StringDecoder.decode("");
        }
        Logger2.log(StringDecoder.decode("") + orderId + StringDecoder.decode("") + payWay + StringDecoder.decode("") + selectedPlan + StringDecoder.decode("") + resultCost + StringDecoder.decode("") + resultUseCoupon);
        String desc = orderId;
        // The payment description is the order id, with the plan 1 description appended when one
        // was chosen.
        if (!TextUtils.isEmpty(wxDesc)) {
            desc = StringUtils.append(desc, wxDesc);
        }
        // Plan and cost travel as strings; the cost has already been formatted by
        // SdkHelper.formatFloat.
        TriggerPayParams params = new TriggerPayParams(payWay, String.valueOf(selectedPlan), String.valueOf(resultCost), resultUseCoupon, StringDecoder.decode(""), desc);
        UserSession.startPay(this, params, new Callback() {
            @Override
            public void onFail(int errCode, String mess) {
                onPayFail(PayActivity2.this, mess);
            }

            @Override
            public void onSuccess(String tradeId, String orderId) {
                // The order id passed on here is the one the payment returns, not this page's
                // orderId field.
                onPaySuccess(PayActivity2.this, resultUseCoupon, orderId, resultCost, resultUseCouponPrice);
            }
        });
    }

    public final void refreshOpenButtons() {
        // All three open buttons always show the same plan as selectedPlan.
        openBtnTop.updatePlan(selectedPlan);
        openBtnBottom.updatePlan(selectedPlan);
        openBtnFloat.updatePlan(selectedPlan);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Message 1 to the scrolling text's handler pairs with the message 0 sent in
        // onConfigLoaded.
        if (null != recentOpenView.handler) {
            recentOpenView.handler.sendEmptyMessage(1);
        }
        ErrorReporter.Holder.reporter.cancel(1008);
        // Unregisters the receiver registered in initData.
        unregisterReceiver(payReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The broadcast goes out only when the page is really closing, not on every pause.
        // setPackage keeps it inside this app.
        if (isFinishing()) {
            Context context = CosConfig.instance.core.getContext();
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    /**
     * Handles a successful payment: consumes the coupon, broadcasts the result and stores the order in the history.
     *
     * @param usedCoupon  whether a coupon was applied
     * @param orderNo     order number returned by the payment
     * @param price       paid price
     * @param couponPrice coupon value that was applied
     */
    public static void onPaySuccess(PayActivity2 activity, boolean usedCoupon, String orderNo, float price, float couponPrice) {
        // Runs on payment success: it dismisses the loader, consumes the coupon only if one was
        // applied, and clears the in-flight flag so another payment can start.
        LoadingDialogHelper.Holder.loader.dismiss();
        if (usedCoupon) {
            CouponManager.instance.consume();
        }
        activity.paying = false;
        Toaster.show(StringDecoder.decode(""));
        // Records the plan that was bought, then broadcasts the result inside this package. The
        // extra key and VIP name depend on the pay way.
        PayRecorder.record(activity.selectedPlan);
        Intent intent = new Intent(StringDecoder.decode(""));
        String key = activity.payWay == 1 ? StringDecoder.decode("") : StringDecoder.decode("");
        String vipName = StringDecoder.decode(activity.payWay == 1 ? "" : "");
        intent.putExtra(key, vipName);
        intent.putExtra(StringDecoder.decode(""), String.valueOf(price));
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
        // Reads a per-order tag stored under a prefix plus the order number, falling back to the
        // order number itself. That entry is then overwritten.
        String tag = SdkHelper.getPrefString(StringDecoder.decode("") + orderNo, orderNo);
        SdkHelper.putPrefString(StringDecoder.decode("") + orderNo, "");
        long time = System.currentTimeMillis();
        // The history entry bundles plan, current time, pay way, coupon value, tag and paid price
        // before SdkHelper uploads it.
        HistoryOrderListBean.HistoryOrderDetailBean bean = new HistoryOrderListBean.HistoryOrderDetailBean(activity.selectedPlan, time, activity.payWay, couponPrice, tag, price);
        SdkHelper.uploadOrderDetail(bean);
        // Resets the pay way to 1, which also updates both row icons.
        activity.setPayWay(1);
    }

    /**
     * Handles a failed payment.
     *
     * @param activity the pay page
     * @param message  failure reason
     */
    public static void onPayFail(PayActivity2 activity, String message) {
        // Does nothing when the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        LoadingDialogHelper.Holder.loader.dismiss();
        activity.paying = false;
        // String concatenation turns a null message into the text "null" before it is stored.
        CosConfig.instance.core.storage.put(StringDecoder.decode(""), "" + message);
        if (attemptCount++ >= 0) {
            // The error dialog gets a RetryCallback holding this activity.
            PayDialogs.showError(activity, StringDecoder.decode(""), StringDecoder.decode("") + message, "", StringDecoder.decode(""), new RetryCallback(activity));
        } else {
            Toaster.show(StringDecoder.decode("") + message);
        }
    }

    /**
     * Reads the screen size on the first call only, then asks the view whether any part of it is
     * visible.
     */
    public Boolean isViewVisible(Context context, View view) {
        if (0 == screenWidth) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
        Rect rect = new Rect(0, 0, this.screenWidth, this.screenHeight);// screen-sized area to test against
        return view.getLocalVisibleRect(rect); // true if any part of the view is visible
    }
}
