package app.widget;

// The custom icons were handed to the launcher.
public class DialogListener extends IconCustomTaskCallback {
}
