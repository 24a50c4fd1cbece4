package com.dalbevan.testing

import com.dalbevan.utils.SharedPreferencesWrapper
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Test accounts on the backend stand-in, made and read over its own API, and a stored session as
 * the app keeps it after a log-in.
 */
object Accounts {

    private val client = OkHttpClient()
    /**
     * The counter keeps emails apart even when two calls read the same nanoTime.
     */
    private val count = AtomicInteger()
    private const val API = "https://api-server.example/"

    /**
     * An email that no earlier test used.
     */
    fun newEmail(): String = "user${System.nanoTime()}-${count.incrementAndGet()}@example.com"

    /**
     * Signs a new user up; answers the server's {token, user}.
     */
    fun signUp(name: String = "Test User", email: String = newEmail(), password: String = "secret1"): JSONObject =
        call("POST", "user/signup", null, JSONObject().put("name", name).put("email", email).put("password", password).put("deviceIdentifier", "test"))

    /**
     * A new user with a stored session (ACCESS_TOKEN and USER), as after a log-in; answers the
     * server's {token, user}.
     */
    fun storedSession(): JSONObject = signUp().also { store(it.getString("token"), it.getJSONObject("user")) }

    fun store(token: String, user: JSONObject) {
        val preferences = SharedPreferencesWrapper(RuntimeEnvironment.getApplication())
        preferences.saveString("ACCESS_TOKEN", token)
        preferences.saveString("USER", user.toString())
    }

    /**
     * A call on the backend's API with the user's token; answers its JSON, an array wrapped as
     * the app wraps it ({"jsonResponse": [...]}).
     */
    fun call(method: String, path: String, token: String?, body: JSONObject? = null): JSONObject {
        val request = Request.Builder().url(API + path)
            .method(method, body?.let { RequestBody.create(MediaType.get("application/json"), it.toString()) })
        // Sign-up has no token, so no authorization header.
        if (token != null) request.header("authorization", "Bearer $token")
        // The body is read whatever the status code, so an error's JSON comes back like any
        // answer; use closes the response.
        val text = client.newCall(request.build()).execute().use { it.body()!!.string() }
        // An array answer is wrapped so every caller gets a JSONObject.
        return if (text.trimStart().startsWith("[")) JSONObject().put("jsonResponse", org.json.JSONArray(text)) else JSONObject(text)
    }

    /**
     * The last password-reset code the mail stand-in delivered to the email (the backend's log).
     */
    fun mailedCode(email: String): String =
        File(Host.backendDir, "backend.log").readLines().last { it.startsWith("MAIL to=$email ") }.substringAfter("code=")
}
