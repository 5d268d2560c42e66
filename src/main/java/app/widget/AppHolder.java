package app.widget;

// Another name of the application context holder: points at AppContext2.
public final class AppHolder {
    public static final AppHolder instance = new AppHolder();
    public final AppContext2 app = AppContext2.instance;
}
