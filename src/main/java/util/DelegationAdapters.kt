package util

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/** The list the adapter shows now; null until a list is submitted. */
val <T : List<*>> ListDelegationAdapter<T>.currentItems: T?
    get() = items

/**
 * Hands the adapter a new list. The adapter is not notified: the caller dispatches the changes
 * (a DiffUtil result or notifyDataSetChanged).
 */
fun <T : List<*>> ListDelegationAdapter<T>.submit(list: T) {
    items = list
}
