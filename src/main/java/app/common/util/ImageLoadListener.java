/*
 * Gives ImageOptions a name in this package and adds no members.
 */
package app.common.util;

public class ImageLoadListener extends app.widget.ImageOptions {
}
