/*
 * Abstract named task that delivers a result of type P to subclasses through onResult.
 */
package app.widget;

public abstract class AbstractCallback<P> extends NamedTask {

    public AbstractCallback(String name) {
        super(name);
    }

    public abstract void onResult(P result);

}
