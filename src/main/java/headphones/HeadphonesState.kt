/*
 * The two headphone connection states that observeState emits.
 */
package headphones

enum class HeadphonesState {
    PLUGGED,
    UNPLUGGED
}
