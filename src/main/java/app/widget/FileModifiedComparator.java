/*
 * Sorts File objects by last-modified time, newest first, because rhs's time is compared against
 * lhs's.
 */
package app.widget;

import java.io.File;
import java.util.Comparator;

public class FileModifiedComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return Long.valueOf(((File)rhs).lastModified()).compareTo(((File)lhs).lastModified());
    }

    public FileModifiedComparator(FileCache cache) {}
}
