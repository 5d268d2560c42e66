/*
 * Marker interface with no methods to implement.
 */
package app.widget;

public interface BaseInfo {
}
