/*
 * Holds the language chosen on a selection screen and turns it into display rows: a header, then
 * one row per Language value, flagged when it matches the selection. Selecting toggles the choice,
 * and applying passes it to the locale repository.
 */
package calm.meditation.mindfulness.ui.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import locale.LocaleRepository
import c5.LanguageListItem
import c5.LanguageState
import calm.meditation.mindfulness.base.Language
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class LanguageViewModel(
    private val localeRepository: LocaleRepository
) : ViewModel() {

    val state = MutableStateFlow(LanguageState(locale = null))

    /**
     * The list is rebuilt on each state change and collected within viewModelScope's context.
     */
    val items: LiveData<List<LanguageListItem>> = state.map { state ->
        mutableListOf<LanguageListItem>().apply {
            add(LanguageListItem.HeaderItem)

            Language.values().map { LanguageListItem.LanguageItem(it, it == state.locale) }
                .let(::addAll)
        }
    }.asLiveData(viewModelScope.coroutineContext)

    fun selectLocale(locale: Language) {
        // Selecting the already selected locale clears the selection
        val newState = if (state.value.locale == locale) {
            LanguageState(locale = null)
        } else {
            LanguageState(locale)
        }

        state.value = newState
    }

    fun applyLocale(): Boolean {
        // With no selection the code "en" is passed; otherwise the enum's toString() is used.
        localeRepository.setLocale(state.value.locale?.toString() ?: "en")
        return true
    }
}
