/*
 * App widget bound to one WidgetEvent. update applies the background alpha and image, replaces the
 * animation container's child with a freshly inflated animation layout, and then starts an
 * asynchronous load of the configured photo as a bitmap into a YaoyaoleImageTarget that is given
 * this widget.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

public final class YaoyaoleWidget extends WidgetBase {

    @org.jetbrains.annotations.NotNull
    public final WidgetEvent event;

    public YaoyaoleWidget(@org.jetbrains.annotations.NotNull WidgetEvent event) {
        super(event);

        Preconditions.checkParameterNotNull(event, StringHelper.decode(""));

        this.event = event;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_yaoyaole;
    }

    @Override
    public int getBgColor() {
        return R.drawable.shape_widget_yaoyaole_root_bg;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public WidgetEvent getWidgetEvent() {
        return this.event;
    }

    @Override
    public void update() {

        Logger3.debug(StringHelper.decode("") + this.event.getConfig());

        applyBgAlpha();//设置背景色透明度
        applyBackground();//设置图片

        // Clearing first keeps repeated updates from stacking a new animation view beside the old
        // one.
        getViews().removeAllViews(R.id.item_widget_yaoyaole_anim2);

        // 处理图片
        final Context context = StringUtils.getContext("", AppContext2.Holder.INSTANCE);
        // The nested RemoteViews needs the app's package name to resolve its layout.
        final RemoteViews views = new RemoteViews(context != null ? context.getPackageName() : null,
                R.layout.item_widget_yaoyaole_anim);

        getViews().addView(R.id.item_widget_yaoyaole_anim2, views);

        final BaseConfig config = event.getConfig();
        
        // The config and the app holder are checked before use, so a missing one fails here and
        // not inside the image request.
        Preconditions.checkValueNotNull(config, StringHelper.decode(""));
        
        final String url = BaseConfig.ConfigStore.getPhotoImg(config);
        
        AppContext2 app = AppContext2.Holder.INSTANCE;
        
        Preconditions.checkValueNotNull(app, StringHelper.decode(""));
        
        ImageRequestBuilder<Bitmap> builder = ImageLoader.with(app.getContext()).asBitmap();
        
        builder.load(url);
        
        builder.apply(new ImageOptions().withDefaults());

        // The bitmap arrives after update returns; the target is handed this widget for that later
        // step.
        builder.into(new YaoyaoleImageTarget(YaoyaoleWidget.this));

    }
    

}
