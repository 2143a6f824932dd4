package app.data.subscription

import android.util.Log
import com.elrono.show.tdw.UserResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * POSTs [body] to [url] and reads the stored user back. Throws on a failed call, an HTTP error or
 * an unreadable answer, so that the caller can try again.
 */
internal suspend fun sendRequest(
    client: OkHttpClient,
    moshi: Moshi,
    url: String,
    debug: Boolean,
    body: RequestBody
): UserResponse = withContext(Dispatchers.IO) {
    client.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
        val text = response.body?.string().orEmpty()
        if (debug) Log.d("DeathWatcher", "POST $url -> ${response.code} $text")
        if (!response.isSuccessful) throw IOException("POST $url failed: HTTP ${response.code}")
        moshi.adapter(UserResponse::class.java).fromJson(text) ?: throw JsonDataException("Empty answer from $url")
    }
}
