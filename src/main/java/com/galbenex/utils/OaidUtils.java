/*
 * Obtains the device OAID and reports it to an OaidListener within a six-second deadline.
 * fetchOaid resets hasCallback, starts the timer and initialises the MDID SDK with this object as
 * its listener. OnSupport delivers the id. A failed init, a null supplier or an empty id falls
 * back to JsonUtils.fetchLb. OnSupport and the fallback callbacks end in onGetOaid, while the
 * timer's onFinish reports an empty id.
 */
package com.galbenex.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import app.widget.JsonUtils;
import app.widget.Logger4;
import app.core.widget.OaidCallback;
import app.core.widget.OaidListener;
import app.widget.SdkUtils;
import app.core.widget.StringDecoder;

/**
 * oaid获取工具类
 */
public class OaidUtils implements IIdentifierListener {

    public static final String TAG = StringDecoder.decode("");

    public Context context;
    /**
     * Set once a result has gone to the listener, whether from onGetOaid or the timeout, so later
     * results are not delivered again.
     */
    public boolean hasCallback = false;

    public CountDownTimer countDownTimer;


    /**
     * Starts at -1, so a first InitSdk that throws still counts as failed and takes the fallback.
     */
    public int initState = -1;

    public final OaidListener oaidListener;

    public OaidUtils(OaidListener oaidListener) {
        this.oaidListener = oaidListener;
    }

    private void getDeviceIdsReal(Context context) {
        try {
            int code = MdidSdkHelper.InitSdk(context, true, this);
            Logger4.logger.debug(TAG, StringDecoder.decode("") + code);
            // 1008610 and 1008614: the SDK answers through OnSupport; any other non-zero code is a failure
            initState = code == 1008610 || code == 1008614 ? 0 : code;
        } catch (Exception e) {
            Logger4.logger.debug(TAG, StringDecoder.decode("") + e.getMessage());
            e.printStackTrace();
        }
        if (initState != 0) {
            Logger4.logger.debug(TAG, StringDecoder.decode(""));
            getLb();
        }
    }

    private void getLb() {

        try {
            JsonUtils.fetchLb(context, new OaidCallback() {
                @Override
                public void onSuccess(String oaid) {
                    onGetOaid(oaid, StringDecoder.decode(""));
                }

                @Override
                public void onError(Exception ex) {
                    // Errors still go through onGetOaid with an empty id, so the timer is
                    // cancelled and the listener is told at once rather than after six seconds.
                    onGetOaid("", StringDecoder.decode("") + ex.getMessage());
                }
            });

        } catch (Exception ex) {
            String msg = ex.getMessage();
            onGetOaid("", StringDecoder.decode("") + msg);
        }

    }


    public final void onGetOaid(String oaid, String msg) {

        // Needs countDownTimer to exist, so fetchOaid must run before any result arrives;
        // cancelling keeps the timeout from also reporting an empty id.
        countDownTimer.cancel();
        if (!TextUtils.isEmpty(oaid)) {
            SdkUtils.putPrefValue(StringDecoder.decode(""), oaid);
        }
        SdkUtils.getDeviceId();
        Logger4.logger.debug(TAG, StringDecoder.decode("") + oaid + StringDecoder.decode("") + msg );
        if (oaidListener != null && !hasCallback) {
            oaidListener.onOaid(oaid);
        }
        hasCallback = true;
    }

    @Override
    public void OnSupport(boolean isSuc, IdSupplier _supplier) {
        Logger4.logger.debug(TAG, StringDecoder.decode(""));
        // A null supplier or an empty OAID is handled like a failed init and passed to the
        // fallback.
        if (_supplier == null) {
            Logger4.logger.debug(TAG, StringDecoder.decode(""));
            getLb();
            return;
        }

        String oaid = _supplier.getOAID();
        Logger4.logger.debug(TAG, StringDecoder.decode("") + oaid);
        if (TextUtils.isEmpty(oaid)) {
            Logger4.logger.debug(TAG, StringDecoder.decode(""));
            getLb();
            return;
        }

        onGetOaid(oaid, StringDecoder.decode(""));
    }


    public void fetchOaid(Context context) {
        Logger4.logger.debug(TAG, StringDecoder.decode(""));

        hasCallback = false;
        this.context = context;

        // 6000 ms in total with 1000 ms ticks that do nothing; only onFinish acts.
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // Marking the callback first means a result arriving after the timeout is still
                // saved but no longer passed to the listener.
                hasCallback = true;
                Logger4.logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                if (oaidListener != null) {
                    oaidListener.onOaid("");
                }
            }
        };
        countDownTimer.start();

        // Runs after the timer starts, so even an immediate answer from the SDK can cancel it.
        getDeviceIdsReal(context);
    }


}
