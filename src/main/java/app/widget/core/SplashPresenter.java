/*
 * Adds nothing to Presenter; it only ties the presenter to a SplashActivity as its view.
 */
package app.widget.core;

import com.dl.zuimei.desk.icon.ui.act.SplashActivity;

import app.widget.Presenter;

// Presenter of the launcher screen.
public class SplashPresenter extends Presenter<SplashActivity> {
    public SplashPresenter(SplashActivity view) {
        super(view);
    }
}
