/*
 * Forwards app and ad events to Umeng's MobclickAgent, getting the Android context from
 * AppContextHolder. Nearly every static method funnels into logEventRaw with a kind string and up
 * to two labels. logEventRaw requires the shared static sink to be set, casts it to
 * DefaultAnalyticsSink and builds an attribute map from the non-empty labels. It then builds an
 * event id from a decoded prefix, the kind and the first label, and reports both. The one instance
 * method, onEvent, goes straight to MobclickAgent without looking at the sink.
 */
package app.widget;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Analytics bridge that reports events through Umeng.
 */
public final class EventTracker {
    /**
     * Eager singleton created when the class loads; it has no instance fields, so its only use is
     * as the receiver for onEvent(String, int).
     */
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    // Counts an app event (value: how many) in the analytics.
    public void onEvent(String event, int value) {
        // The count goes out as the event's string label through the three-argument MobclickAgent
        // call, so a value of 3 arrives as the label "3"; no attribute map is built and the sink
        // is not consulted.
        MobclickAgent.onEvent(AppContextHolder.instance.host.getContext(), event, String.valueOf(value));
    }

    /**
     * Shared, publicly assignable hook that gates every logEventRaw call; it must be installed
     * before any event can be reported.
     */
    public static AnalyticsSink sink;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Core path behind all the wrappers below: it gates on sink, collects k1 and k2 as attributes,
     * composes the event id and sends both in one MobclickAgent call; nothing is returned or
     * queued.
     */
    @JvmStatic
    public static final void logEventRaw(@Nullable String kind, @Nullable String k1, @Nullable String k2, @Nullable String tracking) {
        // While no sink is installed the event is dropped with no exception, so anything logged
        // before setup is lost.
        if (sink == null) {
            return;
        }

        AdConfigManager.getCachedConfig();

        // The static field is read once into a local so that the cast and the backend lookup work
        // on one value; if another thread clears sink between the check above and this read, the
        // branch below ends the call with an exception instead of a silent return.
        AnalyticsSink target = sink;
        if (target == null) {
            Checks.throwNpe();
            throw null;
        }
        // The prefix is decoded again on every call and goes first in the event id, ahead of the
        // kind.
        String trackingKey = StringDecoder.decode("");
        // Any installed sink that is not a DefaultAnalyticsSink makes this cast throw
        // ClassCastException on each log call.
        DefaultAnalyticsSink impl = (DefaultAnalyticsSink) target;

        // Non-empty labels are sent as event attributes.
        HashMap<String, String> params = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so either label may be left out; with both
        // missing the map stays empty and the event is still reported, just without attributes.
        if (!TextUtils.isEmpty(k1)) {
            params.put(StringPool.decode(""), k1);
        }
        if (!TextUtils.isEmpty(k2)) {
            params.put(StringPool.decode(""), k2);
        }
        AnalyticsBackend backend = impl.backend;
        // Event id: tracking prefix and kind, followed by the first label.
        String eventId = StringBuilders.appendAndBuild("", StringBuilders.newBuilder(trackingKey), kind);
        // A DefaultAnalyticsSink whose backend is null aborts the call with a NullPointerException
        // before anything reaches MobclickAgent, so the backend must be set as well as the sink.
        if (backend == null) {
            throw null;
        }
        // A null k1 becomes "" here because StringBuilder.append(null) would write the four
        // characters "null" into the id; so logAdShown("banner", null) yields an id ending in the
        // StringPool piece and "banner", while logNoFill's id ends right after that piece.
        MobclickAgent.onEvent(AppContextHolder.instance.host.getContext(),
                StringBuilders.newBuilder(eventId).append(StringPool.decode("")).append(k1 != null ? k1 : "").toString(), params);
    }

    /**
     * The kind wrappers from here on differ only in the decoded kind they pass; both labels go
     * through unchanged, so a null or empty label simply drops out of the attribute map.
     */
    @JvmStatic
    public static final void logKindA(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logKindB(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logKindC(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logKindD(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logKindE(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logKindF(@Nullable String k1, @Nullable String k2) {
        // Same two-label pattern; the kind is decoded on every call before logEventRaw runs.
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logKindG(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logKindH(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logKindI(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logKindJ(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logKindK(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logKindL(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logKindM(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logKindN(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logKindO(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logKindP(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    /**
     * Empty body: calling it reports nothing and touches no state.
     */
    @JvmStatic
    public static final void noOpA() {}

    /**
     * Passes null as the second label, so at most one attribute is sent and the id ends with k1.
     */
    @JvmStatic
    public static final void logEventLabel(@Nullable String k1) {
        logEventRaw(StringDecoder.decode(""), k1, null, null);
    }

    @JvmStatic
    public static final void logEventPair(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, null);
    }

    /**
     * The four NotNull parameters go to Checks.checkParameterIsNotNull in order p1 to p4 before
     * any logging; of them only p2 is then forwarded, as the second label alongside k1.
     */
    @JvmStatic
    public static final void logEventChecked(@Nullable String k1,
                                             @NotNull String p1,
                                             @NotNull String p2,
                                             @NotNull String p3,
                                             @NotNull String p4) {
        Checks.checkParameterIsNotNull(p1, StringDecoder.decode(""));
        Checks.checkParameterIsNotNull(p2, StringDecoder.decode(""));
        Checks.checkParameterIsNotNull(p3, StringDecoder.decode(""));
        Checks.checkParameterIsNotNull(p4, StringDecoder.decode(""));
        logEventRaw(StringDecoder.decode(""), k1, p2, "");
    }

    @JvmStatic
    public static final void noOpB() {}

    @JvmStatic
    public static final void logEventLabelB(@Nullable String k1) {
        logEventRaw(StringDecoder.decode(""), k1, null, null);
    }

    @JvmStatic
    public static final void logEventPairB(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    /**
     * Same checks and forwarding as logEventChecked, under its own decoded kind.
     */
    @JvmStatic
    public static final void logEventCheckedB(@Nullable String k1,
                                             @NotNull String p1,
                                             @NotNull String p2,
                                             @NotNull String p3,
                                             @NotNull String p4) {
        Checks.checkParameterIsNotNull(p1, StringDecoder.decode(""));
        Checks.checkParameterIsNotNull(p2, StringDecoder.decode(""));
        Checks.checkParameterIsNotNull(p3, StringDecoder.decode(""));
        Checks.checkParameterIsNotNull(p4, StringDecoder.decode(""));
        logEventRaw(StringDecoder.decode(""), k1, p2, "");
    }

    @JvmStatic
    public static final void noOpC() {}

    @JvmStatic
    public static final void logEventLabelC(@Nullable String k1) {
        // Single-label variant: k2 is null, so the map holds at most the k1 attribute.
        logEventRaw(StringDecoder.decode(""), k1, null, null);
    }

    @JvmStatic
    public static final void logEventPairC(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    /**
     * Same checks and forwarding as logEventChecked, under its own decoded kind.
     */
    @JvmStatic
    public static final void logEventCheckedC(@Nullable String k1,
                                             @NotNull String p1,
                                             @NotNull String p2,
                                             @NotNull String p3,
                                             @NotNull String p4) {
        Checks.checkParameterIsNotNull(p1, StringDecoder.decode(""));
        Checks.checkParameterIsNotNull(p2, StringDecoder.decode(""));
        Checks.checkParameterIsNotNull(p3, StringDecoder.decode(""));
        Checks.checkParameterIsNotNull(p4, StringDecoder.decode(""));
        logEventRaw(StringDecoder.decode(""), k1, p2, "");
    }

    @JvmStatic
    public static final void noOpD() {}

    @JvmStatic
    public static final void logEventLabelD(@Nullable String k1) {
        // Single-label variant; an empty k1 here leaves both the attribute map and the id suffix
        // empty.
        logEventRaw(StringDecoder.decode(""), k1, null, null);
    }

    @JvmStatic
    public static final void logEventPairD(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void noOpE() {}

    @JvmStatic
    public static final void logEventLabelE(@Nullable String k1) {
        logEventRaw(StringDecoder.decode(""), k1, null, null);
    }

    @JvmStatic
    public static final void logEventPairE(@Nullable String k1, @Nullable String k2) {
        // Same as logEventPair, with its own decoded kind.
        logEventRaw(StringDecoder.decode(""), k1, k2, null);
    }

    /**
     * The logEvent wrappers from F onward follow the logKind pattern: a decoded kind plus both
     * labels, passed through as given.
     */
    @JvmStatic
    public static final void logEventF(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventG(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventH(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventI(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventJ(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventK(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventL(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventM(@Nullable String k1, @Nullable String k2) {
        // Two-label wrapper; the same sink, cast and backend preconditions apply as for every
        // other call.
        logEventRaw(StringDecoder.decode(""), k1, k2, null);
    }

    @JvmStatic
    public static final void logEventN(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventO(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventP(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventQ(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventR(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventS(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventT(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventU(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventV(@Nullable String k1, @Nullable String k2) {
        // Two-label wrapper; both labels become attributes when non-empty.
        logEventRaw(StringDecoder.decode(""), k1, k2, null);
    }

    @JvmStatic
    public static final void logEventW(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventX(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventY(@Nullable String k1, @Nullable String k2) {
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    @JvmStatic
    public static final void logEventZ(@Nullable String k1, @Nullable String k2) {
        // Last of the decoded-kind wrappers; the literal-kind methods follow.
        logEventRaw(StringDecoder.decode(""), k1, k2, "");
    }

    // The ad events under the names the ad engine reports them by.
    public static void logAdRequest(@Nullable String k1, @Nullable String k2) {
        // The literal becomes the kind inside the event id, so changing it changes the id reported
        // to Umeng for every later call.
        logEventRaw("logAdRequest", k1, k2, "");
    }

    public static void logAdShown(@Nullable String k1, @Nullable String k2) {
        logEventRaw("logAdShown", k1, k2, "");
    }

    public static void logCachedAd(@Nullable String k1, @Nullable String k2) {
        logEventRaw("logCachedAd", k1, k2, "");
    }

    public static void logError(@Nullable String k1, @Nullable String k2) {
        logEventRaw("logError", k1, k2, "");
    }

    public static void logEventResult(@Nullable String k1, @Nullable String k2) {
        logEventRaw("logEventResult", k1, k2, "");
    }

    public static void logFailure(@Nullable String k1, @Nullable String k2) {
        logEventRaw("logFailure", k1, k2, "");
    }

    public static void trackClick(@Nullable String k1, @Nullable String k2) {
        // The ad interaction wrappers from here down use the same pattern, with the kind taken
        // from the method's literal.
        logEventRaw("trackClick", k1, k2, "");
    }

    public static void trackClose(@Nullable String k1, @Nullable String k2) {
        logEventRaw("trackClose", k1, k2, "");
    }

    public static void trackError(@Nullable String k1, @Nullable String k2) {
        logEventRaw("trackError", k1, k2, "");
    }

    public static void trackLoadFail(@Nullable String k1, @Nullable String k2) {
        logEventRaw("trackLoadFail", k1, k2, "");
    }

    public static void trackLoaded(@Nullable String k1, @Nullable String k2) {
        logEventRaw("trackLoaded", k1, k2, "");
    }

    public static void trackRenderSuccess(@Nullable String k1, @Nullable String k2) {
        logEventRaw("trackRenderSuccess", k1, k2, "");
    }

    public static void trackRequest(@Nullable String k1, @Nullable String k2) {
        logEventRaw("trackRequest", k1, k2, "");
    }

    public static void trackShow(@Nullable String k1, @Nullable String k2) {
        logEventRaw("trackShow", k1, k2, "");
    }

    public static void trackShown(@Nullable String k1, @Nullable String k2) {
        logEventRaw("trackShown", k1, k2, "");
    }

    public static void trackSkip(@Nullable String k1, @Nullable String k2) {
        logEventRaw("trackSkip", k1, k2, "");
    }

    public static void trackVideoInit(@Nullable String k1, @Nullable String k2) {
        logEventRaw("trackVideoInit", k1, k2, "");
    }

    public static void trackVideoReady(@Nullable String k1, @Nullable String k2) {
        logEventRaw("trackVideoReady", k1, k2, "");
    }

    public static void trackVideoStart(@Nullable String k1, @Nullable String k2) {
        // As with the other literal wrappers, k1 goes into both the id and the attributes, and k2
        // only into the attributes.
        logEventRaw("trackVideoStart", k1, k2, "");
    }

    /**
     * Passthrough for callers that supply their own kind, under the same sink and label rules as
     * the named wrappers.
     */
    public static void logEvent(@Nullable String kind, @Nullable String k1, @Nullable String k2, @Nullable String tracking) {
        logEventRaw(kind, k1, k2, tracking);
    }

    public static void logRequest(@Nullable String k1) {
        // Only one label is available here, so at most one attribute is sent.
        logEventRaw("logRequest", k1, null, "");
    }

    public static void logNoFill() {
        // With both labels null the attribute map is empty and the id ends right after the
        // StringPool piece.
        logEventRaw("logNoFill", null, null, "");
    }

    public static void trackCursorSwitch() {
        // Takes no labels, so like logNoFill it reports the kind alone with no attributes.
        logEventRaw("trackCursorSwitch", null, null, "");
    }

    public static void trackPositionMismatch() {
        // Label-free like trackCursorSwitch; each call still needs an installed sink to be
        // reported.
        logEventRaw("trackPositionMismatch", null, null, "");
    }
}
