/*
 * Holds a shop-visit reply: the saved visit record, a message and a success flag.
 */
package com.example.magiceye.Response.VisitShop_Response

data class VisitShop_Response(
    val data: Data,
    val msg: String,
    val success: Boolean
)
