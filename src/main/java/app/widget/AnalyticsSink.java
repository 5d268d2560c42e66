package app.widget;

/**
 * Where EventTracker sends the ad events.
 */
public abstract class AnalyticsSink {
}
