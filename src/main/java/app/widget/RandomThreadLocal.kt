/*
 * Each thread's first get() creates a new java.util.Random for that thread.
 */
package app.widget

import java.util.Random

class RandomThreadLocal : ThreadLocal<Any?>() {
    override fun initialValue(): Any {
        return Random()
    }
}
