/*
 * Records a shop visit by uploading image parts plus text parts through the shared API client,
 * then hands the result to the caller's handler. Each call builds and enqueues a new request, and
 * the callback ends it in exactly one handler method.
 */
package com.example.magiceye.ViewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.caldanix.magiceye.Network.APIClient
import com.example.magiceye.CompileHandler.VisitShop_CH
import com.example.magiceye.Response.VisitShop_Response.VisitShop_Response
import com.example.magiceye.utils.RetrofitUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VisitShop_VM : ViewModel() {


    /**
     * Parameters come map first and images second, the reverse of the client call's order.
     */
    fun visitShop(handler : VisitShop_CH<VisitShop_Response>, hashMap: HashMap<String, RequestBody>, imageArray: List<MultipartBody.Part>){
        val call = APIClient.getClient.visitShop(imageArray,hashMap)
        call.enqueue(object :Callback<VisitShop_Response>{
            override fun onResponse(
                call: Call<VisitShop_Response>,
                response: Response<VisitShop_Response>
            ) {
                if (response.isSuccessful){
                    if (response.body()!=null){
                        // A reply counts as a success only when it is 2xx, has a body and that
                        // body's success is true; for example a 404 or a 200 with success false
                        // both go to visitShop_Failure.
                        val status = response.body()!!.success
                        if (status){
                            handler.visitShop_Success(response.body())
                        }else{
                            handler.visitShop_Failure(response)
                        }
                    }else{
                        handler.visitShop_Failure(response)
                    }
                }else{
                    handler.visitShop_Failure(response)
                }
            }

            // Transport errors arrive here instead of in onResponse; they are logged and reach
            // visitShop_Failure with no body.
            override fun onFailure(call: Call<VisitShop_Response>, t: Throwable) {
                Log.d("visitshop_response" , t.toString())
                handler.visitShop_Failure(RetrofitUtils.noReply(call, t))
            }
        })
    }
}
