/*
 * Reads an HTTP response body in 256-byte chunks and feeds each chunk to a FrameParser. Each frame
 * it returns is decoded and passed to the listener, and the raw bytes can also be copied to
 * filePath. parse returns the StreamResult given to the constructor, not anything built from the
 * stream. I/O failures are wrapped in ResponseException.
 */
package app.widget;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FileStreamParser<T> extends ResponseParser<T> {
    public StreamResult converter;
    public MessageListener listener;
    public FrameParser parser;
    public String filePath;

    /**
     * listener is not set here. Without one, frames are still parsed and decoded but then dropped.
     */
    public FileStreamParser(StreamResult converter, String filePath) {
        this.converter = converter;
        parser = new FrameParser();
        this.filePath = filePath;
    }

    @Override
    public T parse(final HttpResponse<T> response) {
        HttpResponse.checkResponse(response);
        final InputStream inputStream = response.getByteStream();
        final byte[] buff = new byte[256];
       
        int size;
       
       String path = this.filePath;
       File file = null;
       FileOutputStream os = null;
        if (!TextUtils.isEmpty(path)) {
            file = new File(path);
            // Any existing file is deleted first so the copy starts empty. If createNewFile
            // returns false, os stays null and nothing is written, but parsing still goes ahead.
            if (file.exists()) {
                file.delete();
            }
            try {
                boolean success = file.createNewFile();
                if (success) {
                    os = new FileOutputStream(file);
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw new ResponseException(e);
            } 
        }
        
        try {
            // The loop ends when read returns -1 at the end of the stream.
            while ((size = inputStream.read(buff)) > 0) {
                final List<Frame> frames = parser.feed(buff, 0, size);
                if (null != os) {
                    os.write(buff, 0, size);
                }
                for (final Frame frame : frames) {
                    final ParsedMessage msg = FrameDecoder.decode(frame);
                    if (null != listener) {
                        listener.onMessage(msg);
                    }
                }
            }
            if (null != os) {
                os.close();
            }
            // This is an unchecked cast of the converter to the caller's type parameter.
            return (T) converter;
        } catch (IOException e) {
            e.printStackTrace();
            throw new ResponseException(e);
        }
    }
}
