/*
 * Declares no members; only the implicit default constructor exists.
 */
package app.widget;

public class EmptyAdConfig {
}
