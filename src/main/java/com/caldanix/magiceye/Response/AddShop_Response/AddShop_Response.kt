/*
 * Models the add-shop reply: a success flag, a message and the saved shop record.
 */
package com.caldanix.magiceye.Response.AddShop_Response

data class AddShop_Response(
    val data: Data,
    val msg: String,
    val success: Boolean
)
