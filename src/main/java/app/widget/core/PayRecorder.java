/*
 * Writes a bought plan into the saved user's VIP info, opened at CosConfig's current time: plan 1
 * gets 99999 valid days, plan 2 gets 365, any other 31; without a user nothing is saved.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.UserInfo;

import app.widget.CosConfig;
import app.widget.UserSession;

public final class PayRecorder {
    public static void record(int plan) {
        UserInfo user = UserSession.getUserInfo();
        if (user == null) return;
        UserInfo.VipInfo vip = user.getVipInfo();
        vip.vipType = plan;
        vip.vipOpenTime = CosConfig.instance.now();
        vip.vipValidDays = plan == 1 ? 99999 : plan == 2 ? 365 : 31;
        UserSession.save(user);
    }
}
