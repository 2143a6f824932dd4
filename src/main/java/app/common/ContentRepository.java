/*
 * Wraps the BackendApi content calls for meditations, mindfulness items, psycho tests and
 * feelings. Each call adds the locale, which is read from LocaleRepository at the moment of the
 * call. Every fetch method is a Kotlin suspend function seen from Java: it takes a Continuation
 * and returns either the result or the coroutine-suspended marker. That value comes back from the
 * backend call unchanged, and this class adds no caching or error handling.
 */
package app.common;

import calm.meditation.mindfulness.backend.dto.FeelingsDto;
import calm.meditation.mindfulness.backend.dto.MeditationsDto;
import calm.meditation.mindfulness.backend.dto.MindfulnessDto;
import calm.meditation.mindfulness.backend.dto.MindfulnessMeditationDto;
import calm.meditation.mindfulness.backend.dto.PsychoDto;
import calm.meditation.mindfulness.backend.dto.PsychoResultDto;

import java.util.Date;
import java.util.List;

import backend.BackendApi;
import locale.LocaleRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fetches content from the backend, passing the current locale with every request.
 */
public final class ContentRepository {

    /**
     * All requests go through this interface.
     */
    public final BackendApi backend;
    /**
     * Read on every fetch rather than stored, so a locale change applies to the next request
     * without rebuilding the repository.
     */
    public final LocaleRepository localeRepository;

    public ContentRepository(BackendApi backend, LocaleRepository localeRepository) {
        Intrinsics.checkNotNullParameter(backend, "backendInterface");
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        this.backend = backend;
        this.localeRepository = localeRepository;
        // Builds a Moshi instance with a Date adapter; the result is not kept.
        new com.squareup.moshi.Moshi.Builder().add(Date.class, new com.squareup.moshi.adapters.Rfc3339DateJsonAdapter()).build();
    }

    public final Object fetchMeditations(kotlin.coroutines.Continuation<? super List<MeditationsDto>> continuation) {
        return backend.getMeditations(localeRepository.getLocale(), continuation);
    }

    /**
     * The id is passed through without any range or existence check. The backend decides what an
     * unknown id returns.
     */
    public final Object fetchMeditation(long meditationId, kotlin.coroutines.Continuation<? super MeditationsDto> continuation) {
        return backend.getMeditation(meditationId, localeRepository.getLocale(), continuation);
    }

    public final Object fetchMindfulnesses(kotlin.coroutines.Continuation<? super List<MindfulnessDto>> continuation) {
        return backend.getMindfulnesses(localeRepository.getLocale(), continuation);
    }

    public final Object fetchMindfulness(long mindfulnessId, kotlin.coroutines.Continuation<? super MindfulnessDto> continuation) {
        return backend.getMindfulness(mindfulnessId, localeRepository.getLocale(), continuation);
    }

    /**
     * Both ids identify one meditation inside one mindfulness item, and they are sent in that
     * order.
     */
    public final Object fetchMindfulnessMeditation(long mindfulnessId, long meditationId,
                                                   kotlin.coroutines.Continuation<? super MindfulnessMeditationDto> continuation) {
        return backend.getMindfulnessMeditation(mindfulnessId, meditationId, localeRepository.getLocale(), continuation);
    }

    /**
     * This method always requests the "stress" test; no other kind can be requested through it.
     */
    public final Object fetchPsycho(kotlin.coroutines.Continuation<? super PsychoDto> continuation) {
        return backend.getPsycho("stress", localeRepository.getLocale(), continuation);
    }

    /**
     * psychoId and result are forwarded as given, so any scoring or validation of result happens
     * on the backend.
     */
    public final Object fetchPsychoResult(long psychoId, int result,
                                          kotlin.coroutines.Continuation<? super PsychoResultDto> continuation) {
        return backend.getPsychoResult(psychoId, result, localeRepository.getLocale(), continuation);
    }

    public final Object fetchFeelings(kotlin.coroutines.Continuation<? super List<FeelingsDto>> continuation) {
        return backend.getFeelings(localeRepository.getLocale(), continuation);
    }
}
