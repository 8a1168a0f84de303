/*
 * Uploads a report, as image parts plus text parts, through the shared API client and passes the
 * outcome to the caller's handler. Each call enqueues a fresh request, and its callback sends
 * every reply to exactly one handler method.
 */
package com.example.magiceye.ViewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.caldanix.magiceye.Network.APIClient
import com.example.magiceye.CompileHandler.AddReport_CH
import com.example.magiceye.Response.AddReport_Response.AddReport_Response
import com.example.magiceye.utils.RetrofitUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddReport_VM : ViewModel(){

    fun addReport(handler: AddReport_CH<AddReport_Response>,imageArray: List<MultipartBody.Part>,hashMap: HashMap<String,RequestBody>){
        val call = APIClient.getClient.addReport(imageArray,hashMap)
        call.enqueue(object : Callback<AddReport_Response>{
            override fun onResponse(
                call: Call<AddReport_Response>,
                response: Response<AddReport_Response>
            ) {
                if (response.isSuccessful){
                    if (response.body()!=null){
                        // The flag is read as Success on this response type; a 2xx reply whose
                        // flag is false, such as a 200 with Success false, goes to
                        // addReport_Failure with the full Response.
                        val status = response.body()!!.Success
                        if (status) {
                            // The !! holds because the null check above has already passed, so the
                            // handler receives a non-null body.
                            handler.addReport_Success(response.body()!!)
                        }else{
                            handler.addReport_Failure(response)
                        }
                    }else{
                        handler.addReport_Failure(response)
                    }
                }else{
                    handler.addReport_Failure(response)
                }
            }

            // Transport errors such as no connection or a timeout arrive here instead of in
            // onResponse; they are logged and reach addReport_Failure with no body.
            override fun onFailure(call: Call<AddReport_Response>, t: Throwable) {
                Log.d("addreport_response",t.toString())
                handler.addReport_Failure(RetrofitUtils.noReply(call, t))
            }
        })
    }
}
