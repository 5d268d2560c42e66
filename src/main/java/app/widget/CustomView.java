/*
 * A marker interface with no methods.
 */
package app.widget;

public interface CustomView {
}
