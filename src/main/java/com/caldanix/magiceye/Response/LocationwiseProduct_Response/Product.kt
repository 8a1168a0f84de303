/*
 * Describes one product at a location; coordinates, price and timestamps are held as strings, and
 * flags as integers.
 */
package com.caldanix.magiceye.Response.LocationwiseProduct_Response

data class Product(
    val created_at: String,
    val id: Int,
    val isactive: Int,
    val is_submit: Int,
    val is_product_submit: Int,
    val latitude :String,
    val location_address: String,
    val location_id: String,
    val location_name: String,
    val longitude :String,
    val product_id: String,
    val product_image: String,
    val product_name: String,
    val product_description: String,
    val assigned_by: String,
    val check_points: Any,
    val price: String,
    val updated_at: String

)
