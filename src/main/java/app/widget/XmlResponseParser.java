/*
 * Turns an HTTP response into a result or an exception. A 2xx response goes to the success
 * handler, which is then returned; any other status becomes a ServerException filled from the
 * response and from any XML error body.
 */
package app.widget;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

public class XmlResponseParser<T> extends ResponseParser<T> {

    public ResponseHandler successParser;

    public XmlResponseParser(ResponseHandler successParser) {
        this.successParser = successParser;
    }

    @Override
    public T parse(HttpResponse response) {
        try {
            int statusCode = response.getCode();
            // Success means 200 through 299, so 204 succeeds and 304 takes the error path.
            boolean isSuccess = (statusCode >= 200) && (statusCode < 300);

            //成功
            if (isSuccess) {
                successParser.handle(response);
                // The handler itself is the result, cast unchecked to T, so T must match the
                // handler's type.
                return (T) successParser;
            }

            //捕获错误信息
            String errorMessage = response.getMessage();
            ServerException serverException = new ServerException(errorMessage);
            serverException.statusCode = statusCode;
            // The header value is only a default; a requestId found in the XML body replaces it
            // below.
            serverException.requestId = response.rawResponse.header("x-cos-request-id");
            InputStream content = response.getByteStream();
            if (content != null) {
                ErrorXmlHandler errorResponseHandler = new ErrorXmlHandler();
                try {
                    XmlParser.parse(content, errorResponseHandler);
                    // Only non-null fields from the error body override the defaults, so a partial
                    // body keeps the HTTP message and the header id.
                    if (errorResponseHandler.errorCode != null) {
                        serverException.errorCode = errorResponseHandler.errorCode;
                    }
                    if (errorResponseHandler.errorMessage != null) {
                        serverException.errorMessage = errorResponseHandler.errorMessage;
                    }
                    if (errorResponseHandler.requestId != null) {
                        serverException.requestId = errorResponseHandler.requestId;
                    }
                    if (errorResponseHandler.serviceName != null) {
                        serverException.serviceName = errorResponseHandler.serviceName;
                    }
                } catch (XmlPullParserException e) {
                    // A malformed error body becomes a SERVERERROR NetworkException, and a read
                    // failure becomes a POOR_NETWORK one, either in place of the ServerException.
                    throw new NetworkException(ErrorCode.SERVERERROR.code, e);
                } catch (IOException e) {
                    throw new NetworkException(ErrorCode.POOR_NETWORK.code, e);
                }
            }
            throw serverException;
        } catch (Throwable t) {
            // Every throwable, including the exceptions above, is rethrown unchanged; sneakyThrow
            // lets checked types pass without a throws clause.
            throw sneakyThrow(t);
        }
    }

    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
        throw (E) t;
    }
}
