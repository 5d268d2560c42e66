package app.widget;

import android.text.TextUtils;

public class FileNameBuilder {

    public String buildFileName(String url) {
        String extension;
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');

        // Keep the suffix only when the last dot is in the last path segment and near the end
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        } else {
            extension = "";
        }
        String fileName = UrlFileName.generate(url);
        if (!TextUtils.isEmpty(extension)) {
            return StringUtils.concat(fileName, ".", extension);
        } else {
            return fileName;
        }
    }
}
