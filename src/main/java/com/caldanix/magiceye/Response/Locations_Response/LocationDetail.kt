/*
 * Describes one location entry; isactive and is_submit are integers, while coordinates and
 * product_id are held as strings rather than numbers.
 */
package com.caldanix.magiceye.Response.Locations_Response

data class LocationDetail(
    val created_at: String,
    val id: Int,
    val isactive: Int,
    val is_submit: Int,
    val latitude: String,
    val location_address: String,
    val location_id: String,
    val shop_name: String,
    val longitude: String,
    val product_id: String,
    val updated_at: String
)
