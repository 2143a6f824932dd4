/*
 * Pops every back stack entry synchronously until none remain; the context must be an
 * AppCompatActivity or the cast throws.
 */
package app.data.stats

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class BackStackClearer(private val context: Context) {
    fun clearBackStack() {
        val fragmentManager = (context as AppCompatActivity).supportFragmentManager
        while (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate()
        }
    }
}
