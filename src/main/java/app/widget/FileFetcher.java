package app.widget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

// Reads the bytes behind a URL or a file path; saves them as a file.
public class FileFetcher {
    public static byte[] fetch(String url) {
        try (InputStream in = url.startsWith("http") ? new URL(url).openStream() : new FileInputStream(url)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    public static String save(String url, File dir) {
        byte[] data = fetch(url);
        if (data == null) return null;
        dir.mkdirs();
        File file = fileFor(url, dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    // The file in dir that save keeps url's bytes in.
    public static File fileFor(String url, File dir) {
        return new File(dir, Integer.toHexString(url.hashCode()));
    }
}
