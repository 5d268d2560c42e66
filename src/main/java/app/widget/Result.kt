/*
 * Holds either a plain success value or a Failure wrapping a Throwable in one field. Equality,
 * hashing and text form all follow that field.
 */
package app.widget

import java.io.Serializable

/**
 * Holds either a success value or a [Failure].
 */
@SinceKotlin("1.3")
class Result<T>(
    @JvmField
    var value: Any?
) : Serializable {

    override fun equals(other: Any?): Boolean = other is Result<*> && value == other.value
    /**
     * A null value hashes to 0 through Kotlin's null-safe hashCode extension.
     */
    override fun hashCode(): Int = value.hashCode()
    /**
     * A Failure prints through its own toString, so the text never reads Success(Failure(...)).
     */
    override fun toString(): String =
        when (value) {
            is Failure -> value.toString() // "Failure($exception)"
            else -> "Success($value)"
        }

    class Failure(
        @JvmField var exception: Throwable
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
