/*
 * Product record from the add-product reply; prices, ids and timestamps arrive as strings, only id
 * is numeric.
 */
package com.caldanix.magiceye.Response.AddProduct_Response

data class Data(
    val created_at: String,
    val id: Int,
    val location_id: String,
    val price: String,
    val product_description: String,
    val product_id: String,
    val product_image: String,
    val product_name: String,
    val updated_at: String,
    val check_points: String,
    val user_id: String
)
