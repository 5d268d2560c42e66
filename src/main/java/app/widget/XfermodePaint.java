/*
 * A Paint subclass whose constructors can install a PorterDuff transfer mode along with the usual
 * flags, and whose text locales stay as they are whatever setTextLocales is given.
 */
package app.widget;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public class XfermodePaint extends Paint {
    public XfermodePaint() {
    }

    public XfermodePaint(int flags) {
        super(flags);
    }

    /**
     * Each constructor that takes a mode builds its own PorterDuffXfermode, so no two paints share
     * one; the constructors without a mode leave the xfermode unset.
     */
    public XfermodePaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    public XfermodePaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
        // Text locales are deliberately ignored.
    }
}
