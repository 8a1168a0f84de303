/*
 * Success and failure callbacks for the location-wise product request, generic over the response
 * type they carry.
 */
package com.caldanix.magiceye.CompileHandler

import retrofit2.Response

interface LocationwiseProduct_CH <LocationwiseProduct_Response> {
    fun  locationwiseProduct_Success(data: LocationwiseProduct_Response?)
    fun  locationwiseProduct_Failure(response: Response<LocationwiseProduct_Response>)
}
