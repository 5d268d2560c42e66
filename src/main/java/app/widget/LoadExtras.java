package app.widget;

/**
 * The size a native ad request asks for, in dp (-1: not given).
 */
public class LoadExtras {
    public int width = -1;
    public int height = -1;
}
