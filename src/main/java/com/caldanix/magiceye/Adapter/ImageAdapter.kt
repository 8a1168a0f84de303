/*
 * Displays image URLs held in a JSONArray, loading each one with Glide into a row that has a close
 * button. A tap on the close button passes that row's URL to removeImage on every host activity
 * reference that is not null. More than one reference can be set, and then each of them is called.
 * notifyDSChanged swaps in a new array but reports only the tail as inserted, so the new array has
 * to begin with the old items.
 */
package com.caldanix.magiceye.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.caldanix.magiceye.R
import com.caldanix.magiceye.UI.AddProduct_Activity
import com.caldanix.magiceye.UI.AddReport_Activity
import com.caldanix.magiceye.UI.ProductDetail_Activity
import com.caldanix.magiceye.UI.VisitShop_Activity
import com.bumptech.glide.Glide

import org.json.JSONArray

class ImageAdapter(
    val context: Context,
    var jsonArray: JSONArray,
    val productdetailActivity: ProductDetail_Activity? = null,
    val addProductActivity: AddProduct_Activity? = null,
    val visitshopActivity: VisitShop_Activity? = null,
    val addreportActivity: AddReport_Activity? = null,
    val status: Int? = null,
) : RecyclerView.Adapter<ImageAdapter.MyVH>() {
    class MyVH(view: View) : RecyclerView.ViewHolder(view) {
        val iv_image = view.findViewById<ImageView>(R.id.image)
        val iv_close = view.findViewById<ImageView>(R.id.iv_close)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVH {
        return MyVH(
            LayoutInflater.from(parent.context).inflate(R.layout.image_adapter, parent, false)
        )

    }

    override fun getItemCount(): Int {
        return jsonArray.length()
    }

    override fun onBindViewHolder(holder: MyVH, position: Int) {
        // Each element must be a JSON object with a string "image" key, or getJSONObject or
        // getString throws JSONException during binding.
        val image_Url = jsonArray.getJSONObject(position).getString("image")
        Glide.with(context).load(image_Url).into(holder.iv_image)
        // image_Url is captured at bind time, so a tap removes the URL this row was bound with.
        holder.iv_close.setOnClickListener {
            if (productdetailActivity != null) {
                productdetailActivity.removeImage(image_Url)
            }
            if (addProductActivity != null) {
                addProductActivity.removeImage(image_Url)
            }
            if (visitshopActivity != null) {
                visitshopActivity.removeImage(image_Url)
            }
            if (addreportActivity != null) {
                // Whenever addreportActivity is supplied, status has to be set as well, because
                // the !! throws on null.
                addreportActivity.removeImage(image_Url, status!!)
            }
        }
    }

    fun notifyDSChanged(newData: JSONArray) {
        // The old size is read before jsonArray is replaced. Afterwards it would be the new size.
        // For example, with 3 old items and 5 new ones, 2 insertions are reported from position 3.
        val startPos = jsonArray.length()
        jsonArray = newData
        // Only the appended range is signalled and rows before startPos are not rebound, so their
        // contents must match the old array.
        notifyItemRangeInserted(startPos, newData.length() - startPos)

    }
}
