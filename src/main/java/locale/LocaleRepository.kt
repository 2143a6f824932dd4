package locale

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import calm.meditation.mindfulness.base.Language
import prefs.Preference
import java.util.Locale

/**
 * The app language, a language code such as "en" or "ru" (the code of
 * calm.meditation.mindfulness.base.Language). It is the locale of every backend call and catalogue
 * query. Kept in SharedPreferences; until one is chosen, the device language is used.
 */
class LocaleRepository(context: Context) {

    private val appContext = context.applicationContext

    private val storedLocale = Preference(
        appContext.getSharedPreferences("locale", Context.MODE_PRIVATE),
        "app_locale",
        Locale.getDefault().language
    )

    /** The current locale, then each new one set through [setLocale]. */
    val localeSubject: BehaviorSubject<String> = BehaviorSubject.createDefault(storedLocale.get())

    fun getLocale(): String = storedLocale.get()

    fun getLanguage(): String = getLocale()

    fun getLocaleTag(): String = getLocale()

    fun observeLocale(): Observable<String> = localeSubject.distinctUntilChanged()

    fun languageFlow(): Flow<String> = observeLocale().asFlow()

    /** False when the locale is not one of the app's languages (the language screen opens). */
    fun isLocaleSupported(): Boolean = getLocale() in SUPPORTED_LANGUAGES

    fun setLocale(locale: String) {
        storedLocale.set(locale)
        localeSubject.onNext(locale)
    }

    /** The application context with its resources in the app language. */
    fun getContext(): Context {
        val configuration = Configuration(appContext.resources.configuration)
        configuration.setLocale(Locale(getLocale()))
        return appContext.createConfigurationContext(configuration)
    }

    fun getString(@StringRes resId: Int): String = getContext().getString(resId)

    private companion object {
        /** The codes of calm.meditation.mindfulness.base.Language. */
        val SUPPORTED_LANGUAGES = Language.values().map { it.code }.toSet()
    }
}
