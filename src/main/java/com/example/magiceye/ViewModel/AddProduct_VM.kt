/*
 * Uploads a new product, as image parts plus text parts, through the shared API client and reports
 * the result to the caller's handler. One request is enqueued per call, and the callback ends each
 * request in exactly one handler method.
 */
package com.example.magiceye.ViewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.caldanix.magiceye.Network.APIClient
import com.caldanix.magiceye.Response.AddProduct_Response.AddProduct_Response
import com.example.magiceye.CompileHandler.AddProduct_CH
import com.example.magiceye.utils.RetrofitUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddProduct_VM : ViewModel() {

    /**
     * This method takes the map before the images, while the client call takes the images first,
     * so positional callers must follow this signature.
     */
    fun addProduct(handler: AddProduct_CH<AddProduct_Response>, hashMap: HashMap<String, RequestBody>, imageArray: List<MultipartBody.Part>){
        val call = APIClient.getClient.addProduct(imageArray,hashMap)
        call.enqueue(object :Callback<AddProduct_Response>{
            override fun onResponse(
                call: Call<AddProduct_Response>,
                response: Response<AddProduct_Response>
            ) {
                if (response.isSuccessful){
                    if (response.body()!=null){
                        // A 2xx reply still counts as a failure unless its body says success; a
                        // 200 with success false reaches addProduct_Failure with the full
                        // Response.
                        val status = response.body()!!.success
                        if (status){
                        handler.addProduct_Success(response.body())
                        }else{
                            handler.addProduct_Failure(response)
                        }
                    }else{
                        handler.addProduct_Failure(response)
                    }
                }else{
                    handler.addProduct_Failure(response)
                }
            }

            // Network and parsing errors arrive here instead of in onResponse; they are written to
            // the debug log and reach addProduct_Failure with no body.
            override fun onFailure(call: Call<AddProduct_Response>, t: Throwable) {
                Log.d("addproduct_response",t.toString())
                handler.addProduct_Failure(RetrofitUtils.noReply(call, t))
            }

        })
    }
}
