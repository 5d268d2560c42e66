/*
 * Contract with a no-argument prepare step and a generic wrapped-response delivery step.
 */
package app.widget;

public interface AdPreparer {

    void prepare();

    <T> void deliver(ResponseWrapper<T> responseWrapper);
}
