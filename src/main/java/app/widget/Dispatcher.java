package app.widget;

import com.galbenex.bean.CorePreConfigRootModel;

// Posts start-up work to the main thread; holds the remote feature-switch config once loaded.
public final class Dispatcher {
    public static final Dispatcher instance = new Dispatcher();
    public static CorePreConfigRootModel config;

    public static final class Holder {
        public static final Dispatcher instance = Dispatcher.instance;
    }

    public void dispatch(Runnable task) {
        AppContext2.instance.handler.post(task);
    }
}
