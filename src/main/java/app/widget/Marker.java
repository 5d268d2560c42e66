/*
 * Interface that declares no methods, so implementing it adds a type and no behaviour.
 */
package app.widget;

public interface Marker {
}
