package app.widget.support;

import app.core.widget.BaseView;
import app.widget.Presenter;

import com.dl.zuimei.desk.icon.ui.act.ThemeDetailActivity;

// Presenter of the theme detail: the screen both as detail view and as progress host.
public class ThemeDetailPresenter extends Presenter<DetailView> {
    public final BaseView behaviourInter;

    public ThemeDetailPresenter(ThemeDetailActivity activity) {
        super(activity);
        behaviourInter = activity;
    }

    public boolean checkAvailable() {
        return view != null && !((ThemeDetailActivity) view).isFinishing();
    }
}
