/*
 * Callback interface with two no-argument hooks, onStart and onComplete, that implementers fill
 * in.
 */
package app.widget;

public interface LifecycleCallback {

    void onStart();

    void onComplete();

}
