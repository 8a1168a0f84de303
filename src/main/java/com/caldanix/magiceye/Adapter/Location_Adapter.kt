/*
 * Lists LocationDetail entries as cards that show a shop name and an address. A check icon appears
 * only when is_submit equals 1. Tapping a card opens Product_Activity and passes that location's
 * id in the "locationId" extra. The list is fixed at construction, and no method here replaces it.
 */
package com.caldanix.magiceye.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.caldanix.magiceye.R
import com.caldanix.magiceye.Response.Locations_Response.LocationDetail
import com.caldanix.magiceye.UI.Product_Activity

class Location_Adapter(
    val context: Context,
    val data: List<LocationDetail>
) : RecyclerView.Adapter<Location_Adapter.MyVH>() {
    class MyVH(view: View) : RecyclerView.ViewHolder(view) {
        val tv_name = view.findViewById<TextView>(R.id.tv_locationname)
        val tv_address = view.findViewById<TextView>(R.id.tv_address)
        val cv_location = view.findViewById<CardView>(R.id.cv_location)
        val iv_check = view.findViewById<ImageView>(R.id.iv_check)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVH {
        return MyVH(
            LayoutInflater.from(parent.context).inflate(R.layout.location_adapter, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyVH, position: Int) {
        val location = data[position]
        holder.tv_name.text = location.shop_name
        holder.tv_address.text = location.location_address
        // Both branches set the visibility because view holders are recycled, so without the else
        // a reused row could keep the check from an earlier location.
        if (location.is_submit == 1) {
            holder.iv_check.visibility = View.VISIBLE
        } else {
            holder.iv_check.visibility = View.GONE
        }
        // location is captured at bind time, so the tap uses the location bound to this row.
        holder.cv_location.setOnClickListener {
            val id = location.location_id
            val intent = Intent(context, Product_Activity::class.java)
            intent.putExtra("locationId", id)
            // Starting an activity from a Context that is not an Activity fails unless
            // FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity.
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        // The row count follows data.size, so an empty list shows no cards.
        return data.size
    }


}
