package app.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the user has paid, read now or observed. The screens read it under several names;
 * all give the same state.
 */
class PaidStatus(private val state: StateFlow<Boolean>) {
    val value: Boolean get() = state.value

    fun value(): Boolean = state.value

    fun get(): Boolean = state.value

    fun observe(): Flow<Boolean> = state

    fun asFlow(): Flow<Boolean> = state

    fun toFlow(): Flow<Boolean> = state

    fun all(): Flow<Boolean> = state

    fun premiumFlow(): Flow<Boolean> = state
}
