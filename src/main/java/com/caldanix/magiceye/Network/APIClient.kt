/*
 * Assembles the HTTP stack for the APIInterface endpoints: Gson in lenient mode, an OkHttp client
 * with request-line logging and long timeouts, and Retrofit bound to Base_URL.
 */
package com.caldanix.magiceye.Network

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIClient {


    var Base_URL = "https://backend.example/api/"

    /**
     * Computed on every access, so each read builds a fresh client and service rather than reusing
     * one.
     */
    val getClient: APIInterface
        get() {

            val gson = GsonBuilder()
                .setLenient()
                .create()

            val interceptor = HttpLoggingInterceptor()
            // Request lines only, so passwords in request bodies are not logged
            interceptor.level = HttpLoggingInterceptor.Level.BASIC


            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(15, TimeUnit.MINUTES)
                .writeTimeout(15, TimeUnit.MINUTES)
                .build()


            val retrofit = Retrofit.Builder()
                .baseUrl(Base_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()


            return retrofit.create(APIInterface::class.java)
        }
}
