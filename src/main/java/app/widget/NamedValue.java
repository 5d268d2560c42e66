/*
 * Anything that can report its name as a String through getName.
 */
package app.widget;

public interface NamedValue {
    String getName();
}
