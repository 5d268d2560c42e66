/*
 * View contract that IconSetPresenter's view must satisfy: it can show a settings dialog.
 */
package app.widget;

public interface IconSetContract {
    void showSettingsDialog();
}
