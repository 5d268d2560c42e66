/*
 * Holds shared constant objects: boxed numbers used as keys compared by reference, reusable PointF
 * scratch points, an empty holder, a color-filter key and an empty Integer array.
 */
package app.widget;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface AnimationKeys {
    Integer ONE_INT = 1;
    Integer TWO_INT = 2;
    Integer THREE_INT = 3;
    Integer FOUR_INT = 4;

    /**
     * There is one static instance of each, shared by all users.
     */
    PointF TEMP_POINT_1 = new PointF();
    PointF TEMP_POINT_2 = new PointF();
    PointF TEMP_POINT_3 = new PointF();
    PointF TEMP_POINT_4 = new PointF();

    Float ZERO_FLOAT = 0f;

    PointF TEMP_POINT_5 = new PointF();

    ValueHolder NOOP_HOLDER = new ValueHolder();


    Float ONE_FLOAT = 1f;
    /**
     * Both aliases point at the same Float object as ZERO_FLOAT, so reference comparisons treat
     * all three as one key.
     */
    Float ZERO_FLOAT_ALT = ZERO_FLOAT;
    Float ZERO_FLOAT_ALT2 = ZERO_FLOAT_ALT;

    Float TWO_FLOAT = 2f;

    Float THREE_FLOAT = 3f;

    Float FOUR_FLOAT = 4f;

    Float FIVE_FLOAT = 5f;

    Float SIX_FLOAT = 6f;

    Float SEVEN_FLOAT = 7f;

    Float EIGHT_FLOAT = 8f;

    Float NINE_FLOAT = 9f;

    Float TEN_FLOAT = 10f;

    Float ELEVEN_FLOAT = 11f;

    Float TWELVE_FLOAT = 12f;


    Float TWELVE_POINT_ONE_FLOAT = 12.1f;

    Float THIRTEEN_FLOAT = 13f;

    Float FOURTEEN_FLOAT = 14f;

    ColorFilter BLANK_COLOR_FILTER = new ColorFilter();

    Integer[] EMPTY_INTEGER_ARRAY = new Integer[0];
}
