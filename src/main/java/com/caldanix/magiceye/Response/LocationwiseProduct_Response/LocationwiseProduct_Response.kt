/*
 * Holds one response: a message, a success flag and a list of products.
 */
package com.caldanix.magiceye.Response.LocationwiseProduct_Response

data class LocationwiseProduct_Response(
    val MSG: String,
    val Products: List<Product>,
    val Success: Boolean
)
