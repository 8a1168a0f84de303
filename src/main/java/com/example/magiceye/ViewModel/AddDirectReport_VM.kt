/*
 * Uploads a direct report, built from optional image-part lists and a map of text parts, through
 * the shared API client and hands the result to the caller's handler. Each call enqueues its own
 * request, and exactly one handler method runs per request.
 */
package com.example.magiceye.ViewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.caldanix.magiceye.Network.APIClient
import com.example.magiceye.CompileHandler.AddDirectReport_CH
import com.example.magiceye.Response.AddDirectReport_Response.AddDirectReport_Response
import com.example.magiceye.utils.RetrofitUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddDirectReport_VM : ViewModel() {

    /**
     * Any image list can be left out, but hashMap has no default and comes last, so it must then
     * be passed by name.
     */
    fun addDirectReport(
        handler: AddDirectReport_CH<AddDirectReport_Response>,
        shopImage: List<MultipartBody.Part>? = null,
        productImage: List<MultipartBody.Part>? = null,
        billImage: List<MultipartBody.Part>? = null,
        hashMap: HashMap<String, RequestBody>
    ) {
        val call = APIClient.getClient.addDirectReport(shopImage, productImage, billImage, hashMap);
        call.enqueue(object : Callback<AddDirectReport_Response> {
            override fun onResponse(
                call: Call<AddDirectReport_Response>,
                response: Response<AddDirectReport_Response>
            ) {
                // A non-2xx status, a 2xx with no body and a body whose success is false all reach
                // the same failure method with the raw Response, so the handler must read its code
                // or body to tell them apart.
                if (response.isSuccessful) {
                    if (response.body()!=null) {
                        val status = response.body()!!.success
                        if (status) {
                            handler.addDirectReport_Success(response.body())
                        } else {
                            handler.addDirectReport_Failure(response)
                        }
                    }else{
                        handler.addDirectReport_Failure(response)
                    }
                } else {
                    handler.addDirectReport_Failure(response)
                }
            }

            override fun onFailure(call: Call<AddDirectReport_Response>, t: Throwable) {
                Log.d("adddirectreport_response",t.toString())
                handler.addDirectReport_Failure(RetrofitUtils.noReply(call, t))
            }
        })
    }
}
