package app.widget;

// The cloud storage's answer to a request.
public class ResponseHandler {
    public int statusCode;
}
