/*
 * Callback pair for changing a password: success gets the nullable body, failure the full
 * Response.
 */
package com.caldanix.magiceye.CompileHandler

import retrofit2.Response

interface ChangePassword_CH <ChangePassword_Response> {
    fun changePassword_Success(data: ChangePassword_Response?)
    fun changePassword_Failure(response: Response<ChangePassword_Response>)
}
