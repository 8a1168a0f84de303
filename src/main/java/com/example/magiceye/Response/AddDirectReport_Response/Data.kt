/*
 * One direct report record as the server sends it, with product, price, shop, bill image,
 * coordinates and timestamps. Every field is a string except the numeric id.
 */
package com.example.magiceye.Response.AddDirectReport_Response

data class Data(
    val bill_image: String,
    val created_at: String,
    val direct_report_id: String,
    val id: Int,
    val latitude: String,
    val longitude: String,
    val product_description: String,
    val product_image: String,
    val product_name: String,
    val product_price: String,
    val remark: String,
    val shop_address: String,
    val shop_image: String,
    val shop_name: String,
    val updated_at: String,
    val user_id: String
)
