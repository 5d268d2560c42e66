/*
 * Marker interface with no methods: the view type AppListPresenter is bound to.
 */
package app.widget;

public interface AppListView {
}
