package app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sdk.globals.payment.bean.RedPackageConfig;
import com.sdk.payment.R;

public class RedPackageSuccessDialog extends Dialog {

    public View contentView;

    public RedPackageConfig config;

    public TextView couponsView;

    public TextView couponsDescView;

    public RedPackageSuccessDialog(@NonNull Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.pay_dialog_acquire_red_package_success, null);

        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(""))));
        }
        config = CosConfig.Holder.INSTANCE.settings.getRedPackageConfig();
        couponsDescView = contentView.findViewById(R.id.voice_dialog_acquire_red_package_success_coupons_desc_tv);
        couponsView = contentView.findViewById(R.id.voice_dialog_acquire_red_package_success_coupons_tv);
        View useButton = contentView.findViewById(R.id.voice_dialog_acuqire_red_package_use_tv);
        useButton.setOnClickListener(new UseClickListener(this));
        boolean enableCloseDelay = ExpManager.INSTANCE.isDelayClose();
        if (enableCloseDelay) {
            Context reportContext = CommonUtils.contextOf("", CosConfig.Holder.INSTANCE);
            Checks.verify(reportContext, StringDecoder.decode(""));
            EventReporter.Holder.INSTANCE.report(reportContext, ExpManager.eventGroup, ExpManager.autoCloseEvent, false);
            contentView.postDelayed(new CloseDelayTask(this), RedPackageConfig.RedPackageHelper.getAcquireFirstCloseDelayInterval(config) * 1000);
        } else {
            View closeIv = contentView.findViewById(R.id.pay_dialog_acuqire_red_package_use_close_iv);
            closeIv.setVisibility(View.VISIBLE);
            closeIv.setOnClickListener(this::onCloseClick);
        }

        String coupons = String.valueOf(RedPackageConfig.RedPackageHelper.getCouponPrice(config));
        couponsView.setText(coupons);
        couponsDescView.setText(String.format(this.getContext().getString(R.string.voice_red_package_coupons_send_desc), coupons));
        Context reportContext = CommonUtils.contextOf("", CosConfig.Holder.INSTANCE);
        Checks.verify(reportContext, StringDecoder.decode(""));
        EventReporter.Holder.INSTANCE.report(reportContext, ExpManager.eventGroup, ExpManager.showEvent, true);
        setContentView(contentView);
    }

    public void onCloseClick(View view) {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public static void show(Activity act, String from) {
        if (act != null && !act.isFinishing()) {
            RedPackageConfig redPackageConfig = CosConfig.Holder.INSTANCE.settings.getRedPackageConfig();
            if (redPackageConfig == null) {
                return;
            }
            Logger2.log(StringDecoder.decode("") + from + StringDecoder.decode("") + act);
            RedPackageSuccessDialog dialog = new RedPackageSuccessDialog(act);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                if (lp != null) {
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.gravity = Gravity.CENTER;
                }
            }
        }
    }
}
