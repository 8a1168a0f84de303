/*
 * Reply body for product_add: created product, message and success flag.
 */
package com.caldanix.magiceye.Response.AddProduct_Response

data class AddProduct_Response(
    val data: Data,
    val msg: String,
    val success: Boolean
)
