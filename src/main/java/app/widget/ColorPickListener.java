/*
 * Receives the result of a colour pick as one string.
 */
package app.widget;

public interface ColorPickListener {
    void onResult(String result);
}
