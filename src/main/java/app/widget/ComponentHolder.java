/*
 * Holds an owner, a class type and a boolean flag as public mutable fields, set together by the
 * constructor.
 */
package app.widget;

public class ComponentHolder {
    public ComponentOwner owner = null;
    public Class<?> type = null;
    public boolean flag = false;

    public ComponentHolder(ComponentOwner owner, Class<?> type, boolean flag) {
        this.owner = owner;
        this.type = type;
        this.flag = flag;
    }
}
