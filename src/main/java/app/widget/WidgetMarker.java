/*
 * Interface that adds no members of its own beyond those of NameProvider.
 */
package app.widget;

public interface WidgetMarker extends NameProvider {
}
