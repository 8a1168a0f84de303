package com.example.magiceye.ViewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.caldanix.magiceye.Network.APIClient
import com.caldanix.magiceye.Response.ProductDetail_Response.Data
import com.caldanix.magiceye.Response.ProductDetail_Response.ProductDetail_Response
import com.example.magiceye.CompileHandler.ProductDetail_CH
import com.example.magiceye.utils.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductDetail_VM : ViewModel(){

    /**
     * Holds the first item of the last successful reply. It stays null until then and is not
     * cleared on failure.
     */
    var productData : Data? = null

    fun productDetail(handler: ProductDetail_CH<ProductDetail_Response>,hashMap: HashMap<String,Any>){
        val call = APIClient.getClient.productDetail(hashMap)
        call.enqueue(object : Callback<ProductDetail_Response>{
            override fun onResponse(
                call: Call<ProductDetail_Response>,
                response: Response<ProductDetail_Response>
            ) {
               if (response.isSuccessful){
                   if (response.body()!=null){
                       val status = response.body()!!.Success
                       // An empty data list has no product to show, so it goes to the failure
                       // callback like a refusal.
                       if (status && response.body()!!.Data.isNotEmpty()){
                           // Set before the handler runs, so the handler can already read
                           // productData.
                           productData = response.body()!!.Data[0];
                           handler.prodctDetail_Success(response.body())
                       }else{
                           handler.productDetail_Failure(response)
                       }
                   }else{
                       handler.productDetail_Failure(response)
                   }
               }else{
                   handler.productDetail_Failure(response)
               }
            }

            // Network and parsing errors end here; they are logged and reach productDetail_Failure.
            override fun onFailure(call: Call<ProductDetail_Response>, t: Throwable) {
                Log.d("productdetail_response",t.toString())
                handler.productDetail_Failure(RetrofitUtils.noReply(call, t))
            }
        })
    }
}
