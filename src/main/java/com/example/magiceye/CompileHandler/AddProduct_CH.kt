/*
 * Callbacks for adding a product, passing either a nullable body or the raw Retrofit response.
 */
package com.example.magiceye.CompileHandler

import retrofit2.Response

interface AddProduct_CH <AddProduct_Response>{
    fun addProduct_Success(data: AddProduct_Response?)
    fun addProduct_Failure(response: Response<AddProduct_Response>)
}
