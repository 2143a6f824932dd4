/*
 * Chooses the feedback form address from the app language: the Russian-language form for "ru", and
 * the default form otherwise.
 */
package app.data.stats;

import locale.LocaleRepository;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackUrlProvider {
    public final LocaleRepository localeRepository;

    public FeedbackUrlProvider(LocaleRepository localeRepository) {
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        this.localeRepository = localeRepository;
    }

    /**
     * Uses an exact equality check, so a value such as "ru-RU" gets the default form.
     */
    public final String feedbackUrl() {
        return Intrinsics.areEqual(this.localeRepository.getLanguage(), "ru") ? "https://forms.example/feedback-ru" : "https://forms.example/feedback";
    }
}
