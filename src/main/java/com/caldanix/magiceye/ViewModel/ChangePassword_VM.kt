/*
 * Sends a change-password request asynchronously and reports the outcome to a ChangePassword_CH
 * handler. Retrofit's enqueue returns at once and delivers the callback later. Only an HTTP
 * success with a non-null body whose Success flag is true reaches changePassword_Success. Every
 * other answer goes to changePassword_Failure with the raw response. Unlike the other view models
 * here, it stores nothing from the reply.
 */
package com.caldanix.magiceye.ViewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.caldanix.magiceye.CompileHandler.ChangePassword_CH
import com.caldanix.magiceye.Network.APIClient
import com.caldanix.magiceye.Response.ChangePassword_Response.ChangePassword_Response
import com.example.magiceye.utils.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePassword_VM : ViewModel() {

    fun changePassword(handler: ChangePassword_CH<ChangePassword_Response>, hashMap: HashMap<String,Any>) {
        val call: Call<ChangePassword_Response> =
            APIClient.getClient.chnagePassword(
                hashMap
            )
        call.enqueue(object : Callback<ChangePassword_Response> {
            override fun onResponse(
                call: Call<ChangePassword_Response>,
                response: Response<ChangePassword_Response>
            ) {
                // Checked in order: 2xx status, then a parsed body, then the server's Success
                // flag. A 2xx reply with Success false is still a failure, and its body reaches
                // the handler.
                if(response.isSuccessful){
                    if (response.body()!=null){
                        if (response.body()!!.Success){
                            handler.changePassword_Success(response.body()!!)
                        }else{
                            handler.changePassword_Failure(response)
                        }
                    }
                    else{
                        handler.changePassword_Failure(response)
                    }
                }
                else{
                    handler.changePassword_Failure(response)
                }
            }

            // Network and parse errors are logged and reach changePassword_Failure with no body.
            override fun onFailure(call: Call<ChangePassword_Response>, t: Throwable) {
                Log.d("changepassword_response", t.toString())
                handler.changePassword_Failure(RetrofitUtils.noReply(call, t))
            }
        })
    }
}
