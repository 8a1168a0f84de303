/*
 * One product entry in the ProductDetail_Response.Data list, with price kept as text.
 */
package com.caldanix.magiceye.Response.ProductDetail_Response

data class Data(
    val assigned_by: String,
    val check_points: Any,
    val created_at: String,
    val id: Int,
    val isactive: Int,
    val location_id: String,
    val price: String,
    val product_description: String,
    val product_id: String,
    val product_image: String,
    val product_name: String,
    val updated_at: String
)
