/*
 * Closed set of failure reasons, each with a numeric code and a short message. The constructor is
 * package-private, so callers compare these constants by identity, as AdLoadCallback does with
 * NO_FILL.
 */
package app.widget;

/**
 * Why an ad request failed.
 */
public final class AdErrorCode {
    public static final AdErrorCode NO_FILL = new AdErrorCode(1, "no fill");
    public static final AdErrorCode LOAD_ERROR = new AdErrorCode(2, "load error");
    public static final AdErrorCode FAILED = new AdErrorCode(3, "failed");
    public static final AdErrorCode WRONG_RESPONSE = new AdErrorCode(4, "wrong response");
    public static final AdErrorCode NETWORK_ERROR = new AdErrorCode(5, "network error");
    public static final AdErrorCode TOO_FREQUENT = new AdErrorCode(6, "too frequent");
    public static final AdErrorCode CONFIG_ERROR = new AdErrorCode(7, "config error");
    public static final AdErrorCode INVALID_CONFIG = new AdErrorCode(8, "invalid config");
    public static final AdErrorCode NO_INIT = new AdErrorCode(9, "sdk not started");
    public static final AdErrorCode NOT_READY = new AdErrorCode(10, "not ready");
    public static final AdErrorCode DAILY_LIMIT = new AdErrorCode(11, "daily limit");
    public static final AdErrorCode COUNT_LIMIT = new AdErrorCode(12, "count limit");
    public static final AdErrorCode FREQUENCY_LIMIT = new AdErrorCode(13, "frequency limit");
    public static final AdErrorCode BLOCKED = new AdErrorCode(14, "blocked");
    public static final AdErrorCode LOAD_EXCEPTION = new AdErrorCode(15, "load exception");
    /**
     * These three use the number itself as the code, unlike the small sequential codes above.
     */
    public static final AdErrorCode ERROR_2002 = new AdErrorCode(2002, "gdt 2002");
    public static final AdErrorCode ERROR_3001 = new AdErrorCode(3001, "gdt 3001");
    public static final AdErrorCode ERROR_5001 = new AdErrorCode(5001, "gdt 5001");
    /**
     * An alias of NO_FILL, so a check for NO_FILL also matches it and its text is 1 no fill.
     */
    public static final AdErrorCode ERROR_5004 = NO_FILL;
    public static final AdErrorCode OTHER = new AdErrorCode(99, "other");
    /**
     * The same object as OTHER, with code 99.
     */
    public static final AdErrorCode defaultError = OTHER;

    public final int code;
    public final String message;

    /**
     * Package-private, so only code in app.widget can add reasons.
     */
    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // Code, then message; for example, NO_FILL prints 1 no fill and ERROR_2002 prints 2002 gdt
        // 2002.
        return code + " " + message;
    }
}
