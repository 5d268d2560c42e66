/*
 * Presenter with Object as its view type, which passes the view on to Presenter's constructor.
 */
package common.support.utils;

import app.widget.Presenter;

public class BasePresenter extends Presenter<Object> {
    public BasePresenter(Object view) {
        super(view);
    }
}
