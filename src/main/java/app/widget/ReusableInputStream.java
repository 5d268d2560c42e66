package app.widget;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class ReusableInputStream extends InputStream {

    public static final Queue<ReusableInputStream> POOL = Pools.newQueue(0);

    public InputStream wrapped;

    public IOException pendingException;

    @NonNull
    public static ReusableInputStream obtain(@NonNull InputStream toWrap) {
        ReusableInputStream result;
        synchronized (POOL) {
            result = POOL.poll();
        }
        if (result == null) {
            result = new ReusableInputStream();
        }
        result.wrapped = toWrap;
        return result;
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() {
        int result;
        try {
            result = wrapped.read();
        } catch (IOException e) {
            pendingException = e;
            result = -1;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer) {
        int result;
        try {
            result = wrapped.read(buffer);
        } catch (IOException e) {
            pendingException = e;
            result = -1;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        int result;
        try {
            result = wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            pendingException = e;
            result = -1;
        }
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) {
        long result;
        try {
            result = wrapped.skip(byteCount);
        } catch (IOException e) {
            pendingException = e;
            result = 0;
        }
        return result;
    }

    public void release() {
        pendingException = null;
        wrapped = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }
}
