package app.data.subscription

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import com.elrono.show.tdw.UserDto
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import prefs.Preference as PlaybackItem

internal class DeathWatcher(
    private val applicationToken: String,
    private val debugLogging: Boolean,
    private val appPrefix: String,
    private val appsFlyerUID: String
) {

    private val moshi = Moshi.Builder().build()

    /**
     * No replay and no buffer: emit suspends until the collector below takes the value, and with
     * no active subscriber an emitted value is dropped.
     */
    private val refreshSignal = MutableSharedFlow<Boolean>(0, 0, BufferOverflow.SUSPEND)

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and ErrorHandler swallows
     * any exception that escapes a launched coroutine.
     */
    private val scope =
        CoroutineScope(Dispatchers.Default + ErrorHandler() + SupervisorJob())

    private lateinit var prefs: SharedPreferences

    private var application: Application? = null

    private lateinit var uninstallToken: PlaybackItem<String>

    private lateinit var amplitudeId: PlaybackItem<String>

    private lateinit var lastAttemptFailed: PlaybackItem<Boolean>

    private var versionCode = 0

    private var appVersionName = ""

    /**
     * Holds a token passed to updateUninstallToken before initialize; initialize copies it into
     * prefs and marks the last attempt as failed so a send follows.
     */
    private var pendingUninstallToken: String? = null

    private lateinit var okHttpClient: OkHttpClient

    init {
        // The single collector handles signals one at a time, so sends never overlap and an
        // emitter waits while a send is running.
        scope.launch {
            try {
                refreshSignal.collect {
                    // Signals that arrive before initialize has set application are consumed
                    // without sending anything.
                    if (application != null) {
                        try {
                            sendUser(it)
                        } catch (_: Exception) {
                            // Ignore
                        }
                    }
                }
            } catch (_: Exception) {
                // Ignore
            }
        }
    }

    fun initialize(app: Application, amplitudeId: String?) {
        // Only the first call has an effect; an amplitudeId passed in later calls is ignored.
        if (this.application != null) return

        prefs = app.getSharedPreferences("tdw_prefs", Context.MODE_PRIVATE)

        application = app

        lastAttemptFailed = PlaybackItem(prefs, "tdw_attempt_failed", false)

        uninstallToken = PlaybackItem(prefs, "tdw_uninstall", "")

        pendingUninstallToken?.let {
            uninstallToken.value = it
            lastAttemptFailed.value = true
        }

        this.amplitudeId = PlaybackItem(prefs, "tdw_amplitude_id", "")

        // A null id is stored as an empty string, which sendUser turns back into null.
        this.amplitudeId.value = amplitudeId ?: ""

        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        val builder = OkHttpClient.Builder()
            .readTimeout(75, TimeUnit.SECONDS)
        if (debugLogging) {
            builder.addInterceptor(loggingInterceptor)
        }

        okHttpClient = builder.build()

        val packageInfo = app.packageManager?.getPackageInfo(app.packageName, 0)

        appVersionName = packageInfo?.versionName ?: "unknown"
        // toInt keeps only the low 32 bits of longVersionCode, so the major part of the version
        // code is lost.
        versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo?.longVersionCode?.toInt() ?: 0
        } else {
            @Suppress("DEPRECATION")
            packageInfo?.versionCode ?: 0
        }

        // This resends after a failed run or a pending token. For example, if the previous process
        // ended after three failed attempts, the flag is still true and a send starts at startup.
        if (lastAttemptFailed.value) {
            scope.launch {
                try {
                    refreshSignal.emit(false)
                } catch (_: Exception) {
                    // Ignore
                }
            }
        }
    }

    /**
     * Makes up to three attempts back to back with no delay. Any exception counts as a failure. A
     * success clears the persisted failure flag, and three failures set it so the next initialize
     * retries.
     */
    private suspend fun sendUser(refresh: Boolean) {
        var attempt = 0

        while (attempt < 3) {
            try {
                // For prefix "ab" and UID "123", uid becomes "ab:123". Empty stored values are
                // sent as null.
                val user = UserDto(
                    uid = "$appPrefix:$appsFlyerUID",
                    appToken = applicationToken,
                    version = appVersionName,
                    versionCode = versionCode,
                    isAndroid = true,
                    amplitudeUserId = amplitudeId.value.takeIf { it.isNotEmpty() },
                    token = uninstallToken.value.takeIf { it.isNotEmpty() },
                    activated = refresh
                )
                moshi.adapter(UserDto::class.java).toJson(user).toRequestBody(
                    "application/json".toMediaType()
                ).apply {
                    // The attempt counts as successful when sendRequest returns without throwing.
                    sendRequest(
                        okHttpClient, moshi,
                        "${backend.BackendHost.baseUrl}users",
                        debugLogging,
                        this
                    )
                }
                lastAttemptFailed.value = false
                return
            } catch (e: Exception) {
                // Failures are logged only when debugLogging is on, and are otherwise silent.
                if (debugLogging) {
                    Log.e(TAG, "Error in retrofit", e)
                }
            }
            attempt++
        }

        lastAttemptFailed.value = true
    }

    /**
     * Persists the new token and asks the collector for a send, or parks the token until
     * initialize runs.
     */
    fun updateUninstallToken(token: String) {
        if (this.application == null) {
            pendingUninstallToken = token
            return
        }

        uninstallToken.value = token

        scope.launch {
            try {
                refreshSignal.emit(false)
            } catch (_: Exception) {
                // Ignore
            }
        }
    }

    /**
     * Discards every uncaught coroutine exception, so background failures never reach the default
     * handler.
     */
    private class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Ignore
        }
    }

    companion object {
        private const val TAG = "DeathWatcher"
    }
}
