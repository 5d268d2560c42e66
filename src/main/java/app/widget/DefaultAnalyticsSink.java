package app.widget;

/**
 * The ad events' sink: the analytics backend (Umeng).
 */
public class DefaultAnalyticsSink extends AnalyticsSink {
    public final AnalyticsBackend backend;

    public DefaultAnalyticsSink(AnalyticsBackend backend) {
        this.backend = backend;
    }
}
