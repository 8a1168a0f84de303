/*
 * Declares the backend endpoints as Retrofit calls, all sent as POST. Plain requests pass a
 * HashMap that the Gson converter turns into the JSON body, while multipart ones upload image
 * parts alongside text fields supplied through @PartMap. Each method returns an unexecuted Call
 * whose reply body is parsed into the matching response class.
 */
package com.caldanix.magiceye.Network

import com.caldanix.magiceye.Response.AddProduct_Response.AddProduct_Response
import com.caldanix.magiceye.Response.AddShop_Response.AddShop_Response
import com.caldanix.magiceye.Response.ChangePassword_Response.ChangePassword_Response
import com.caldanix.magiceye.Response.Locations_Response.Locations_Response
import com.caldanix.magiceye.Response.LocationwiseProduct_Response.LocationwiseProduct_Response
import com.caldanix.magiceye.Response.Login_Response.Login_Response
import com.caldanix.magiceye.Response.ProductDetail_Response.ProductDetail_Response
import com.example.magiceye.Response.AddDirectReport_Response.AddDirectReport_Response
import com.example.magiceye.Response.AddReport_Response.AddReport_Response
import com.example.magiceye.Response.VisitShop_Response.VisitShop_Response
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface APIInterface {

    @POST("login")
    fun login(@Body hashMap: HashMap<String, Any>):Call<Login_Response>

    @POST("add_shop")
    fun addShop(@Body hashMap: HashMap<String, Any>):Call<AddShop_Response>

    @POST("changed_password")
    fun chnagePassword(@Body hashMap: HashMap<String, Any>):Call<ChangePassword_Response>

    @POST("product_detail")
    fun productDetail(@Body hashMap: HashMap<String, Any>):Call<ProductDetail_Response>

    @POST("checkpoints_location")
    fun getLocations(@Body hashMap: HashMap<String, Any>):Call<Locations_Response>

    @POST("location_wise_product")
    fun getProduct(@Body hashMap: HashMap<String, Any>):Call<LocationwiseProduct_Response>

    @Multipart
    @POST("add_report")
    fun addReport(@Part imageArray: List<MultipartBody.Part>,
                  @PartMap params: HashMap<String, RequestBody>
    ): Call<AddReport_Response>

    @Multipart
    @POST("visit_shop")
    fun visitShop(@Part imageArray: List<MultipartBody.Part>,
               @PartMap params: HashMap<String, RequestBody>
    ): Call<VisitShop_Response>

    @Multipart
    @POST("add_direct_report")
    fun addDirectReport(@Part shopImage: List<MultipartBody.Part>? = null,
                        @Part productImage: List<MultipartBody.Part>? = null,
                         @Part billImage: List<MultipartBody.Part>? = null,
                         @PartMap params: HashMap<String, RequestBody>
    ): Call<AddDirectReport_Response>


    @Multipart
    @POST("product_add")
    fun addProduct(@Part imageArray: List<MultipartBody.Part>,
                   @PartMap params: HashMap<String, RequestBody>
    ): Call<AddProduct_Response>

}
