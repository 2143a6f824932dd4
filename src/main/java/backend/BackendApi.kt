/*
 * Declares the content backend's GET endpoints as suspend functions for Retrofit, which turns each
 * call into a request relative to the base URL and decodes the body into the declared DTO or list.
 * Ids and keys fill the path templates, while locale and, for results, the score go into the query
 * string.
 */
package backend

import calm.meditation.mindfulness.backend.dto.FeelingsDto
import calm.meditation.mindfulness.backend.dto.MeditationsDto
import calm.meditation.mindfulness.backend.dto.MindfulnessDto
import calm.meditation.mindfulness.backend.dto.MindfulnessMeditationDto
import calm.meditation.mindfulness.backend.dto.PsychoDto
import calm.meditation.mindfulness.backend.dto.PsychoResultDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The content backend (Retrofit). Every call carries the locale of the content it asks for; an HTTP
 * error or an unreadable body is thrown to the caller.
 */
interface BackendApi {

    @GET("meditations")
    suspend fun getMeditations(@Query("locale") locale: String): List<MeditationsDto>

    /**
     * For example getMeditation(7, "en") requests meditations/7?locale=en.
     */
    @GET("meditations/{id}")
    suspend fun getMeditation(@Path("id") id: Long, @Query("locale") locale: String): MeditationsDto

    @GET("mindfulness")
    suspend fun getMindfulnesses(@Query("locale") locale: String): List<MindfulnessDto>

    @GET("mindfulness/{id}")
    suspend fun getMindfulness(@Path("id") id: Long, @Query("locale") locale: String): MindfulnessDto

    /**
     * Both ids fill the path, so getMindfulnessMeditation(2, 5, "en") requests
     * mindfulness/2/meditations/5?locale=en.
     */
    @GET("mindfulness/{mindfulnessId}/meditations/{meditationId}")
    suspend fun getMindfulnessMeditation(
        @Path("mindfulnessId") mindfulnessId: Long,
        @Path("meditationId") meditationId: Long,
        @Query("locale") locale: String
    ): MindfulnessMeditationDto

    /**
     * The questionnaire is looked up by a string key here, while its result below is looked up by
     * numeric id.
     */
    @GET("psycho/{key}")
    suspend fun getPsycho(@Path("key") key: String, @Query("locale") locale: String): PsychoDto

    /**
     * getPsychoResult(3, 12, "de") requests psycho/3/result?result=12&locale=de.
     */
    @GET("psycho/{id}/result")
    suspend fun getPsychoResult(
        @Path("id") psychoId: Long,
        @Query("result") result: Int,
        @Query("locale") locale: String
    ): PsychoResultDto

    @GET("feelings")
    suspend fun getFeelings(@Query("locale") locale: String): List<FeelingsDto>
}
