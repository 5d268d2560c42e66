/*
 * Marker interface that declares no methods.
 */
package app.widget;

public interface FragmentPresenterHost {
}
