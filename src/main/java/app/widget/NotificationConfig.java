package app.widget;

// Notification channel of the keep-alive service: a saved channel id (under channelIdKey) or the default one.
public final class NotificationConfig {
    public static final String channelIdKey = "notification_channel_id";
    public static final String defaultChannelId = "process_protect";
}
