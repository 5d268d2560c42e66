/*
 * Delegates response processing unchanged to ResponseHandler.
 */
package app.widget;

public final class PassThroughHandler extends ResponseHandler {
    @Override
    public void process(HttpResponse response) throws NetworkException {
        super.process(response);
    }
}
