/*
 * Holds a name and a string value; the one-argument constructor keeps the default value from
 * StringHelper.decode.
 */
package app.widget;

public class NamedValue2 {
    public String name;
    public String value = StringHelper.decode("");

    public NamedValue2(String name) {
        this.name = name;
    }

    public NamedValue2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
