/*
 * Posts login fields to the server asynchronously and reports to a Login_CH handler, keeping the
 * Data part of a successful reply in loginData. Success needs a 2xx status, a parsed body and a
 * true Success flag. Any other reply goes to login_Failure with the raw response.
 */
package com.caldanix.magiceye.ViewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.caldanix.magiceye.CompileHandler.Login_CH
import com.caldanix.magiceye.Network.APIClient
import com.caldanix.magiceye.Response.Login_Response.Data
import com.caldanix.magiceye.Response.Login_Response.Login_Response
import com.example.magiceye.utils.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Login_VM : ViewModel() {
    /**
     * Null until a login succeeds. It is set before login_Success runs, so the handler can read it
     * from this view model, and a later failed attempt leaves the earlier value in place.
     */
    var loginData:Data?=null

    fun login(handler:Login_CH<Login_Response>, hashMap: HashMap<String,Any>) {
        val call: Call<Login_Response> =
            APIClient.getClient.login(
                hashMap
            )
        call.enqueue(object : Callback<Login_Response> {
            override fun onResponse(
                call: Call<Login_Response>,
                response: Response<Login_Response>
            ) {
                if(response.isSuccessful){
                    if (response.body()!=null){
                        if (response.body()!!.Success){
                            loginData=response.body()!!.Data
                            handler.login_Success(response.body()!!)
                        }else{
                            // A reply with Success false still has a body, so the handler can read
                            // the server's reply from it.
                            handler.login_Failure(response)
                        }
                    }
                    else{
                        handler.login_Failure(response)
                    }
                }
                else{
                    handler.login_Failure(response)
                }
            }

            // Network errors are logged and reach login_Failure with no body.
            override fun onFailure(call: Call<Login_Response>, t: Throwable) {
                Log.d("login_response", t.toString())
                handler.login_Failure(RetrofitUtils.noReply(call, t))
            }
        })
    }

}
