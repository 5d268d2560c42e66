/*
 * Declares an empty interface. VipInfoCallback stores an instance of it.
 */
package app.widget;

public interface VipCallback {
}
