/*
 * Builds the networking stack and turns server errors into display text. provideLoggingInterceptor
 * and provideHeaderInterceptor feed provideOkHttpClient, getRetrofitInstance builds that client,
 * and getApiService creates the API from the Retrofit it returns. Both observeResponse overloads
 * parse the JSON error body as ErrorResponse and, on a 401, end the session through SessionManager
 * using the context stored in G.
 */
package net.evtaria.bakelid.di

import android.text.TextUtils
import app.api.ApiService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.core.SessionManager
import net.evtaria.bakelid.G
import net.evtaria.bakelid.model.ErrorResponse
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object AppModule {
    fun getRetrofitInstance(client: OkHttpClient.Builder): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("bakelid.baseUrl", "https://api.app.example/v1/api/"))
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun provideOkHttpClient(
        logging: HttpLoggingInterceptor,
        headers: Interceptor
    ): OkHttpClient.Builder {
        // Returns the builder unbuilt, so the client is only built inside getRetrofitInstance.
        return OkHttpClient.Builder()
            .addInterceptor(headers)
            .pingInterval(3, TimeUnit.SECONDS)
            .connectTimeout(85, TimeUnit.SECONDS)
            .readTimeout(85, TimeUnit.SECONDS)
            .writeTimeout(85, TimeUnit.SECONDS)
    }

    fun getApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    fun provideHeaderInterceptor(sessionManager: SessionManager) = Interceptor {
        val request = it.request().newBuilder()
        // The Authorization header is added only when the token is non-null and non-empty, but the
        // headers after it go on every request.
        if (!TextUtils.isEmpty(sessionManager.getToken())) {
            request.addHeader("Authorization", sessionManager.getToken().toString())
        }
        request.addHeader("Content-Type", "application/json")
        request.addHeader("Accept", "application/json")
        request.addHeader("role", "user")
        request.addHeader("Client-Device", "android")
        request.addHeader("Client-Version", 4.toString())
        it.proceed(request.build())
    }

    /**
     * For an HttpException other than 401, returns the body's message if it is non-empty. A 401
     * logs out instead, and every other case falls back to the fixed text.
     */
    fun observeResponse(e: Throwable?): String {
        try {
            if (e is HttpException) {
                val errBody = e.response()?.errorBody()
                val gson = Gson()
                val type = object : TypeToken<ErrorResponse>() {}.type
                val errorResponse = gson.fromJson<ErrorResponse>(errBody?.charStream(), type)
                if (e.code() != 401) {
                    if (!TextUtils.isEmpty(errorResponse?.message)) {
                        return errorResponse?.message!!
                    }
                } else {
                    // An unauthorized response ends the session
                    val sessionManager = SessionManager(G.appContext)
                    sessionManager.logout(G.appContext)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return "Unspecified error..."
    }

    fun observeResponse(t: ResponseBody, code: Int): String {
        try {
            val gson = Gson()
            val type = object : TypeToken<ErrorResponse>() {}.type
            // The body is parsed before the code is checked, so a body that fails to parse returns
            // the fallback without logging out, even on a 401.
            val response = gson.fromJson<ErrorResponse>(t.charStream(), type)
            when (code) {
                401 -> {
                    val sessionManager = SessionManager(G.appContext)
                    sessionManager.logout(G.appContext)
                }
                else -> {
                    return response?.message.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "Unspecified error..."
    }
}
