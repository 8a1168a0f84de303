/*
 * Holds one saved shop visit, where latitude, longitude and visit time are strings and only id is
 * an integer.
 */
package com.example.magiceye.Response.VisitShop_Response

data class Data(
    val created_at: String,
    val description: String,
    val id: Int,
    val latitude: String,
    val location_id: String,
    val longitude: String,
    val updated_at: String,
    val user_id: String,
    val visit_id: String,
    val visit_image: String,
    val visit_time: String
)
