/*
 * Abstract class with no members apart from a shared EMPTY anonymous instance.
 */
package app.widget;

public abstract class Placeholder {
    public static Placeholder EMPTY = new Placeholder() {
    };
}
