/*
 * Two-level cache of CachedObject values, with a static in-memory HashMap in front of a private
 * SharedPreferences file. save puts the object in memory, Java-serializes it, turns the bytes into
 * text with a decoded charset name, URL-encodes that text and stores it under keyPrefix plus the
 * key. get reads memory first and, on a miss, reverses those steps from preferences and caches the
 * result. The static context must be assigned before any preference access.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObjectCacheStore {

    /**
     * No method in this class assigns it, and getPrefs fails while it is null.
     */
    public static Context context;

    public static final String prefName = StringDecoder2.decode("");
    public static final String keyPrefix = StringDecoder2.decode("");

    public static final ObjectCacheStore INSTANCE = new ObjectCacheStore();
    public static final Map<String, CachedObject> memoryCache = new HashMap<>();

    public final SharedPreferences getPrefs() {
        Context ctx = context;
        // With no context, checkInitialized runs, and if it returns, throw null raises a
        // NullPointerException.
        if (ctx == null) {
            Preconditions.checkInitialized();
            throw null;
        }
        SharedPreferences preferences = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Preconditions.checkNotNull(preferences, StringDecoder2.decode(""));
        return preferences;
    }

    /**
     * Reverses save: URL-decodes the stored text, turns it back into bytes with the decoded
     * charset and reads one object; a null object raises AdRuntimeException, and any failure is
     * rethrown unchanged through sneakyThrow.
     */
    public final CachedObject deserialize(String stringObj) {
        String decodedText = null;
        try {
            decodedText = URLDecoder.decode(stringObj, StringDecoder2.decode(""));

            Preconditions.checkNotNull(decodedText, StringDecoder2.decode(""));
            Charset charset = Charset.forName(StringDecoder2.decode(""));
            Preconditions.checkNotNull(charset, StringDecoder2.decode(""));
            byte[] bytes = decodedText.getBytes(charset);
            Preconditions.checkNotNull(bytes, StringDecoder2.decode(""));
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ObjectInputStream in = new ObjectInputStream(bais);

            CachedObject object = (CachedObject) in.readObject();
            if (object == null) {
                throw new AdRuntimeException(StringDecoder2.decode(""));
            }
            in.close();
            bais.close();
            return object;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public final void save(@NotNull String key, @NotNull CachedObject value) {
        Preconditions.requireNotNull(key, StringDecoder2.decode(""));
        Preconditions.requireNotNull(value, StringDecoder2.decode(""));
        // Memory is updated before serializing, so the object stays readable from memory in this
        // process even when the write to preferences fails.
        memoryCache.put(key, value);
        // Only IOException is swallowed, which leaves the preference value unchanged; unchecked
        // failures, such as a missing context, propagate.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(baos);
            out.writeObject(value);
            String byteStream = baos.toString(StringDecoder2.decode(""));
            String encodedText = URLEncoder.encode(byteStream, StringDecoder2.decode(""));
            out.close();
            baos.close();
            Preconditions.checkNotNull(encodedText, StringDecoder2.decode(""));
            String versionKey = keyPrefix + key;
            getPrefs().edit().putString(versionKey, encodedText).apply();
        } catch (IOException e) {
        }
    }

    @Nullable
    public final CachedObject get(@NotNull String key) {
        Preconditions.requireNotNull(key, StringDecoder2.decode(""));
        // A memory hit returns at once without reading preferences.
        CachedObject memoObj = memoryCache.get(key);
        if (memoObj == null) {
            String prefsKey = keyPrefix + key;
            String prefsObj = getPrefs().getString(prefsKey, null);
            // A missing or empty preference value means nothing is cached, so null is returned.
            if (TextUtils.isEmpty(prefsObj)) {
                return null;
            }
            CachedObject objCache = null;
            // Exceptions from deserialize are swallowed, so stored text that cannot be read yields
            // null instead of an exception.
            try {
                if (prefsObj != null) {
                    objCache = deserialize(prefsObj);
                } else {
                    Preconditions.checkInitialized();
                    throw null;
                }
            } catch (Exception e) {
            }
            // Only successful reads go into memory, so a failed read is tried again from
            // preferences on the next get.
            if (objCache != null) {
                memoryCache.put(key, objCache);
            }

            memoObj = objCache;
        }
        return memoObj;
    }
}
