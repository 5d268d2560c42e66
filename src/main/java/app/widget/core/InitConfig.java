/*
 * Start-up settings for the stats SDK, filled through the nested Builder. The constructor copies
 * listener, versionName, host and channel from a builder. There is no build method, so callers
 * chain the setters and then pass the builder to new InitConfig(builder).
 */
package app.widget.core;

// Start-up settings of the stats SDK.
public class InitConfig {
    public final InitListenerAdapter listener;
    public final String versionName;
    public final String host;
    public final String channel;

    /**
     * Any value never set on the builder arrives here as null.
     */
    public InitConfig(Builder builder) {
        listener = builder.listener;
        versionName = builder.versionName;
        host = builder.host;
        channel = builder.channel;
    }

    /**
     * Each setter stores its value and returns the same builder, so calls chain, for example new
     * Builder().host(h).channel(c).listener(l). A value set twice keeps the last call; unset
     * fields stay null and debug stays false.
     */
    public static class Builder {
        InitListenerAdapter listener;
        String versionName;
        String host;
        String appId;
        String channel;
        String secret;
        String extra;
        String packageName;
        boolean debug;

        public Builder listener(InitListenerAdapter listener) {
            this.listener = listener;
            return this;
        }

        public Builder versionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder secret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }
    }
}
