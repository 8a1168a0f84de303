/*
 * Product reply holding a Success flag, MSG text and a list of Data entries, which may be empty.
 */
package com.caldanix.magiceye.Response.ProductDetail_Response

data class ProductDetail_Response(
    val Data: List<Data>,
    val MSG: String,
    val Success: Boolean
)
