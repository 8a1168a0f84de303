/*
 * Callbacks for a shop visit request, with a nullable body or the raw Retrofit response.
 */
package com.example.magiceye.CompileHandler

import retrofit2.Response

interface VisitShop_CH<VisitShop_Response> {
    fun visitShop_Success(data: VisitShop_Response?)
    fun visitShop_Failure(response: Response<VisitShop_Response>)
}
