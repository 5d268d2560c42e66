/*
 * A property that can also be written, with a marker type for references to its setter.
 */
package app.widget

interface MutableProp<V> : Property<V> {
    interface SetterRef : CallableRef
}
