/*
 * Callbacks for adding a report, with a nullable body or the raw Retrofit response.
 */
package com.example.magiceye.CompileHandler

import retrofit2.Response

interface AddReport_CH <AddReport_Response>{
    fun addReport_Success(data: AddReport_Response?)
    fun addReport_Failure(response: Response<AddReport_Response>)

}
