/*
 * Declares two error-handling choices, OnErrorDiscard and OnErrorRecover, with no behavior
 * attached.
 */
package app.widget;

public enum ErrorPolicy {
    OnErrorDiscard,
    OnErrorRecover
}
