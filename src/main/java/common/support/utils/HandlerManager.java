/*
 * One instance, held in a nested holder, exposes AppContext2's handler, read when the holder class
 * first loads.
 */
package common.support.utils;

import android.os.Handler;

import app.widget.AppContext2;

// The main-thread handler under another name.
public final class HandlerManager {
    public static final class Holder {
        public static final HandlerManager instance = new HandlerManager();
    }

    public final Handler handler = AppContext2.instance.handler;
}
