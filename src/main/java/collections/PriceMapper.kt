package collections

/**
 * MyTracker event name for a property update: the property keys joined with "_",
 * e.g. {"plan", "price"} gives "plan_price".
 */
fun toEventName(keys: Set<String>): String = keys.joinToString("_")
