/*
 * Builds OkHttp request bodies for multipart parts, and builds a Retrofit error Response for calls
 * that failed before any reply arrived.
 */
package com.example.magiceye.utils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call
import retrofit2.Response
import java.io.File

/**
 * Builds the bodies of multipart parts: an image file, or a plain text form field; and the failed
 * Response handed on when a call got no usable reply.
 */
object RetrofitUtils {

    fun fileToRequestBody(file: File): RequestBody {
        // The body reads the file when it is written out. A file deleted between this call and the
        // upload fails at send time, not here.
        return file.asRequestBody("image/*".toMediaTypeOrNull())
    }

    fun StringtoRequestBody(value: String): RequestBody {
        // A text/plain part, so the value goes up as a raw string rather than as JSON with quotes.
        return value.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    /**
     * For onFailure (no connection, a timeout, a reply that could not be parsed): a failed Response
     * with no body and status 0, whose message is the error, so the failure callbacks show their
     * generic message.
     */
    fun <T> noReply(call: Call<T>, t: Throwable): Response<T> {
        // Code 0 passes both checks in play: OkHttp's builder rejects only negative codes, and
        // Response.error rejects only 2xx codes. The request is taken from the call because build
        // requires one.
        val raw = okhttp3.Response.Builder().request(call.request()).protocol(Protocol.HTTP_1_1)
            .code(0).message(t.toString()).build()
        // An empty body, so any errorBody parsing downstream finds nothing to read.
        return Response.error("".toResponseBody(), raw)
    }
}
