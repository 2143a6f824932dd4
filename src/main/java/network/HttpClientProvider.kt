package network

import okhttp3.OkHttpClient

/**
 * The app's one OkHttp client, made on first use.
 */
object HttpClientProvider {
    private val client: OkHttpClient by lazy { OkHttpClient() }

    fun client(): OkHttpClient = client
}
