package app.widget;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

public class ContentUriLoader implements ModelLoader<Uri, InputStream> {

    public final Context context;

    public ContentUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return SdkUtils.isSpecialUri(uri) && (!uri.getPathSegments().contains("video"));
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        if (!SdkUtils.isValidSize(width, height)) {
            return null;
        }
        return new LoadData<>(new UriModel(uri), ContentUriFetcher.create(context, uri, new ContentUriFetcher.Factory(context.getContentResolver())));
    }

    public static class ContentUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public ContentUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(LoaderRegistry loaderRegistry) {
            return new ContentUriLoader(context);
        }
    }
}
