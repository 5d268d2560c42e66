/*
 * Base for download progress events that carry an id and an int size. The subclasses add task
 * info, a file-exists flag or a slice's current byte count, and the Flagged variants add no
 * fields, so they differ from their parents only by type.
 */
package app.widget;

/**
 * Progress events of a download up to 2 GB (int sizes).
 */
public abstract class SmallFileTask extends Task {
    /**
     * Holds the total for slices and the file length for ExistingFile; at most Integer.MAX_VALUE,
     * which is 2,147,483,647.
     */
    public final int size;

    SmallFileTask(int id, int size) {
        super(id);
        this.size = size;
    }

    public static class WithInfo extends SmallFileTask {
        public final TaskInfo info;

        public WithInfo(int id, int total, TaskInfo info) {
            super(id, total);
            this.info = info;
        }
    }

    public static class ExistingFile extends SmallFileTask {
        public final boolean exists;

        /**
         * The length becomes the size field.
         */
        public ExistingFile(int id, boolean exists, int length) {
            super(id, length);
            this.exists = exists;
        }
    }

    public static class ExistingFileFlagged extends ExistingFile {
        /**
         * Same data as ExistingFile; callers tell the two apart only by type.
         */
        public ExistingFileFlagged(int id, boolean exists, int length) {
            super(id, exists, length);
        }
    }

    public static class Slice extends SmallFileTask {
        public final int current;

        /**
         * Current and total are both ints, so a slice of 512 at total 1024 means half done.
         */
        public Slice(int id, int current, int total) {
            super(id, total);
            this.current = current;
        }
    }

    public static class SliceFlagged extends Slice {
        /**
         * Same data as Slice; callers tell the two apart only by type.
         */
        public SliceFlagged(int id, int current, int total) {
            super(id, current, total);
        }
    }
}
