/*
 * Holds several sets of string keys for an interceptor. joinSorted turns one set into a single
 * semicolon-separated string in natural sort order.
 */
package app.widget;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class SetJoiner implements Interceptor {

  public Set<String> selectedKeys = new HashSet<String>();
  public Set<String> pendingKeys = new HashSet<String>();
  public Set<String> ignoredKeys = new HashSet<String>();
  public Set<String> loadedKeys = new HashSet<String>();
  public Map<String, List<String>> groups;
  public String label;

  public <T> void report(RequestCall<T> call, NameProvider nameProvider, String name) {
  }

  // Joins the keys in sorted order, separated by semicolons
  public final String joinSorted(Set<String> keys) {
    if (keys == null) {
      return "";
    }

    StringBuilder builder = new StringBuilder();
    // Copying into a TreeSet makes the output independent of HashSet iteration order, so
    // {"b","a","c"} gives "a;b;c", while a null set gives "".
    keys = new TreeSet<String>(keys);
    for (String key : keys) {
      // A separator goes before each key except the first, which is detected by the builder still
      // being empty.
      if (!XmlParser.isEmpty(builder.toString())) {
        builder.append(";");
      }
      builder.append(key);
    }

    return builder.toString();
  }
}
