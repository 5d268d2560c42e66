// Shared part of the ad SDK stand-ins (GDT, Pangle/GroMore, Kuaishou): the fill switches, the placeholder "Ad" view, main-looper posting.
package stubs.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdStub {
    public static final int FILL = 0, NO_FILL = 1, ERROR = 2;
    /** One switch per SDK stand-in; start value from the system property adstub.<sdk> = fill | nofill | error. */
    public static int gdt = mode("gdt"), pangle = mode("pangle"), ks = mode("ks");
    /** The ECPM (cents) a stand-in ad reports for bidding. */
    public static int ecpm = 100;
    /** How long a full-screen or splash placeholder stays up (ms). */
    public static long showMillis = 3000;

    static int mode(String sdk) {
        String v = System.getProperty("adstub." + sdk, "fill");
        return "nofill".equals(v) ? NO_FILL : "error".equals(v) ? ERROR : FILL;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void postDelayed(Runnable r, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(r, ms);
    }

    public static TextView view(Context c) {
        TextView t = new TextView(c);
        t.setText("Ad");
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.DKGRAY);
        t.setBackgroundColor(0xFFE0E0E0);
        t.setMinHeight((int) (c.getResources().getDisplayMetrics().density * 60));
        t.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return t;
    }

    /** A placeholder of a feed ad: a tap runs onClick, the first time it is on screen runs onShow. */
    public static View view(Context c, Runnable onClick, Runnable onShow) {
        View v = view(c);
        v.setOnClickListener(x -> onClick.run());
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View x) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            public void onViewDetachedFromWindow(View x) {
            }
        });
        return v;
    }

    /** Puts a full-screen placeholder over the activity; a tap reports a click; onClose runs after showMillis. */
    public static View showFullScreen(Activity a, Runnable onClick, Runnable onClose) {
        if (a == null || a.isFinishing()) return null;
        ViewGroup root = a.findViewById(android.R.id.content);
        TextView v = view(a);
        v.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        v.setClickable(true);
        v.setOnClickListener(x -> { if (onClick != null) onClick.run(); });
        root.addView(v);
        postDelayed(() -> {
            ViewGroup p = (ViewGroup) v.getParent();
            if (p != null) p.removeView(v);
            if (onClose != null) onClose.run();
        }, showMillis);
        return v;
    }
}
