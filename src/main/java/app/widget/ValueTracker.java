/*
 * Declares an empty public class in this package, with no fields or methods.
 */
package app.widget;

public class ValueTracker {
}
