/*
 * Info carrying a URL, a title and a validity check.
 */
package app.widget;

public interface ReadableInfo extends BaseInfo {
    String getUrl();

    String getTitle();

    boolean isValid();
}
