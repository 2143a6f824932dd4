/*
 * Runs the content repository against a content server process started once for the whole class,
 * with the shared HTTP client and Robolectric's application context. Each test builds a fresh
 * repository for one locale and checks what its fetch calls return: meditations, a mindfulness
 * course, the stress test and its results, feelings, and an unknown id. The BeforeClass hook has
 * the server up before any test runs, and AfterClass stops it.
 */
package app.common

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.BackendApiBuilder
import backend.ContentServerProcess
import kotlinx.coroutines.runBlocking
import locale.LocaleRepository
import network.HttpClientProvider
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentRepositoryTest {

    /**
     * The locale is set before the repository is handed out, and each test expects the responses
     * in that locale.
     */
    private fun repository(locale: String) = ContentRepository(
        BackendApiBuilder(HttpClientProvider.client()).build(),
        LocaleRepository(ApplicationProvider.getApplicationContext()).apply { setLocale(locale) }
    )

    @Test
    fun meditationsAndOneByIdInTheLocale() = runBlocking {
        val repository = repository("ru")
        val meditations = repository.fetchMeditations()
        assertEquals(listOf(1L, 2L), meditations.map { it.id })
        assertEquals("ru", meditations[0].lang)

        val meditation = repository.fetchMeditation(2)
        assertEquals("Глубокий сон", meditation.title)
        // The expected URL is built on server.url, so it holds wherever the server runs.
        assertEquals(server.url + "audio/deep_sleep.mp3", meditation.musicUrl)
        // Fetches the image itself, checking that the URL resolves to a PNG rather than only that
        // it is set.
        HttpClientProvider.client().newCall(Request.Builder().url(meditation.imageUrl).build()).execute().use {
            assertEquals("image/png", it.header("Content-Type"))
        }
    }

    @Test
    fun mindfulnessCourseWithItsMeditations() = runBlocking {
        val repository = repository("en")
        val course = repository.fetchMindfulness(1)
        assertEquals(listOf("Day 1: The Breath", "Day 2: The Body", "Day 3: Letting Go"), course.meditations.map { it.title })
        assertEquals(course, repository.fetchMindfulnesses().first())
        assertEquals(1L, repository.fetchMindfulnessMeditation(1, 12).mindfulnessStepId)
    }

    @Test
    fun stressTestAndTheResultWhoseRangeHoldsTheScore() = runBlocking {
        val repository = repository("en")
        val psycho = repository.fetchPsycho()
        assertEquals(3, psycho.tests.size)
        assertEquals(2f, psycho.tests[0].last().weight)
        // The result is picked by the range that holds the score: 2 lands in the low range and 5
        // in the high one.
        assertEquals("Low stress", repository.fetchPsychoResult(psycho.id, 2).title)
        assertEquals("High stress", repository.fetchPsychoResult(psycho.id, 5).title)
    }

    @Test
    fun feelingsOfTheLocaleElseEnglish() = runBlocking {
        assertEquals("Alegría", repository("es").fetchFeelings()[0].name)
        // German gets the English names back, the fallback the test name describes.
        assertEquals(listOf("Joy", "Sadness"), repository("de").fetchFeelings().map { it.name })
    }

    @Test
    fun unknownItemFailsWithTheHttpError() = runBlocking {
        try {
            repository("en").fetchMeditation(99)
            fail("expected a 404")
        } catch (e: HttpException) {
            // The 404 surfaces as a Retrofit HttpException carrying the code, not as a null or
            // empty result.
            assertEquals(404, e.code())
        }
    }

    companion object {
        private lateinit var server: ContentServerProcess

        @BeforeClass @JvmStatic
        fun startServer() {
            server = ContentServerProcess()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
