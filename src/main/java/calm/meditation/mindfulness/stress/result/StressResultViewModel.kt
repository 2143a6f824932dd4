package calm.meditation.mindfulness.stress.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ContentRepository
import calm.meditation.mindfulness.backend.dto.PsychoResultDto
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class StressResultViewModel(private val repository: ContentRepository) :
    ViewModel() {

    /**
     * Set only by the first recordScore call.
     */
    private var sessionId: Long = 0L

    // This Deferred object will help us wait for the score to be ready
    private val scoreDeferred = CompletableDeferred<Float>()

    private val _resultFlow = MutableStateFlow<PsychoResultDto?>(null)
    /**
     * Collectors receive nothing while the value is still the initial null.
     */
    val resultFlow: Flow<PsychoResultDto> = _resultFlow.filterNotNull().map { it }
    /** A failed fetch of the result, for the screen to tell. */
    val errors = MutableSharedFlow<Throwable>(0, 1, BufferOverflow.DROP_OLDEST)

    init {
        // Only this coroutine fetches the result; it runs once, when the ViewModel is created,
        // and waits until a score has been recorded.
        viewModelScope.launch {
            try {
                // Correctly wait for the score.
                val normalizedScore = scoreDeferred.await()
                if (!isActive) return@launch // Exit if the coroutine was cancelled

                // Rounds to the nearest whole number with halves going up, so 2.5 gives 3 and 2.4
                // gives 2. A NaN score throws here and ends in the catch below.
                val scaledScore = normalizedScore.roundToInt()
                val result = repository.fetchPsychoResult(sessionId, scaledScore)
                _resultFlow.value = result
            } catch (e: Exception) {
                errors.tryEmit(e)
            }
        }
    }

    /**
     * Provides the score for the fetch started in init.
     * It starts no coroutine itself, so calling it again does not cause a new fetch.
     */
    fun recordScore(sessionId: Long, score: Float) {
        // We only record the score if it hasn't been provided before.
        if (!scoreDeferred.isCompleted) {
            // sessionId must be assigned before complete(), because the init coroutine reads it
            // right after await() resumes.
            this.sessionId = sessionId
            scoreDeferred.complete(score)
        }
    }
}
