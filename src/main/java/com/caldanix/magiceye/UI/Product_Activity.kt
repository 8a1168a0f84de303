/*
 * Shows the products for one location in a list and lets the user refresh it, add a product or
 * mark a visit. onCreate reads the locationId extra and starts the request at once, and
 * swipe-to-refresh repeats the same request. The view model makes the call and answers through
 * this activity's locationwiseProduct_Success or locationwiseProduct_Failure. On success the list
 * is read back from the view model's productData, not from the callback argument.
 */
package com.caldanix.magiceye.UI

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldanix.magiceye.CompileHandler.LocationwiseProduct_CH
import com.caldanix.magiceye.Response.LocationwiseProduct_Response.LocationwiseProduct_Response
import com.caldanix.magiceye.Response.LocationwiseProduct_Response.Product
import com.caldanix.magiceye.Singleton.Singleton
import com.caldanix.magiceye.ViewModel.LocationwiseProduct_VM
import com.caldanix.magiceye.databinding.ActivityProductBinding
import com.example.magiceye.Adapter.Product_Adapter
import retrofit2.Response

class Product_Activity : AppCompatActivity(),
    LocationwiseProduct_CH<LocationwiseProduct_Response> {

    /**
     * Created in onCreate. It keeps the last fetched list, which the success callback reads.
     */
    var locationwiseProduct_VM: LocationwiseProduct_VM? = null
    var productData: List<Product>?=null
    private lateinit var binding: ActivityProductBinding
    var locationId:String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

        locationwiseProduct_VM= LocationwiseProduct_VM()

        locationId=intent.getStringExtra("locationId")
        locationwiseProduct()

        binding.swiperefreshLayout.setOnRefreshListener {
            locationwiseProduct()
        }

        binding.btnAddproduct.setOnClickListener {
            val intent=Intent(this,AddProduct_Activity::class.java)
            intent.putExtra("shop_Id", locationId.toString())
            startActivity(intent)
        }

        binding.btnMarkvisit.setOnClickListener {
            val intent = Intent(this,
                VisitShop_Activity::class.java)
            intent.putExtra("shop_Id", locationId.toString())
            startActivity(intent)
        }

    }

    fun locationwiseProduct(){
        binding.pbProducts.visibility = View.VISIBLE
        val hasmap=HashMap<String, Any>()
        // The request needs a location: locationId must have arrived as the locationId extra, or
        // the !! throws here.
        hasmap["location_id"]=locationId!!
        locationwiseProduct_VM!!.locationwiseProduct(this,hasmap)
    }

    override fun locationwiseProduct_Success(data: LocationwiseProduct_Response?) {
        binding.pbProducts.visibility = View.GONE
        if (binding.swiperefreshLayout.isRefreshing){
            binding.swiperefreshLayout.isRefreshing=false
        }

        if (data!=null){
            // Each success builds a new adapter and layout manager, which replace whatever list
            // was shown before.
            productData=locationwiseProduct_VM!!.productData
            val product_Adapter=Product_Adapter(this,
                productData!!
            )
            binding.rvProduct.layoutManager= LinearLayoutManager(this)
            binding.rvProduct.adapter=product_Adapter
        }
    }

    override fun locationwiseProduct_Failure(response: Response<LocationwiseProduct_Response>) {
        binding.pbProducts.visibility = View.GONE
        if (binding.swiperefreshLayout.isRefreshing){
            binding.swiperefreshLayout.isRefreshing=false
        }
        // A body with MSG exists only when the server answered with Success false. HTTP errors and
        // network failures carry no body, so they get the generic text.
        if (response.body()?.MSG !=null){
            Singleton.getInstance()!!.msgAlert(response.body()?.MSG!!,this)
        }else{
            Singleton.getInstance()!!.msgAlert("Something went wrong!!",this)
        }
    }
}
