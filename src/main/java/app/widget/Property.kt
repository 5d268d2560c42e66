package app.widget

interface Property<V> : ReflectCallable<V> {
    /** Returns `true` if this property has been declared `const`. */
    val isConst: Boolean
    /** Returns `true` if this property has been declared `lateinit`. */
    val isLateinit: Boolean

    interface GetterRef : CallableRef
}
