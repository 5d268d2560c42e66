package app.widget;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the download task ids by target path.
 */
public class TaskRepositoryImpl implements TaskRepository {
    public final IdStore idStore = new IdStore();

    public boolean accepts(SliceInfo sliceInfo) {
        return sliceInfo != null && sliceInfo.total > 0;
    }

    public static class IdStore {
        final Map<String, Integer> ids = new HashMap<>();

        /** The task id of the path (the given id when the path has none yet). */
        public int findId(String path, int id) {
            Integer known = ids.get(path);
            if (known != null) return known;
            ids.put(path, id);
            return id;
        }
    }
}
