package app.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

import java.util.List;

import org.json.JSONObject;

public final class MarketJumpTask implements Runnable {
    public final String packageName;
    public final Context context;
    public final DownloadEventModel eventModel;

    public MarketJumpTask(String pkg, Context ctx, DownloadEventModel model) {
        this.packageName = pkg;
        this.context = ctx;
        this.eventModel = model;
    }

    @Override
    public void run() {
        JSONObject extra = DownloadGlobals.getSettingsJson();
        JSONObject logJson = new JSONObject();
        try {
            // The first settings value is the key that decodes the authority, path and query name
            // that follow.
            String key = extra.optString("");
            String authority = DownloadUtils.decode(extra.optString(""), key);
            String path = DownloadUtils.decode(extra.optString(""), key);
            String param = DownloadUtils.decode(extra.optString(""), key);
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("https");
            builder.authority(authority);
            builder.appendPath(path);
            builder.appendQueryParameter(param, packageName);
            DownloadGlobals.httpClient.execute("GET", builder.build().toString(), null, new HttpCallback() {
                @Override
                public void onSuccess(String str) {
                    String urlResult = null;
                    String modelJson = null;
                    if (!TextUtils.isEmpty(str)) {
                        urlResult = MarketUtils.parseRedirectUrl(str);
                        if (!TextUtils.isEmpty(urlResult)) {
                            List<String> modelJsonList = Uri.parse(urlResult).getPathSegments();
                            if (modelJsonList.size() > 0) {
                                // Only the final segment is kept: for a redirect path a/b/c the
                                // value is c.
                                modelJson = modelJsonList.get(modelJsonList.size() - 1);
                            }
                            if (!TextUtils.isEmpty(modelJson)) {
                                Context ctx = context;
                                DownloadEventModel model = eventModel;
                                String pkg = packageName;
                                JSONObject json = new JSONObject();
                                try {
                                    // A normal return here skips both the market fallback and any
                                    // report.
                                    TTDelegateActivity.b(pkg, model.downloadId, modelJson);
                                    return;
                                } catch (Exception e) {
                                    // When the hand-off throws, the market page still opens, and
                                    // code 12 is reported with a fresh empty JSON object rather
                                    // than logJson.
                                    OpenResultHandler.handle(MarketUtils.openMarket(ctx, Uri.parse("market://details?id=" + pkg)), model, true);
                                    MarketUtils.reportResult(model, json, 12, 9, "market://details?id=" + pkg);
                                    return;
                                }
                            }
                        }
                    }
                    OpenResultHandler.handle(MarketUtils.openMarket(context, Uri.parse("market://details?id=" + packageName)), eventModel, true);
                    MarketUtils.reportResult(eventModel, logJson, 10, 9, "market://details?id=" + packageName);
                }

                @Override
                public void onFailure(Throwable th) {
                    OpenResultHandler.handle(MarketUtils.openMarket(context, Uri.parse("market://details?id=" + packageName)), eventModel, true);
                    // Records the throwable's message, or the literal text null when there is no
                    // throwable.
                    JsonUtils.put(logJson, "ttdownloader_message", th != null ? th.getMessage() : "null");
                    MarketUtils.reportResult(eventModel, logJson, 11, 9, "market://details?id=" + packageName);
                }
            });
        } catch (Exception e) {
            // Covers failures while reading settings or building and sending the request. These
            // are logged and reported as code 4 without opening a store page.
            com.bytedance.sdk.component.utils.mq.d(e);
            MarketUtils.reportResult(eventModel, logJson, 4, 9, "market://details?id=" + packageName);
        }
    }
}
