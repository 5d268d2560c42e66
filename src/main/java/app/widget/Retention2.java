/*
 * Enum of three retention-style levels, from SOURCE to RUNTIME.
 */
package app.widget;

public enum Retention2 {
    SOURCE,
    BINARY,
    RUNTIME
}
