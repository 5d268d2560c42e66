package app.widget;

public final class EmptyCallback implements StateListener {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    private EmptyCallback() {
    }

    @Override
    public final void onStateChanged(RequestState state) {

    }
}
