/*
 * Immutable, all non-null account record nested in Login_Response as its Data field.
 */
package com.caldanix.magiceye.Response.Login_Response

data class Data(
    val address: String,
    val by_default: Int,
    val created_at: String,
    val email: String,
    val id: Int,
    val isactive: Int,
    val name: String,
    val password: String,
    val phone: String,
    val type: String,
    val updated_at: String,
    val userid: String
)
