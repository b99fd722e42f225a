/*
 * Builds and caches the Retrofit for the content server, and rebuilds it whenever the remotely set
 * base URL changes. Callers go through getInstance.
 */
package api

import android.os.Handler
import android.os.Looper
import com.velrabex.app.config.RemoteConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one Retrofit for the quotes content server, whose address is the "quotesbaseurl"
 * setting.
 */
class ServiceProvider private constructor() {

    private var retrofit: Retrofit? = null

    fun getRetrofit(): Retrofit {
        val baseUrl = RemoteConfig.getString("quotesbaseurl", DEFAULT_BASE_URL)
        val current = retrofit
        // The cached instance is reused only while its URL equals the current setting. If the
        // setting moves from DEFAULT_BASE_URL to another address, the next call builds a new
        // instance and replaces the cache.
        if (current != null && current.baseUrl().toString() == baseUrl) {
            return current
        }
        // Responses are handled on the main thread, as Retrofit does on a device.
        val mainThread = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .callbackExecutor { mainThread.post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it }
    }

    companion object {
        const val DEFAULT_BASE_URL = "https://cdn.example/quotes/"

        @JvmField
        val instance = ServiceProvider()

        fun getInstance(): Retrofit = instance.getRetrofit()
    }
}
