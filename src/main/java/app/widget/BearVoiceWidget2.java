/*
 * Builds the RemoteViews content for a bear voice widget. update() chooses between animation
 * layouts and a static background image using the static animating flag. It then attaches one
 * broadcast PendingIntent to three tap targets and builds an image request for the configured
 * photo with 12dp rounded corners. The flag is shared by every instance and is cleared after one
 * animated update, so later updates show the static image until something sets it again. The
 * constructor keeps the event, which supplies the widget id and config that update() reads.
 */
package app.widget;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

import org.jetbrains.annotations.NotNull;

public final class BearVoiceWidget2 extends WidgetBase {
    /**
     * Shared by all widget instances. When true, the next update() inflates the animation layouts
     * once and then resets the flag to false.
     */
    public static boolean animating;
    @NotNull
    public final WidgetEvent event;

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_bear_voice;
    }

    @Override
    public int getBgColor() {
        return R.drawable.widget_color_1016;
    }

    @Override
    public void update() {
        Logger.warn(StringHelper.getString("") + this.event.getConfig());
        applyBgAlpha();
        applyBackground();
        Logger.warn(StringHelper.getString("") + animating);
        if (animating) {
            // Removing the container's children before addView keeps repeated animated updates
            // from stacking copies of the animation layout.
            this.getViews().removeAllViews(R.id.item_widget_bear_voice_root);
            Context animContext = StringUtils.resolveContext("", AppContextHolder.Holder.instance);
            String animPackage = animContext != null ? animContext.getPackageName() : null;
            RemoteViews animView;
            animView = new RemoteViews(animPackage, R.layout.item_widget_bear_anim);
            this.getViews().addView(R.id.item_widget_bear_voice_root, animView);
            this.getViews().setViewVisibility(R.id.item_widget_bear_voice_pb_root, View.VISIBLE);
            this.getViews().setViewVisibility(R.id.item_widget_bear_voice_bg, View.GONE);
            // The progress container is cleared and refilled with the animated background layout,
            // while the static background view is hidden.
            this.getViews().removeAllViews(R.id.item_widget_bear_voice_pb_root);
            Context bgContext = StringUtils.resolveContext("", AppContextHolder.Holder.instance);
            String bgPackage = bgContext != null ? bgContext.getPackageName() : null;
            RemoteViews bgView;
            bgView = new RemoteViews(bgPackage, R.layout.item_widget_bear_anim_bg);
            this.getViews().addView(R.id.item_widget_bear_voice_pb_root, bgView);
            // Resetting here makes the animation one-shot: the next update() takes the static
            // branch unless the flag is set again.
            animating = false;
        } else {
            // Static state: shows the background image and hides the progress container that the
            // animated branch made visible.
            this.getViews().setImageViewResource(R.id.item_widget_bear_voice_bg, R.mipmap.bear_voice_bg1);
            this.getViews().setViewVisibility(R.id.item_widget_bear_voice_bg, View.VISIBLE);
            this.getViews().setViewVisibility(R.id.item_widget_bear_voice_pb_root, View.GONE);
        }

        String action = StringHelper.getString("");
        Intent receiverIntent = new Intent(action);
        receiverIntent.putExtra(StringHelper.getString(""), this.event.getWidgetId());
        receiverIntent.putExtra(StringHelper.getString(""), this.event.getConfig().getType());
        Application application = AppContextHolder.Holder.instance.application;
        Preconditions.checkNotNull(application, StringHelper.getString(""));
        // setPackage limits the broadcast to receivers in this application's own package.
        receiverIntent.setPackage(application.getPackageName());

        Context context = StringUtils.resolveContext("", AppContextHolder.Holder.instance);
        String sessionId = this.event.getConfig().sessionId;
        // A null session id adds 0. For example, widget id 7 with no session gives 7 +
        // key.hashCode() as the request code.
        int sessionHash = sessionId != null ? sessionId.hashCode() : 0;
        // Widgets and sessions with different ids get different request codes, so their
        // PendingIntents are separate. Otherwise FLAG_UPDATE_CURRENT would overwrite one widget's
        // extras with another's.
        int requestCode = this.event.getWidgetId() + sessionHash;
        String key = StringHelper.getString("");
        requestCode += key.hashCode();
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent with this
        // intent's widget id and type. FLAG_IMMUTABLE keeps the sender from changing them.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The same PendingIntent goes on the image, the static background and the progress view,
        // so a tap on any of them sends the identical broadcast.
        this.getViews().setOnClickPendingIntent(R.id.item_widget_bear_voice_img, pendingIntent);
        this.getViews().setOnClickPendingIntent(R.id.item_widget_bear_voice_bg, pendingIntent);
        this.getViews().setOnClickPendingIntent(R.id.item_widget_bear_voice_pb,pendingIntent);

        BaseConfig config = this.event.getConfig();
        Preconditions.checkNotNull(config, StringHelper.getString(""));
        String configImageUrl = BaseConfig.ConfigStore.getPhotoImg(config);

        ImageOptions baseOptions = new ImageOptions();
        // The 12dp corner radius is converted to pixels for the current screen density before it
        // is passed to CornerTransform.
        int radius = AppUtils.dpToPx(AppContextHolder.Holder.instance.getContext(), 12F);
        ImageOptions options = baseOptions.apply(new CornerTransform(radius), true);
        Preconditions.checkNotNull(options, StringHelper.getString(""));
        if (!TextFormatter.isValidUrl(configImageUrl, StringHelper.getString(""), false, 2)) {
            options = options.copy();
            Preconditions.checkNotNull(options, StringHelper.getString(""));
        }

        // The request is given the config's photo URL as its model, the rounded-corner options,
        // and a listener that holds this widget instance.
        ImageRequest request = ImageLoader.with(AppContextHolder.Holder.instance.getContext()).newRequest();
        request.model = configImageUrl;
        request.isModelSet = true;
        request.apply(options);
        request.setListener(new BearVoiceImageListener(this));
    }

    @Override
    @NotNull
    public WidgetEvent getWidgetEvent() {
        return this.event;
    }

    public BearVoiceWidget2(@NotNull WidgetEvent event) {
        super(event);
        Preconditions.checkParameterNotNull(event, StringHelper.getString(""));
        this.event = event;
    }
}
