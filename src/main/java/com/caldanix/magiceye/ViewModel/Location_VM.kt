/*
 * Fetches the location list asynchronously for a GetLocation_CH handler and keeps the last
 * successful list in location_Data. The caller supplies the request fields as a map. The reply is
 * sorted into success or failure by HTTP status, whether a body is present and the body's Success
 * flag.
 */
package com.caldanix.magiceye.ViewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.caldanix.magiceye.CompileHandler.GetLocation_CH
import com.caldanix.magiceye.Network.APIClient
import com.caldanix.magiceye.Response.Locations_Response.LocationDetail
import com.caldanix.magiceye.Response.Locations_Response.Locations_Response
import com.example.magiceye.utils.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Location_VM : ViewModel(){

    /**
     * Holds the LocationDetails from the most recent successful reply, and is null until one
     * arrives.
     */
    var location_Data:List<LocationDetail>?=null

    fun getLocations(handler: GetLocation_CH<Locations_Response>, hashMap: HashMap<String,Any>) {
        val call: Call<Locations_Response> =
            APIClient.getClient.getLocations(
                hashMap
            )
        call.enqueue(object : Callback<Locations_Response> {
            override fun onResponse(
                call: Call<Locations_Response>,
                response: Response<Locations_Response>
            ) {
                if(response.isSuccessful){
                    if (response.body()!=null){
                        if (response.body()!!.Success){
                                // Assigned before getLocations_Success, so the handler can already
                                // read location_Data from this view model when it runs.
                                location_Data=response.body()!!.LocationDetails
                                handler.getLocations_Success(response.body())
                        }else{
                                handler.getLocations_Failure(response)
                        }
                    }
                    else{
                        handler.getLocations_Failure(response)
                    }
                }
                else{
                    // A non-2xx response has no parsed body, so the handler gets only the status
                    // and error data.
                    handler.getLocations_Failure(response)
                }
            }

            // Transport errors are logged and reach getLocations_Failure with no body;
            // location_Data stays unchanged.
            override fun onFailure(call: Call<Locations_Response>, t: Throwable) {
                Log.d("locations_response", t.toString())
                handler.getLocations_Failure(RetrofitUtils.noReply(call, t))
            }
        })
    }

}
