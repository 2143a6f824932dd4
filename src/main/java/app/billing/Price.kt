package app.billing

import android.content.Context
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

/**
 * One product of a paywall with its price (also named Product by the onboarding screens).
 */
class Price(val id: String, val priceMicros: Long, val currencyCode: String, val period: String) {

    /** The price in the user's locale, e.g. "$29.99" for 29 990 000 micros of USD. */
    fun format(context: Context): String {
        val format = NumberFormat.getCurrencyInstance(context.resources.configuration.locales[0])
        format.currency = Currency.getInstance(currencyCode)
        return format.format(BigDecimal.valueOf(priceMicros, 6))
    }
}
