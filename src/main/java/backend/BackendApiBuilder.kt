package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the [BackendApi] client over the shared OkHttp client. Moshi finds the DTOs' own adapters
 * (`XxxDtoJsonAdapter` beside each `@JsonClass(generateAdapter = true)` DTO) by their names.
 */
class BackendApiBuilder(private val client: OkHttpClient) {

    fun build(): BackendApi {
        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()
        return Retrofit.Builder()
            .baseUrl(BackendHost.baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(BackendApi::class.java)
    }
}
