/*
 * Holds one saved report record, where every field is a string except the integer id.
 */
package com.example.magiceye.Response.AddReport_Response

data class Data(
    val created_at: String,
    val description: String,
    val id: Int,
    val location_id: String,
    val product_id: String,
    val report_id: String,
    val report_image: String,
    val updated_at: String,
    val user_id: String
)
