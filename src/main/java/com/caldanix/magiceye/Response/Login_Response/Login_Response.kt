/*
 * Login reply holding a Success flag, MSG text and one Data account record.
 */
package com.caldanix.magiceye.Response.Login_Response

data class Login_Response(
    val Data: Data,
    val MSG: String,
    val Success: Boolean
)
