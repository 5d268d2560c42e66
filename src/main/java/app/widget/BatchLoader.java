package app.widget;

import java.util.List;

/**
 * Runs a full-screen waterfall for a batch request: a cached ad stays in the cache.
 */
public class BatchLoader extends DefaultLoader {
    @Override
    @SuppressWarnings("rawtypes")
    void start(LoadParams params, List sequence) {
        params.mode = 3;
        params.loadType = 2;
        params.index = 0;
    }
}
