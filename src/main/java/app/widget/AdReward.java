package app.widget;

/**
 * A loaded full-screen ad, ready to show.
 */
public interface AdReward {
    void show();
}
