/*
 * Three mode constants carrying no data of their own.
 */
package app.widget;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    LazyMode() {
    }
}
