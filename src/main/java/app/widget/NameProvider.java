/*
 * Declares a single getLabel method that returns a text label.
 */
package app.widget;

public interface NameProvider {

    
    String getLabel();

}
