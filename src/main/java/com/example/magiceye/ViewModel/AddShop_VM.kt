/*
 * Sends new shop details as a map of plain values, with no file parts, through the shared API
 * client and reports the result to the caller's handler; each call enqueues its own request.
 */
package com.example.magiceye.ViewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.caldanix.magiceye.Network.APIClient
import com.caldanix.magiceye.Response.AddShop_Response.AddShop_Response
import com.example.magiceye.CompileHandler.AddShop_CH
import com.example.magiceye.utils.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddShop_VM : ViewModel() {

    fun addShop(handler: AddShop_CH<AddShop_Response>,hashMap: HashMap<String,Any>){
        val call = APIClient.getClient.addShop(hashMap)
        call.enqueue(object : Callback<AddShop_Response>{
            override fun onResponse(
                call: Call<AddShop_Response>,
                response: Response<AddShop_Response>
            ) {
                // Only a 2xx reply with a body whose success is true reaches addShop_Success;
                // every other reply goes to addShop_failure with the Response.
                if (response.isSuccessful){
                    if (response.body()!=null){
                        val status = response.body()!!.success
                        if (status){

                        handler.addShop_Success(response.body())
                        }else{
                            handler.addShop_failure(response)
                        }
                    }else{
                        handler.addShop_failure(response)
                    }
                }else{
                    handler.addShop_failure(response)
                }
            }

            // Transport errors such as no connection or a timeout are logged here before reaching
            // addShop_failure.
            override fun onFailure(call: Call<AddShop_Response>, t: Throwable) {
                Log.d("addshop_response",t.toString())
                handler.addShop_failure(RetrofitUtils.noReply(call, t))
            }

        })
    }

}
