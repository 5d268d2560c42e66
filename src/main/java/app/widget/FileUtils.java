/*
 * Static file helpers for picking a cache directory, writing a string to a temp file there, and
 * deleting files or directory trees. getStorageDir prefers a per-package folder on external
 * storage when asked and the storage state matches. It falls back to the context cache directory
 * and then to a path built from the package name. writeTempFile always writes to the same name in
 * that directory, so each call replaces the previous content.
 */
package app.widget;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class FileUtils {
    // Evaluated for their side effects only; the results are not kept.
    static {
        StringHelper.decode("");
    }

    public static File getStorageDir(Context context, boolean isExternal) {
        String state = "";
        try {
            // A NullPointerException from this call is swallowed, and state keeps its empty
            // initial value.
            state = Environment.getExternalStorageState();
        } catch (NullPointerException ignore) {
        }

        File storageDir = null;
        if (isExternal && StringHelper.decode("").equals(state)) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            File appSdCardDir = new File(new File(sdCardDir, StringHelper.decode("")), StringHelper.decode(""));
            File mediaDir = new File(appSdCardDir, context.getPackageName());
            File cacheDir = new File(mediaDir, StringHelper.decode(""));
            // The external folder is used only if it already exists or can be created; otherwise
            // the code falls back to the cache directory.
            if (cacheDir.exists() || cacheDir.mkdirs()) {
                storageDir = cacheDir;
            }
        }

        if (storageDir == null) {
            storageDir = context.getCacheDir();
        }

        if (storageDir == null) {
            final String cacheDirPath = StringHelper.decode("") + context.getPackageName() + StringHelper.decode("");
            storageDir = new File(cacheDirPath);
        }

        return storageDir;
    }

    /**
     * Directories go to deleteRecursively and a missing path counts as success. Anything that
     * exists but is neither a directory nor a plain file returns false.
     */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            return deleteRecursively(file);
        }
        if (!file.exists()) {
            return true;
        }
        return file.isFile() && file.delete();
    }

    public static boolean delete(String filePath) {
        // null or whitespace-only paths are treated as no file
        boolean isBlank = true;
        if (filePath != null) {
            for (int i = 0; i < filePath.length(); i++) {
                if (!Character.isWhitespace(filePath.charAt(i))) {
                    isBlank = false;
                    break;
                }
            }
        }
        return delete(isBlank ? null : new File(filePath));
    }

    /**
     * 返回存储路径
     */
    public static String getStoragePath() {
        // Always asks for external storage first, using the context held by AppContextHolder.
        return getStorageDir(AppContextHolder.Holder.INSTANCE.context, true).getAbsolutePath();
    }

    public static String writeTempFile(String content) {
        // 创建临时文件
        File tempFile = new File(getStorageDir(AppContextHolder.Holder.INSTANCE.getContext(), true) + File.separator +
                StringHelper.decode(""));
        // An IOException is only printed, and the path is returned either way.
        try {
            // 写入内容到临时文件
            FileWriter fileWriter = new FileWriter(tempFile);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(content);
            bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 获取临时文件路径
        return tempFile.getAbsolutePath();
    }

    /**
     * Returns false for null or a non-directory and true for a missing path. Children are deleted
     * depth first, and the first failure stops the walk and leaves the rest in place. Entries that
     * are neither file nor directory are skipped, so the final parent delete fails if any of them
     * remain.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        if (!file.isDirectory()) {
            return false;
        }

        File[] filesToDelete = file.listFiles();
        // listFiles gives null on an I/O error and an empty array for an empty directory; in both
        // cases only the directory itself is deleted.
        if (filesToDelete == null || filesToDelete.length == 0) {
            return file.delete();
        }
        for (File fileToDelete : filesToDelete) {
            if (fileToDelete.isFile()) {
                if (!fileToDelete.delete()) {
                    return false;
                }
            } else if (fileToDelete.isDirectory()) {
                if (!deleteRecursively(fileToDelete)) {
                    return false;
                }
            }
        }
        return file.delete();
    }
}
