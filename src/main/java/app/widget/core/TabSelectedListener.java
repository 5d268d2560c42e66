/*
 * Adds nothing; it is TitleTabSelectedListener under this package's name.
 */
package app.widget.core;

import app.widget.TitleTabSelectedListener;

public class TabSelectedListener extends TitleTabSelectedListener {
}
