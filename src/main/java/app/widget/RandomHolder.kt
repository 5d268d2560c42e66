/*
 * Holds a ThreadLocal that gives each thread its own Random.
 */
package app.widget

class RandomHolder : BaseHolder() {
    val randomSource: RandomThreadLocal = RandomThreadLocal()
}
