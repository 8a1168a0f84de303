/*
 * Callbacks for the product detail request: a nullable parsed body on success, the whole Retrofit
 * response on failure.
 */
package com.example.magiceye.CompileHandler

import retrofit2.Response

interface ProductDetail_CH <ProductDetail_Response>{
    fun prodctDetail_Success(data: ProductDetail_Response?)
    fun productDetail_Failure(response: Response<ProductDetail_Response>)
}
