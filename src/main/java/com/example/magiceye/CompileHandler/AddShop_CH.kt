/*
 * Success and failure callbacks for adding a shop, generic over the response type.
 */
package com.example.magiceye.CompileHandler

import retrofit2.Response

interface AddShop_CH <AddShop_Response>{
    fun addShop_Success(data: AddShop_Response?)
    fun addShop_failure(response: Response<AddShop_Response>)

}
