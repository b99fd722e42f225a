/*
 * Declares the content server's two Retrofit calls. Each returns an unexecuted Call whose response
 * body comes back as a raw JsonObject.
 */
package api

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The quotes content server's API. */
interface ApiService {

    /** The banners of one type, e.g. {"banner_type": "Q"}. */
    @POST("banners")
    fun getBannerQuotes(@Body body: JsonObject): Call<JsonObject>

    @GET("categories.json")
    fun getCategories(): Call<JsonObject>
}
