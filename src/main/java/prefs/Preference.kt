package prefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * One typed value stored under [key] in [preferences]. The type follows [default]: Boolean, Int,
 * Long, Float, String, or an enum (stored by constant name). Until a value is set, [get] returns
 * [default].
 */
class Preference<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val default: T
) {

    var value: T
        get() = get()
        set(value) = set(value)

    @Suppress("UNCHECKED_CAST")
    fun get(): T = when (default) {
        is Boolean -> preferences.getBoolean(key, default)
        is Int -> preferences.getInt(key, default)
        is Long -> preferences.getLong(key, default)
        is Float -> preferences.getFloat(key, default)
        is String -> preferences.getString(key, default) ?: default
        is Enum<*> -> preferences.getString(key, null)
            ?.let { name -> default.declaringJavaClass.enumConstants.firstOrNull { it.name == name } }
            ?: default
        else -> throw IllegalArgumentException("Unsupported preference type for $key")
    } as T

    fun set(value: T) {
        val editor = preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            is Enum<*> -> editor.putString(key, value.name)
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        }
        editor.apply()
    }

    fun isSet(): Boolean = preferences.contains(key)

    /**
     * Emits the current value, then each new value written under the key (by any holder of these
     * preferences).
     */
    fun asFlow(): Flow<T> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key) trySend(get())
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(get())
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()
}
