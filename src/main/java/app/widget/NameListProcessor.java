/*
 * A ResultCallback whose subclasses must handle a list of names.
 */
package app.widget;

import java.util.ArrayList;

public abstract class NameListProcessor extends ResultCallback {
    public abstract void processNames(ArrayList<String> list);
}
