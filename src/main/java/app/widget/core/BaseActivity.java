/*
 * Base screen with a fixed start-up order: layout, presenter, view binding, listeners, data.
 * Subclasses supply each step. The presenter is detached when the activity is destroyed.
 */
package app.widget.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.widget.BaseView;
import app.widget.ViewPresenter;

public abstract class BaseActivity extends FragmentActivity implements BaseView {
    public ViewPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The presenter is created after setContentView and before bindViews, so the binding and
        // data steps can already use it.
        presenter = createPresenter();
        bindViews();
        bindListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // createPresenter may return null, so detaching is skipped in that case.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void dismiss() {
        finish();
    }

    public abstract int getLayoutId();

    public abstract ViewPresenter createPresenter();

    public abstract void bindViews();

    public abstract void bindListeners();

    public abstract void initData();
}
