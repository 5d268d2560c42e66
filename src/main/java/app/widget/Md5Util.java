package app.widget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

// Writes content to be uploaded into a cache file named by the MD5 of its key.
public final class Md5Util {
    public static String prepareFile(String key, String content) {
        try {
            File file = new File(AppContext2.instance.app.getCacheDir(), JsonUtils.md5Hex(String.valueOf(key)));
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
