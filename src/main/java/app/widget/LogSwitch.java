package app.widget;

import android.util.Log;

import com.dl.zuimei.desk.icon.bean.ServerCommonConfig;
import com.sdk.globals.payment.bean.UserInfo;

import java.util.List;

// The VIP / ad switchboard: reads the signed-in user's VIP info and the server config.
public final class LogSwitch {
    public static ServerCommonConfig serverConfig;

    public static void setDebug(boolean enabled) {
        Log.d("LogSwitch", "debug log " + enabled);
    }

    // The active VIP of the signed-in user (lifetime, or open time + valid days still ahead), else null.
    static UserInfo.VipInfo activeVip() {
        UserInfo user = UserSession.current();
        UserInfo.VipInfo vip = user == null ? null : user.getVipInfo();
        if (vip == null || vip.vipType <= 0) return null;
        if (vip.vipType == 1) return vip;
        return vip.vipOpenTime + vip.vipValidDays * 86400000L > CosConfig.instance.now() ? vip : null;
    }

    public static boolean isVip() {
        return activeVip() != null;
    }

    // Has bought VIP at some time (the record may have expired).
    public static boolean isMember() {
        UserInfo user = UserSession.current();
        return user != null && user.getVipInfo() != null && user.getVipInfo().vipType > 0;
    }

    // An active VIP of a kind other than lifetime / year / month.
    public static boolean isTrial() {
        UserInfo.VipInfo vip = activeVip();
        return vip != null && vip.vipType > 3;
    }

    public static boolean isSubscribed() {
        return isMember();
    }

    private static boolean channelIn(List<String> channels) {
        return channels != null && channels.contains(AppContext2.instance.channel);
    }

    private static boolean adsClosed() {
        return isVip() || (serverConfig != null && channelIn(serverConfig.getAdCloseChannelList()));
    }

    public static boolean isEnabled() {
        return isVip();
    }

    public static boolean isSwitchOn() {
        return adsClosed();
    }

    public static boolean isDisabled() {
        return adsClosed();
    }

    public static boolean isSplashDisabled() {
        return adsClosed();
    }

    public static boolean shouldSkipSplash() {
        return adsClosed();
    }

    // Custom-icon entry closed for this channel by the server.
    public static boolean isOn() {
        return serverConfig != null && channelIn(serverConfig.getCustomIconList());
    }

    public static boolean isDebugChannel() {
        return serverConfig != null && channelIn(serverConfig.getShenHeChannelList());
    }

    // Release build: no debug unlocking.
    public static boolean isDebugMode() {
        return false;
    }

    public static boolean isVipFeatureOn() {
        return serverConfig == null || serverConfig.getVipOpen() == 1;
    }

    public static boolean isForcePageDisabled() {
        return isVip() || !isVipFeatureOn();
    }

    public static boolean shouldSkipForcePage() {
        return isForcePageDisabled() || (serverConfig != null && serverConfig.getForceVip() == 0);
    }

    public static int getSplashMode() {
        return serverConfig == null ? 2 : serverConfig.getSplashAdType();
    }

    public static int getMaxUnlockCount() {
        return serverConfig == null ? 3 : serverConfig.getAdUnLockCount();
    }

    public static int getValue() {
        return getMaxUnlockCount();
    }
}
