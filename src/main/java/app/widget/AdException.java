/*
 * Checked exception that pairs an integer error code with a message object of any type, turned
 * into text on demand.
 */
package app.widget;

/**
 * Ad exception carrying an error code and message
 */
public class AdException extends Exception {

    public static final long serialVersionUID = 1L;

    public int errorCode;
    public Object errorMsg;

    public AdException(int errorCode, Object errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorMessage() {
        return errorMsg == null ? "" : errorMsg.toString();
    }

    @Override
    public String toString() {
        // String concatenation prints a null errorMsg as "null" here, unlike getErrorMessage,
        // which returns an empty string.
        return StringDecoder.decode("") + errorCode
                + StringDecoder.decode("") + errorMsg + "}";
    }
}
