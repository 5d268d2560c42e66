/*
 * Three diagnostic levels: warning, error and hidden, in that ordinal order.
 */
package app.widget;

public enum DiagnosticLevel {
    WARNING,
    ERROR,
    HIDDEN
}
