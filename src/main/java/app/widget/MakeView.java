/*
 * Declares an empty interface; implementers have no methods to supply.
 */
package app.widget;

public interface MakeView {
}
