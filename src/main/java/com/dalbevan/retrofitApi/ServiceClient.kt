/*
 * Declares the backend endpoints as methods that each return an unexecuted Call<ResponseBody>, to
 * be run through RetrofitResponse.getWebServiceResponse. Every annotation carries an absolute URL,
 * so Retrofit uses it in place of the base URL set in RetrofitServiceGenerator. Authenticated
 * endpoints take the authorization header value as a string. Write endpoints take a map or a Gson
 * JsonObject as body, which the Gson converter serializes.
 */
package com.dalbevan.retrofitApi

import com.google.gson.JsonObject
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Implemented at runtime by Retrofit's create, which RetrofitServiceGenerator.createService calls.
 */
interface ServiceClient{
    /**
     * excludeLearning is added as a query parameter, so false yields excludeLearning=false in the
     * URL.
     */
    @GET("https://api-server.example/home")
    fun gethome(@Header("authorization") authorization: String,
                @Query("excludeLearning") excludeLearning: Boolean): Call<ResponseBody>

    @GET("https://api-server.example/onboard")
    fun getonboard(@Header("authorization") authorization: String): Call<ResponseBody>

    /**
     * No authorization header is sent. The map is written as a flat JSON object with one string
     * field per entry.
     */
    @POST("https://api-server.example/user/login")
    fun getlogin(@Header("Content-Type") contentType: String,
                 @Body fieldMap: Map<String, String>): Call<ResponseBody>

    /**
     * The parameter is a HashMap rather than a Map, so callers must pass that concrete type.
     */
    @POST("https://api-server.example/user/signup")
    fun getregister(@Header("Content-Type") contentType: String,
                 @Body fieldMap: HashMap<String,String>): Call<ResponseBody>

    /**
     * Posts to the bare user path, which putuser and getuser also address with other verbs.
     */
    @POST("https://api-server.example/user")
    fun getsignupfacebook(@Header("Content-Type") contentType: String,
                    @Body fieldMap: HashMap<String,String>): Call<ResponseBody>

    /**
     * Unauthenticated like login: only the body map is sent.
     */
    @POST("https://api-server.example/user/request-password-reset")
    fun request_password_reset(@Header("Content-Type") contentType: String,
                 @Body fieldMap: Map<String, String>): Call<ResponseBody>

    @POST("https://api-server.example/user/reset-password")
    fun reset_password(@Header("Content-Type") contentType: String,
                 @Body fieldMap: Map<String, String>): Call<ResponseBody>

    /**
     * The JsonObject is written as given, so only the fields the caller put in it are sent.
     */
    @PUT("https://api-server.example/user")
    fun putuser(@Header("authorization") authorization: String, @Header("Content-Type") contentType: String,
                     @Body body: JsonObject): Call<ResponseBody>

    /**
     * HTTP header names are case-insensitive, so this capitalized Authorization works like the
     * lowercase one used elsewhere. Retrofit URL-encodes the id into the path segment, and no body
     * is sent.
     */
    @DELETE("https://api-server.example/affirmations/{id}")
    fun delete_affirmation(@Header("Authorization") authorization: String, @Header("Content-Type") contentType: String,
                  @Path("id") postid: String): Call<ResponseBody>

    /**
     * The JsonObject body is serialized by the Gson converter registered in
     * RetrofitServiceGenerator.
     */
    @POST("https://api-server.example/collections")
    fun collections(@Header("authorization") authorization: String, @Header("Content-Type") contentType: String,
                    @Body body: JsonObject): Call<ResponseBody>

    /**
     * Same shape as delete_affirmation: the id goes in the path and there is no body.
     */
    @DELETE("https://api-server.example/collections/{id}")
    fun deletecollection(@Header("Authorization") authorization: String, @Header("Content-Type") contentType: String,
                           @Path("id") postid: String): Call<ResponseBody>

    /**
     * Same shape as delete_affirmation: the id goes in the path and there is no body.
     */
    @DELETE("https://api-server.example/reminders/{id}")
    fun delete_reminder(@Header("Authorization") authorization: String, @Header("Content-Type") contentType: String,
                           @Path("id") postid: String): Call<ResponseBody>

    @POST("https://api-server.example/reminders")
    fun setreminders(@Header("authorization") authorization: String, @Header("Content-Type") contentType: String,
                     @Body body: JsonObject): Call<ResponseBody>

    /**
     * Needs both a JsonObject body and the id path segment.
     */
    @PUT("https://api-server.example/reminders/{id}")
    fun editreminders(@Header("authorization") authorization: String, @Header("Content-Type") contentType: String,
                      @Body body: JsonObject, @Path("id") postid:String): Call<ResponseBody>

    /**
     * Header-only GET; RetrofitResponse wraps any array reply under jsonResponse.
     */
    @GET("https://api-server.example/reminders")
    fun getreminders(@Header("authorization") authorization: String): Call<ResponseBody>

    /**
     * Same path as putuser, read with GET.
     */
    @GET("https://api-server.example/user")
    fun getuser(@Header("authorization") authorization: String): Call<ResponseBody>

    @GET("https://api-server.example/affirmations/random")
    fun getrandom(@Header("authorization") authorization: String): Call<ResponseBody>

    @GET("https://api-server.example/media")
    fun getMedia(@Header("authorization") authorization: String): Call<ResponseBody>

    @GET("https://api-server.example/collections/my")
    fun collections_my(@Header("authorization") authorization: String): Call<ResponseBody>

    @GET("https://api-server.example/photos/default")
    fun default_(@Header("authorization") authorization: String): Call<ResponseBody>

    @GET("https://api-server.example/photos")
    fun photos(@Header("authorization") authorization: String): Call<ResponseBody>

    /**
     * The same path as the DELETE above, minus the id segment.
     */
    @POST("https://api-server.example/affirmations")
    fun affirmations(@Header("authorization") authorization: String, @Header("Content-Type") contentType: String,
                    @Body body: JsonObject): Call<ResponseBody>

//    id == affirmation id
    @POST("https://api-server.example/affirmations/{id}/affirmed")
    fun affirmed(@Header("authorization") authorization: String, @Header("Content-Type") contentType: String,
                     @Path("id") id: String): Call<ResponseBody>

//    id == collection id
    @GET("https://api-server.example/collections/{id}/affirmations?sort=newest")
    fun affirmation_new(@Header("authorization") authorization: String, @Header("Content-Type") contentType: String,
                     @Path("id") id: String): Call<ResponseBody>

    //    id == collection id
    @GET("https://api-server.example/collections/{id}/affirmations?sort=popular")
    fun affirmation_popular(@Header("authorization") authorization: String, @Header("Content-Type") contentType: String,
                         @Path("id") id: String): Call<ResponseBody>
}
