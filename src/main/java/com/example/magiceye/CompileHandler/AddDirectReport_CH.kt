/*
 * Callbacks for the direct report request: the parsed body on success, the full Retrofit response
 * on failure.
 */
package com.example.magiceye.CompileHandler

import retrofit2.Response

interface AddDirectReport_CH<AddDirectReport_Response> {
    fun addDirectReport_Success(data: AddDirectReport_Response?)
    fun addDirectReport_Failure(response: Response<AddDirectReport_Response>)

}
