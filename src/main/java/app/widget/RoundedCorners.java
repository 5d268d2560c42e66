/*
 * Passes the radius unchanged to CornerTransform and adds nothing of its own.
 */
package app.widget;

public class RoundedCorners extends CornerTransform {
    public RoundedCorners(int radius) {
        super(radius);
    }
}
