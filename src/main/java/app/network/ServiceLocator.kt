/*
 * Declares the translation endpoints and builds one Retrofit on a shared OkHttp client with
 * ten-second connect and read timeouts and a Gson converter. Each server interface is created from
 * it on first request and reused afterwards. The companion keeps the base URL setting and one
 * ServiceLocator; the URL is read only when that instance is built, so it must be set before the
 * first getInstance call, and later changes do not reach the existing instance.
 */
package app.network

import api.GdprMappingsApiService
import app.api.ConsentApi
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import java.util.concurrent.TimeUnit

/** The SDK's translation texts shared by all customers. */
interface GlobalTranslationsApi {
    /**
     * The body is returned raw, for the caller to parse.
     */
    @GET("translations/{language}")
    suspend fun fetchTranslations(@Path("language") language: String): Response<ResponseBody>
}

/** A customer's own translation texts for one config. */
interface CustomTranslationsApi {
    @GET("translations/{customerId}/{configId}/{language}")
    suspend fun fetchTranslations(
        @Path("customerId") customerId: String,
        @Path("configId") configId: String,
        @Path("language") language: String
    ): Response<ResponseBody>
}

/** Builds the SDK's server interfaces once, against the consent server at [baseUrl]. */
class ServiceLocator private constructor(baseUrl: String) {
    /**
     * Retrofit rejects a base URL that does not end in "/", so the setting must keep its trailing
     * slash.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Kotlin's lazy is synchronized by default, so each interface is created once even when first
     * requested from several threads.
     */
    private val consentApi: ConsentApi by lazy { retrofit.create(ConsentApi::class.java) }
    private val gdprApi: GdprMappingsApiService by lazy { retrofit.create(GdprMappingsApiService::class.java) }
    private val globalTranslationsApi: GlobalTranslationsApi by lazy { retrofit.create(GlobalTranslationsApi::class.java) }
    private val customTranslationsApi: CustomTranslationsApi by lazy { retrofit.create(CustomTranslationsApi::class.java) }

    fun consentApi(): ConsentApi = consentApi
    fun gdprApi(): GdprMappingsApiService = gdprApi
    fun globalTranslationsApi(): GlobalTranslationsApi = globalTranslationsApi
    fun customTranslationsApi(): CustomTranslationsApi = customTranslationsApi

    companion object {
        /** The consent server; a setting, read when the first instance is built. */
        @JvmStatic
        var baseUrl: String = "https://localhost:28443/osano/"

        /**
         * Volatile, so a thread that reads it outside the lock sees a fully built instance.
         */
        @Volatile private var instance: ServiceLocator? = null

        /**
         * The first check skips the lock once an instance exists; the second, inside the lock,
         * stops two racing threads from each building one.
         */
        @JvmStatic
        fun getInstance(): ServiceLocator =
            instance ?: synchronized(this) { instance ?: ServiceLocator(baseUrl).also { instance = it } }
    }
}
