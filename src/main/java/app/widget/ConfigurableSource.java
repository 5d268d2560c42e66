/*
 * Joins Source and Configurable into one type; T is unused here.
 */
package app.widget;

public interface ConfigurableSource<T> extends Source, Configurable {
}
