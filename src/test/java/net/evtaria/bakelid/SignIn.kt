package net.evtaria.bakelid

import androidx.test.core.app.ApplicationProvider
import app.core.SessionManager
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.api.ApiStandIn

/** The seeded user of the stand-in's data file. */
const val SEEDED_PHONE = "09120000001"
const val SEEDED_PASSWORD = "secret1"

/** Signs a user in on the stand-in and keeps the session as the app does: "<token_type> <token>". */
fun signIn(api: ApiStandIn, phone: String = SEEDED_PHONE, password: String = SEEDED_PASSWORD) {
    val body = """{"phone":"$phone","password":"$password"}""".toRequestBody("application/json".toMediaType())
    val request = Request.Builder().url(api.baseUrl() + "auth/login-password").post(body).build()
    val json = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    SessionManager(ApplicationProvider.getApplicationContext())
        .saveToken(json["token_type"].asString + " " + json["token"].asString)
}
