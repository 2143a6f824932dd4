@file:JvmName("OptionalExtensions")

package optionals

import java.util.Optional

/** The value, or null when the optional is empty. */
fun <T> Optional<T>.orNull(): T? = orElse(null)
