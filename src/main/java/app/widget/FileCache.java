/*
 * Empty class with no fields or methods.
 */
package app.widget;

public class FileCache {
}
