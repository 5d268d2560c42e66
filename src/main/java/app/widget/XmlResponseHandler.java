/*
 * Runs the base handler's parsing, then parses the body as XML into a fresh ParsedData. XML parse
 * errors become a SERVERERROR NetworkException and I/O errors a POOR_NETWORK one.
 */
package app.widget;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class XmlResponseHandler extends ResponseHandler {
    public ParsedData parsedData;

    @Override
    public void parseResponse(HttpResponse httpResponse) throws NetworkException {
        super.parseResponse(httpResponse);
        parsedData = new ParsedData();
        try {
            XmlParser.parse(httpResponse.getByteStream(), parsedData);
        } catch (XmlPullParserException e) {
            throw new NetworkException(ErrorCode.SERVERERROR.code, e);
        } catch (IOException e) {
            throw new NetworkException(ErrorCode.POOR_NETWORK.code, e);
        }
    }
}
