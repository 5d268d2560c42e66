/*
 * Empty view contract that serves as HelpPresenter's view type; it declares no methods.
 */
package app.widget;

public interface HelpContract {
}
