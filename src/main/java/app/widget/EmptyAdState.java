/*
 * Empty class with no fields or methods beyond the default constructor.
 */
package app.widget;

public class EmptyAdState {
}
