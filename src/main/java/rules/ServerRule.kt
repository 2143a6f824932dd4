/*
 * Parses named rules from a server JSON object into one shared set and exposes them. Each
 * top-level key whose value is an object with a non-empty "k" becomes one rule: the key is the
 * name, "k" split on commas gives the key rules, and "v" gives the value. replaceRules clears the
 * set before parsing, while calling parseRules on its own only adds to it. The accessors return
 * null when CrashShieldHandler marks the object or class as crashing, or when a read throws.
 */
package rules

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArraySet

class ServerRule {
    private val name: String
    private val keyRules: List<String>
    private val value: String

    fun getName(): String? {
        return if (CrashShieldHandler.isObjectCrashing(this)) null else try {
            name
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            null
        }
    }

    fun getKeyRules(): List<String>? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        } else {
            return try {
                // Returns a new list, so callers cannot change the stored key rules.
                ArrayList(keyRules)
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, this)
                return null
            }
        }
    }

    fun getValue(): String? {
        return if (CrashShieldHandler.isObjectCrashing(this)) null else try {
            value
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            null
        }
    }

    private constructor(name: String, keyRules: List<String>, value: String) {
        this.name = name
        this.keyRules = keyRules
        this.value = value
    }

    companion object {
        /**
         * ServerRule does not override equals, so parsing the same key twice keeps two separate
         * entries.
         */
        private val rules: MutableSet<ServerRule> = CopyOnWriteArraySet()

        fun parseRules(rulesFromServer: JSONObject) {
            val iter: Iterator<String> = rulesFromServer.keys()
            while (iter.hasNext()) {
                val key: String = iter.next()
                // Keys whose values are not JSON objects are skipped.
                val jsonObject: JSONObject = rulesFromServer.optJSONObject(key) ?: continue
                val rule: String = jsonObject.optString("k")
                val value: String = jsonObject.optString("v")
                // For example, {"a":{"k":"x,y","v":"1"}} yields rule a with key rules [x, y] and
                // value 1; a missing "k" gives an empty string from optString, so that key is
                // skipped.
                if (!rule.isEmpty()) {
                    getRules()!!
                        .add(ServerRule(key, rule.split(","), value))
                }
            }
        }

        private fun getRules(): MutableSet<ServerRule>? {
            return if (CrashShieldHandler.isObjectCrashing(ServerRule::class.java)) null else try {
                rules
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, ServerRule::class.java)
                null
            }
        }

        /**
         * The result can contain null when getName returns null for a rule.
         */
        val names: Set<String?>
            get() {
                val names: MutableSet<String?> = HashSet()

                for (rule: ServerRule in getRules()!!) {
                    names.add(rule.getName())
                }
                return names
            }

        val copyOfRules: Set<ServerRule>
            get() {
                // Returns a snapshot, so later changes to the shared set do not show up in it.
                return HashSet(getRules()!!)
            }

        fun replaceRules(rulesFromServer: String) {
            try {
                getRules()!!.clear()
                parseRules(JSONObject(rulesFromServer))
            } catch (e: JSONException) {
                // malformed rules leave the set empty
            }
        }
    }
}
