/*
 * Empty view contract for the app-picker screen; it declares no methods.
 */
package common.support.utils;

public interface SelectLocalAppView {
}
