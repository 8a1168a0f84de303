/*
 * Models the change-password reply, which reuses the login reply's Data type for its record.
 */
package com.caldanix.magiceye.Response.ChangePassword_Response

import com.caldanix.magiceye.Response.Login_Response.Data

data class ChangePassword_Response(
    val MSG: String,
    val Success: Boolean,
    val Data : Data
)
