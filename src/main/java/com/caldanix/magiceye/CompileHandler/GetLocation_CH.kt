/*
 * Location-lookup callbacks: success receives the nullable body, failure the whole Retrofit
 * Response.
 */
package com.caldanix.magiceye.CompileHandler

import retrofit2.Response

interface GetLocation_CH <Locations_Response> {
    fun getLocations_Success(data: Locations_Response?)
    fun getLocations_Failure(response: Response<Locations_Response>)
}
