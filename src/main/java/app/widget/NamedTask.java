/*
 * Holds a name that is set once, at construction.
 */
package app.widget;

public class NamedTask {
    public final String name;

    public NamedTask(String name) {
        this.name = name;
    }
}
