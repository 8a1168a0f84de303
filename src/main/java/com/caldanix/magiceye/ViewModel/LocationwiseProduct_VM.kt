/*
 * Requests the products of one location and caches them in productData for the caller.
 * Product_Activity calls locationwiseProduct with a map holding location_id and passes itself as
 * the handler. The reply goes to locationwiseProduct_Success only when the status is 2xx, a body
 * was parsed and its Success flag is true. Every other reply goes to locationwiseProduct_Failure.
 */
package com.caldanix.magiceye.ViewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.caldanix.magiceye.CompileHandler.LocationwiseProduct_CH
import com.caldanix.magiceye.Network.APIClient
import com.caldanix.magiceye.Response.LocationwiseProduct_Response.LocationwiseProduct_Response
import com.caldanix.magiceye.Response.LocationwiseProduct_Response.Product
import com.example.magiceye.utils.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LocationwiseProduct_VM : ViewModel() {

    /**
     * Replaced on each successful reply and left unchanged by failures, so after a failed refresh
     * it still holds the previous list.
     */
    var productData:List<Product>?=null

    fun locationwiseProduct(
        handler: LocationwiseProduct_CH<LocationwiseProduct_Response>,
        hashMap: HashMap<String, Any>
    ) {
        val call: Call<LocationwiseProduct_Response> =
            APIClient.getClient.getProduct(
                hashMap
            )
        call.enqueue(object : Callback<LocationwiseProduct_Response> {
            override fun onResponse(
                call: Call<LocationwiseProduct_Response>,
                response: Response<LocationwiseProduct_Response>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        if (response.body()!!.Success) {
                            // Must stay ahead of the success call, because Product_Activity builds
                            // its adapter from this field rather than from the callback argument.
                            productData=response.body()!!.Products
                            handler.locationwiseProduct_Success(response.body()!!)
                        } else {
                            handler.locationwiseProduct_Failure(response)
                        }
                    } else {
                        handler.locationwiseProduct_Failure(response)
                    }

                } else {
                    handler.locationwiseProduct_Failure(response)
                }
            }

            // Logs, then calls locationwiseProduct_Failure with no body, which hides the caller's
            // progress indicator.
            override fun onFailure(call: Call<LocationwiseProduct_Response>, t: Throwable) {
                Log.d("locationwiseproduct_response", t.toString())
                handler.locationwiseProduct_Failure(RetrofitUtils.noReply(call, t))
            }
        })
    }
}
