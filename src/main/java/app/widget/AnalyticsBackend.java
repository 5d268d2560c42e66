package app.widget;

/**
 * The analytics SDK the ad events go to (Umeng, through MobclickAgent).
 */
public class AnalyticsBackend {
}
