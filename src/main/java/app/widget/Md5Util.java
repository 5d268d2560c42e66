package app.widget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// Writes content to be uploaded into a cache file named by the MD5 of its key.
public final class Md5Util {
    public static String prepareFile(String key, String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            File file = new File(AppContext2.instance.app.getCacheDir(), String.format("%032x", new BigInteger(1, digest)));
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            }
            return file.getAbsolutePath();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
