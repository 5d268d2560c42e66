/*
 * Request that appends data to an object with POST and adds append and position query parameters;
 * validate runs the base checks, then rejects a request whose body is null.
 */
package app.widget;

import java.util.Map;

/**
 * 上传文件追加对象请求类
 */
public final class AppendObjectRequest extends BaseRequest {
    /**
     * 追加写入的起始位置
     */
    public long position;

    @Override
    public void validate() {
        // Any throwable from the base checks or the body test is rethrown unchanged through
        // sneakyThrow, so checked exceptions escape without a throws clause.
        try {
            super.validate();
            if (getBody() == null) {
                throw new NetworkException(ErrorCode.INVALID_ARGUMENT.code,
                        "Data Source must not be null");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public AppendObjectRequest() {
        super(null, null);
        this.position = 0;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public Map<String, String> getQueryParams() {
        // Both entries are written into the shared queryParams map on each call, overwriting
        // earlier values; append maps to null, and position maps to its decimal text, so 1024
        // gives the string 1024.
        queryParams.put("append", null);
        queryParams.put("position", String.valueOf(position));
        return queryParams;
    }

    @Override
    public RequestBody getBody() {
        return null;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
