/*
 * Lists the uploaded parts of one multipart upload with a GET. Validation requires a non-null
 * uploadId, which is also added as a query parameter.
 */
package app.widget;

import java.util.Map;

public final class ListMultipartRequest extends MultipartRequest {

    public String uploadId;

    @Override
    public void checkParameters() {
        // Any failure, including the NetworkException for a missing uploadId, propagates unchanged
        // through sneakyThrow to the caller, such as buildRequest.
        try {
            super.checkParameters();
            if(uploadId == null){
                throw new NetworkException(ErrorCode.INVALID_ARGUMENT.code, "uploadID must not be null");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public Map<String, String> getQueryString() {
        // Added only when present, into the shared queryParameters map, so repeated calls
        // overwrite the same key.
        if (uploadId != null) {
            queryParameters.put("uploadId", uploadId);
        }
        return queryParameters;
    }

    @Override
    public RequestBodySerializer getRequestBody() {
        return null;
    }

    @Override
    public int getPriority() {
        // Used by sendRequest as the upload-pool priority for multipart requests.
        return 3;
    }

    public ListMultipartRequest(String bucketName, String cosPath, String uploadId) {
        super(bucketName, cosPath);
        this.uploadId = uploadId;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
