/*
 * Binds a list of products into cards showing name, description, price, a check mark for submitted
 * items, and the first image from the product's JSON list of file names. The image is loaded with
 * rounded corners from the shared Singleton's base URL. Tapping an unsubmitted product opens
 * ProductDetail_Activity with its id, while a submitted one shows an alert instead. Nothing is
 * cached per position, so every bind rebuilds the card from data.
 */
package com.example.magiceye.Adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.caldanix.magiceye.R
import com.caldanix.magiceye.Response.LocationwiseProduct_Response.Product
import com.caldanix.magiceye.Singleton.Singleton
import com.caldanix.magiceye.UI.ProductDetail_Activity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson

class Product_Adapter(
    val context: Context,
    val data: List<Product>
) :
    RecyclerView.Adapter<Product_Adapter.MyVH>() {
    /**
     * Looks up each card view once per holder so rebinding does not search the layout again.
     */
    class MyVH(view: View) : RecyclerView.ViewHolder(view) {
        val iv_product = view.findViewById<ImageView>(R.id.iv_product)
        val iv_checked = view.findViewById<ImageView>(R.id.iv_checked)
        val tv_productname = view.findViewById<TextView>(R.id.tv_productname)
        val tv_description = view.findViewById<TextView>(R.id.tv_description)
        val tv_price = view.findViewById<TextView>(R.id.tv_price)
        val cv_product = view.findViewById<CardView>(R.id.cv_product)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVH {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.product_adapter, parent, false)
        return MyVH(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MyVH, position: Int) {

        val product = data[position]
        holder.tv_productname.text = product.product_name
        holder.tv_description.text = product.product_description
        holder.tv_price.text = product.price

        // Only the value 1 counts as submitted. Both branches set visibility because a recycled
        // holder keeps the previous item's state.
        if (product.is_product_submit == 1) {
            holder.iv_checked.visibility = View.VISIBLE
        } else
            holder.iv_checked.visibility = View.GONE

        // product_image holds a JSON array of image file names
        val imageJson: String = product.product_image

        val gson = Gson()
        // Gson returns null for empty input and throws on malformed JSON. For ["a.jpg","b.jpg"]
        // only "a.jpg" is shown, appended to productImage_Url.
        val imageArray = gson.fromJson(imageJson, Array<String>::class.java)
        if (imageArray != null && imageArray.isNotEmpty()) {
            var imageUrl = Singleton.getInstance()!!.productImage_Url + imageArray[0]
            Log.d("imageUrl", imageUrl)
            // RoundedCorners(12) rounds the loaded image's corners by 12 pixels.
            Glide.with(context).load(imageUrl).transform(RoundedCorners(12))
                .into(holder.iv_product)
        }

        // The listener captures this position's product and is replaced on every bind, so a
        // recycled card never opens a stale item.
        holder.cv_product.setOnClickListener {
            if (product.is_product_submit != 1) {
                var productId = product.product_id
                var intent = Intent(context, ProductDetail_Activity::class.java)
                // The detail screen receives the id under the key "productId".
                intent.putExtra("productId", productId)
                context.startActivity(intent)
            } else {
                Singleton.getInstance()!!.msgAlert("This is already submitted", context)
            }
        }
    }
}
