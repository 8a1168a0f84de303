/*
 * Collects a shop's name, address and the device's last known coordinates, then submits them
 * through AddShop_VM and reacts to the result. Both buttons lead into checkLocationPermission.
 * That method either reads the location at once or asks for permission, and the answer comes back
 * through locationPermissionRequest into getCurrentLocation. The location arrives asynchronously
 * into lat and long, and addShop runs only once both are set and both text fields are filled. The
 * outcome returns through addShop_Success or addShop_failure, which hide the progress bar.
 */
package com.caldanix.magiceye.UI

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.caldanix.magiceye.Response.AddShop_Response.AddShop_Response
import com.caldanix.magiceye.Response.Login_Response.Data
import com.caldanix.magiceye.Singleton.Singleton
import com.caldanix.magiceye.databinding.ActivityAddShopBinding
import com.example.magiceye.CompileHandler.AddShop_CH
import com.example.magiceye.ViewModel.AddShop_VM
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import retrofit2.Response

class AddShop_Activity : AppCompatActivity(), AddShop_CH<AddShop_Response> {
    lateinit var binding: ActivityAddShopBinding
    var addShop_VM: AddShop_VM? = null
    /**
     * Set only by a successful last-location read; while it is null, the add-shop button fetches
     * the location instead of submitting.
     */
    var lat: Double? = null
    var long: Double? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Stored user read from shared preferences in onCreate; addShop dereferences it with !!, so it
     * must be non-null by the time the user submits.
     */
    var userObject: Data? = null


    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. A grant of either fine or coarse permission is enough to read the
     * location; only denial of both shows the toast.
     */
    private val locationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            when {
                permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                    getCurrentLocation()
                }
                permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                    getCurrentLocation()
                }
                else -> {
                    Toast.makeText(
                        this,
                        "Location permission is required",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userObject = Singleton.getInstance()!!.getSharedPreference(this)
        addShop_VM = AddShop_VM()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.btnAddLocation.setOnClickListener {
            checkLocationPermission()
        }

        // Checks run in order and stop at the first problem. For example, with name "Cafe", a
        // filled address and lat still null, the tap fetches the location instead of submitting,
        // so the user must tap again after the success toast.
        binding.btnAddshop.setOnClickListener {
                if (binding.etName.text.toString() == "") {
                    binding.etName.error = "This is required"
                } else if (binding.etAddress.text.toString() == "") {
                    binding.etAddress.error = "This is required"
                } else if (lat == null || long == null) {
                    checkLocationPermission()
                }
                 else {
                    addShop()
                }
        }
    }


    /**
     * Fine permission is checked before coarse, but either leads to the same read; when neither is
     * granted, both are requested together and the launcher callback resumes the flow.
     */
    private fun checkLocationPermission() {
        when {
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                getCurrentLocation()
            }
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                getCurrentLocation()
            }
            else -> {
                locationPermissionRequest.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        }
    }

    private fun getCurrentLocation() {
        // Repeated here because the launcher callback also calls this method and lastLocation
        // needs a granted permission; with neither granted it returns silently.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && 
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // lastLocation gives the cached fix and completes with null when none exists, for example
        // with device location switched off, leaving lat and long unchanged.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    lat = location.latitude
                    long = location.longitude
                    Toast.makeText(this, "Location added successfully", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "Location not available. Please make sure your phone location is turned on", Toast.LENGTH_SHORT).show()
                }
            }
            .addOnFailureListener { e ->
                Toast.makeText(this, "Failed to get location", Toast.LENGTH_SHORT).show()
            }
    }

    fun addShop() {
        binding.pbAddshop.visibility = View.VISIBLE
        var hashmap = HashMap<String, Any>()
        hashmap.put("user_id", userObject!!.userid)
        hashmap.put("shop_name", binding.etName.text.toString())
        hashmap.put("location_address", binding.etAddress.text.toString())
        // The !! on long and lat relies on the button handler having checked both for null;
        // coordinates are sent as strings, so 12.97 becomes "12.97".
        hashmap.put("longitude", long!!.toString())
        hashmap.put("latitude", lat!!.toString())
        addShop_VM!!.addShop(this, hashmap)
    }

    override fun addShop_Success(data: AddShop_Response?) {
        binding.pbAddshop.visibility = View.GONE
        // A null body only hides the progress bar and keeps the form open; any non-null response
        // closes the screen.
        data?.let {
            finish()
        }
    }

    override fun addShop_failure(response: Response<AddShop_Response>) {
        binding.pbAddshop.visibility = View.GONE
        // Falls back to a generic alert when the body is null or carries no msg.
        response.body()?.let {
            it.msg?.let {
                Singleton.getInstance()!!.msgAlert(it,this)
            } ?: run {
                Singleton.getInstance()!!.msgAlert("Something went wrong!!",this)
            }
        } ?: run {
            Singleton.getInstance()!!.msgAlert("Something went wrong!!",this)
        }
    }

}
