/*
 * OkHttp request body that assembles a multipart/form-data body in prepare(): each headers entry
 * becomes a text field, followed by the file part. Length, type and writing all delegate to that
 * built body, so prepare() must run before any of them. getName() computes the file's MD5 and
 * stores it under Content-MD5, so it must be called before prepare() for that field to be sent.
 */
package app.widget;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;

public class MultipartRequestBody extends RequestBody implements TimedEventListener, NamedValue, AdPreparer {
    /**
     * Insertion-ordered, so form fields are written in the order they were added.
     */
    public Map<String, String> headers = new LinkedHashMap<>();
    public UploadFileBody fileBody;
    public String partName;
    public String fileName;
    public MultipartBody multipartBody;

    @Override
    public void onEvent(ProgressListener listener) {
        if (this.fileBody != null)
            this.fileBody.progressListener = listener;
    }

    @Override
    public long getTimestamp() {
        long ts = 0;
        // 0 is returned when there is no file body or it has no source.
        if (this.fileBody != null && this.fileBody.source != null) {
            return this.fileBody.source.timestamp;
        }
        return ts;
    }

    @Override
    public String getName() {
        if (this.fileBody != null) {
            String md5 = this.fileBody.md5();
            headers.put("Content-MD5", md5);
            return md5;
        } else {
            return null;
        }
    }

    @Override
    public <T> void deliver(ResponseWrapper<T> response) {

    }

    @Override
    public long contentLength() {
        return multipartBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return multipartBody.contentType();
    }

    @Override
    public void prepare() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MediaType.parse("multipart/form-data"));
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        builder.addFormDataPart(this.partName, this.fileName, this.fileBody);
        multipartBody = builder.build();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try {
            multipartBody.writeTo(sink);
        } finally {
            if (this.fileBody.source != null) {
                Util.closeQuietly(this.fileBody.source);
            }
        }
    }
}
