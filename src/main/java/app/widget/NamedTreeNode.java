/*
 * Nodes expose a name and accept node lists to link before and after.
 */
package app.widget;

import java.util.List;

public interface NamedTreeNode {
    void linkChildren(List<NamedTreeNode> before, List<NamedTreeNode> after);

    String getName();
}
