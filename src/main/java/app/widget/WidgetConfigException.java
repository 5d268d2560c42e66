/*
 * Checked exception that carries a single message string to callers.
 */
package app.widget;

//自定义异常类，异常类要继承Exception
public class WidgetConfigException extends Exception {

    public WidgetConfigException(String message) {
        super(message);
    }
}
