/*
 * Server reply carrying one direct report record, a message and a success flag.
 */
package com.example.magiceye.Response.AddDirectReport_Response

data class AddDirectReport_Response(
    val `data`: Data,
    val msg: String,
    val success: Boolean
)
