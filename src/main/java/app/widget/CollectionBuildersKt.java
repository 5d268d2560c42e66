/*
 * Static helpers that copy key-value pairs into a caller-supplied map and build an ArrayList from
 * varargs.
 */
package app.widget;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class CollectionBuildersKt {
    @NotNull
    public static final <K, V, M extends Map<? super K, ? super V>> M toMap(@NotNull Iterable<? extends KeyValuePair<? extends K, ? extends V>> pairs, @NotNull M destination) {
        Preconditions.checkParameterIsNotNull(pairs, "$this$toMap");
        Preconditions.checkParameterIsNotNull(destination, "destination");
        Preconditions.checkParameterIsNotNull(destination, "$this$putAll");
        Preconditions.checkParameterIsNotNull(pairs, "pairs");
        // Later pairs with an equal key overwrite earlier ones, as Map.put replaces; the filled
        // destination itself is returned.
        for (KeyValuePair<? extends K, ? extends V> pair : pairs) {
            destination.put(pair.first, pair.second);
        }
        return destination;
    }

    @NotNull
    public static final <T> ArrayList<T> arrayListOf(@NotNull T... elements) {
        Preconditions.checkParameterIsNotNull(elements, "elements");
        // No elements gives a fresh empty list; otherwise the array, wrapped in
        // ArrayCollectionView, is copied into the new list.
        return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(new ArrayCollectionView(elements, true));


    }
}
