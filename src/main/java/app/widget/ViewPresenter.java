/*
 * Presenter holding a view until detachView clears it; dismissView acts only while the view is set
 * and its activity exists and is not finishing.
 */
package app.widget;

import android.app.Activity;

public abstract class ViewPresenter<T extends BaseView> {
    public T view;

    public ViewPresenter(T view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void dismissView() {
        if (!isViewAttached()) {
            return;
        }
        view.dismiss();
    }

    public boolean isViewAttached() {
        return this.view != null
                && getActivity() != null
                && !getActivity().isFinishing();
    }

    public Activity getActivity() {
        return view.getActivity();
    }
}
