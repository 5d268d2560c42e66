/*
 * Immutable event records, each carrying a task id handed to Task and a long byte count in size.
 * Subclasses add a TaskInfo, an exists flag, or a current position. The Flagged subclasses add no
 * fields, so receivers tell them apart by type alone.
 */
package app.widget;

/**
 * Progress events of a download over 2 GB (long sizes).
 */
public abstract class LargeFileTask extends Task {
    public final long size;

    LargeFileTask(int id, long size) {
        super(id);
        this.size = size;
    }

    public static class WithInfo extends LargeFileTask {
        public final TaskInfo info;

        public WithInfo(int id, long total, TaskInfo info) {
            super(id, total);
            this.info = info;
        }
    }

    public static class ExistingFile extends LargeFileTask {
        public final boolean exists;

        public ExistingFile(int id, boolean exists, long length) {
            super(id, length);
            this.exists = exists;
        }
    }

    public static class ExistingFileFlagged extends ExistingFile {
        public ExistingFileFlagged(int id, boolean exists, long length) {
            super(id, exists, length);
        }
    }

    public static class Slice extends LargeFileTask {
        /**
         * A long keeps positions past int range: 3,221,225,472 bytes exceeds 2,147,483,647.
         */
        public final long current;

        public Slice(int id, long current, long total) {
            super(id, total);
            this.current = current;
        }
    }

    public static class SliceFlagged extends Slice {
        public SliceFlagged(int id, long current, long total) {
            super(id, current, total);
        }
    }
}
