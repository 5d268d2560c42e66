/*
 * Marker interface tied to a ContentItem subtype; it declares no members.
 */
package app.widget;

public interface ContentHolder<T extends ContentItem> {
}
