package app.widget

import kotlin.jvm.functions.Function1

interface PropertyWithSetter<V> : ReadableProperty<V>, MutableProp<V> {
    /** The setter of this property. */
    val setter: SetterFunc<V>

    /** Represents a property setter. */
    interface SetterFunc<V> : MutableProp.SetterRef, Function1<V, Unit>
}
