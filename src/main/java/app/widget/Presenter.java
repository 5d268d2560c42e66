package app.widget;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

// Base of the screens' presenters: holds the view (an activity, a fragment or a view interface).
public class Presenter<V> {
    public V view;

    public Presenter(V view) {
        this.view = view;
    }

    public Activity getActivity() {
        Object v = view;
        if (v instanceof Activity) return (Activity) v;
        if (v instanceof Fragment) return ((Fragment) v).getActivity();
        return null;
    }

    public Context getContext() {
        Activity activity = getActivity();
        return activity != null ? activity : AppContext2.instance.getContext();
    }
}
