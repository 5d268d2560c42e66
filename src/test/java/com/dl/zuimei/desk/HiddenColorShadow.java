package com.dl.zuimei.desk;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Host-side shadow: the app's colours are hidden strings that stay blank here, so Color.parseColor gets "" and
 * would throw. A colour it cannot parse becomes a plain mid grey (readable on light and dark); others parse as usual.
 */
@Implements(Color.class)
public class HiddenColorShadow {
    static final int FALLBACK = 0xFF666666;

    @Implementation
    protected static int parseColor(String colorString) {
        try {
            return reflector(ColorReflector.class).parseColor(colorString);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            return FALLBACK;
        }
    }

    @ForType(Color.class)
    interface ColorReflector {
        @Static
        @Direct
        int parseColor(String colorString);
    }
}
