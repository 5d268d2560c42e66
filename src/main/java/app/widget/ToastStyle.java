package app.widget;

// Look of the next app toast.
public final class ToastStyle {
    public static int textSize;
    public static int gravity;
    public static int xOffset;
    public static int yOffset;
}
