/*
 * Shows one row per file name in imageNames. Each row's URL is the Singleton's productImage_Url
 * base with the file name appended, and Glide loads it into the row's image view. The row count
 * equals the array's length.
 */
package com.caldanix.magiceye.Adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.caldanix.magiceye.R
import com.caldanix.magiceye.Singleton.Singleton
import com.caldanix.magiceye.UI.ProductDetail_Activity
import com.bumptech.glide.Glide

/**
 * Shows a product's images from their file names.
 */
class ProductImages_Adapter(
    var context: Context,
    var imageNames: Array<String>,
    val productdetailActivity: ProductDetail_Activity?,
) : RecyclerView.Adapter<ProductImages_Adapter.MyVH>() {
    class MyVH(view: View) : RecyclerView.ViewHolder(view) {
        val iv_product = view.findViewById<ImageView>(R.id.iv_product_pia)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVH {
        return MyVH(
            LayoutInflater.from(parent.context).inflate(R.layout.productimages_adapter, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyVH, position: Int) {
        val imageName = imageNames[position]
        // Visibility is set again on every bind, so a recycled view is always shown.
        holder.iv_product.visibility = View.VISIBLE
        // No separator is added, so "a.jpg" yields base + "a.jpg" as is.
        val url = Singleton.getInstance()!!.productImage_Url + imageName
        // The full URL is logged under the tag "productimages" on every bind.
        Log.d("productimages", url)
        Glide.with(context).load(url).into(holder.iv_product)
    }

    override fun getItemCount(): Int {
        return imageNames.size
    }


}
