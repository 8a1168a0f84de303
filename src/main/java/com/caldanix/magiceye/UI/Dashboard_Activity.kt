/*
 * Shows the signed-in user's locations in a list and offers links to the add-shop and add-report
 * screens plus logout. onCreate reads the stored user from the Singleton's shared preference, then
 * requests locations for that user's id. Swipe-to-refresh and the refresh text send the same
 * request again. The activity passes itself to Location_VM as the GetLocation_CH handler, so
 * results come back through getLocations_Success or getLocations_Failure. Both callbacks hide the
 * progress bar and stop the refresh spinner, then either fill the RecyclerView or show the no-data
 * text. Logout clears two preference files and opens the login screen in a fresh task.
 */
package com.caldanix.magiceye.UI

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldanix.magiceye.Adapter.Location_Adapter
import com.caldanix.magiceye.CompileHandler.GetLocation_CH
import com.caldanix.magiceye.Response.Locations_Response.Locations_Response
import com.caldanix.magiceye.Response.Login_Response.Data
import com.caldanix.magiceye.Singleton.Singleton
import com.caldanix.magiceye.ViewModel.Location_VM
import com.caldanix.magiceye.databinding.ActivityDashboardBinding
import retrofit2.Response
import java.util.HashMap

class Dashboard_Activity : AppCompatActivity(), GetLocation_CH<Locations_Response> {

    private lateinit var binding: ActivityDashboardBinding
    /**
     * Created in onCreate and dereferenced with !! in getLocations, so it must exist before any
     * request is sent.
     */
    var locations_vm: Location_VM? = null
    /**
     * The stored user; its userid is the only parameter of the locations request.
     */
    var userObject: Data? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val singletonObject = Singleton.getInstance()!!
        // Must run before getLocations below, because the request reads userid from this object
        // with !!.
        userObject = singletonObject.getSharedPreference(this)

        locations_vm = Location_VM()

        getLocations()

        binding.swiperefreshLayout.setOnRefreshListener {
            getLocations()
        }

        binding.ivLogout.setOnClickListener {
            logoutAlert()
        }

        binding.btnAddshop.setOnClickListener {
            startActivity(Intent(this, AddShop_Activity::class.java))
        }

        binding.btnAddreport.setOnClickListener {
            startActivity(Intent(this, AddReport_Activity::class.java))
        }

        binding.tvRefresh.setOnClickListener {
           getLocations()
        }


    }

    /**
     * The progress bar shown here is hidden only by the success or failure callback.
     */
    fun getLocations() {
        binding.pbDashboard.visibility = View.VISIBLE

        val hashmap = HashMap<String, Any>()
        hashmap["user_id"] = userObject!!.userid

        locations_vm!!.getLocations(this, hashmap)
    }

    override fun getLocations_Success(data: Locations_Response?) {
        binding.pbDashboard.visibility = View.GONE

        if (binding.swiperefreshLayout.isRefreshing)
            binding.swiperefreshLayout.isRefreshing = false

        // A non-empty list gets a new adapter and layout manager on every call, so each refresh
        // rebuilds the whole list. An empty list only shows the no-data text and leaves any
        // earlier adapter in place.
        if (!data?.LocationDetails?.isEmpty()!!){

            binding.tvNodatafound.visibility = View.GONE

            val adapter = Location_Adapter(this, data.LocationDetails)
            binding.rvLocation.layoutManager =LinearLayoutManager(this)
            binding.rvLocation.adapter = adapter

        }else
            binding.tvNodatafound.visibility = View.VISIBLE

    }

    override fun getLocations_Failure(response: Response<Locations_Response>) {
        binding.pbDashboard.visibility = View.GONE
        binding.tvNodatafound.visibility = View.VISIBLE

        if (binding.swiperefreshLayout.isRefreshing)
            binding.swiperefreshLayout.isRefreshing = false

        // Retrofit's body() is null for a non-2xx response, so such failures fall back to the
        // generic message below.
        val msg = response.body()?.MSG

        if (msg!= null) {
            val singletonObject = Singleton.getInstance()!!
            singletonObject.msgAlert(msg, this)
        } else {
            val singletonObject = Singleton.getInstance()!!
            singletonObject.msgAlert("Something went wrong!!", this)
        }
    }

    /**
     * Only "yes" logs out. "No", the back button or a tap outside (cancelable is true) just close
     * the dialog.
     */
    fun logoutAlert(){
        val logoutAlert = AlertDialog.Builder(this)

        logoutAlert.setTitle("Log Out")
        logoutAlert.setMessage("Are you sure, you want to Log-Out")

        logoutAlert.setPositiveButton("yes"){view, x->
            logoutUser()
        }

        logoutAlert.setNegativeButton("No"){view, x->
            // Do nothing
        }

        logoutAlert.setCancelable(true)
        logoutAlert.create()
        logoutAlert.show()

    }

    fun logoutUser() {
        // apply writes asynchronously, so the clear is not guaranteed to be on disk when the login
        // screen starts.
        val prefs = getSharedPreferences("UserPref", Context.MODE_PRIVATE)
        val userPrefEditor = prefs.edit()
        userPrefEditor?.clear()
        userPrefEditor?.apply()

        val sprefrences = getSharedPreferences("Magic Eye", Context.MODE_PRIVATE)
        val e = sprefrences?.edit()

        e?.clear()
        e?.apply()

        val intent = Intent(this, Login_Activity::class.java)
        intent.putExtra("finish", true)
        // CLEAR_TASK with NEW_TASK removes this dashboard from the task, so back does not return
        // to it after logout.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)

    }

}
