/*
 * Holds one saved shop: its numeric id, name, address, location id, coordinates kept as strings,
 * and timestamps.
 */
package com.caldanix.magiceye.Response.AddShop_Response

data class Data(
    val created_at: String,
    val id: Int,
    val latitude: String,
    val location_address: String,
    val location_id: String,
    val longitude: String,
    val shop_name: String,
    val updated_at: String
)
