/*
 * Abstract ad base whose class loading triggers one StringDecoder2.decode call.
 */
package app.widget;

public abstract class AdBase {
    static {
        StringDecoder2.decode("");
    }

    public AdBase() {
    }
}
