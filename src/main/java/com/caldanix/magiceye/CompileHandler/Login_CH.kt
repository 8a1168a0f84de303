/*
 * Login callbacks: success gets the nullable body, failure the raw Response.
 */
package com.caldanix.magiceye.CompileHandler

import retrofit2.Response

interface Login_CH <Login_Response> {
    fun login_Success(data: Login_Response?)
    fun login_Failure(response: Response<Login_Response>)
}
