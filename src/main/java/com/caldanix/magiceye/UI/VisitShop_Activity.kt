/*
 * Records a shop visit: the user attaches one or more photos and the device's last known location,
 * then sends them with a remark as one multipart request. Photos come from ImagePicker after a
 * media and camera permission check. Each result is turned upright from its EXIF tag, saved as a
 * JPEG under the public Pictures directory, hashed to reject duplicates, and shown in a horizontal
 * list. imageList, imageArray and imageHashSet describe the same images and are always changed
 * together. The activity passes itself to the view model as the VisitShop_CH handler, so
 * visitShop_Success or visitShop_Failure end each submit by hiding the progress bar.
 */
package com.caldanix.magiceye.UI

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldanix.magiceye.Adapter.ImageAdapter
import com.caldanix.magiceye.R
import com.caldanix.magiceye.Response.Login_Response.Data
import com.caldanix.magiceye.Singleton.Singleton
import com.caldanix.magiceye.databinding.ActivityVisitShopBinding
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.example.magiceye.CompileHandler.VisitShop_CH
import com.example.magiceye.Response.VisitShop_Response.VisitShop_Response
import com.example.magiceye.ViewModel.VisitShop_VM
import com.example.magiceye.utils.RetrofitUtils
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.util.FileUriUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest

class VisitShop_Activity : AppCompatActivity(), VisitShop_CH<VisitShop_Response> {
    lateinit var binding: ActivityVisitShopBinding

    var userObject: Data? = null

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    var lat: Double? = null
    var long: Double? = null
    var visitShop_vm: VisitShop_VM? = null

    /**
     * Holds the same files as imageList, in the same order; visitShop turns each entry into one
     * upload part.
     */
    private var imageArray: ArrayList<File> = ArrayList()//for sending multipart
    var imageList: ArrayList<String> = ArrayList() // for adapter
    /**
     * Holds the lowercase hex SHA-256 of each attached file's content. Every saved copy gets a new
     * timestamped name, so paths cannot reveal duplicates and only content hashes can.
     */
    val imageHashSet = mutableSetOf<String>()
    var shopId: String? = null

    /**
     * Registered as a field initializer because launchers must be registered before the activity
     * starts. Fine location is checked first, but a coarse-only grant also leads to a location
     * fetch; only a refusal of both shows the toast.
     */
    private val locationPermissionRequest: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        when {
            permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                // Precise location access granted
                getCurrentLocation()
            }
            permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                // Only approximate location access granted
                getCurrentLocation()
            }
            else -> {
                // No location access granted
                Toast.makeText(this, "Location permission is required", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Inflates the binding before any listener touches it. It also creates fusedLocationClient
     * before a button can reach getCurrentLocation, which uses that client.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = ActivityVisitShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val singleton = Singleton.getInstance()!!
        userObject = singleton.getSharedPreference(this)
        visitShop_vm = VisitShop_VM()

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // May be null if the extra is missing; visitShop later requires it to be set.
        shopId = getIntent().getStringExtra("shop_Id")

        binding.rvImages.setHasFixedSize(true)
        val mLayoutManager2: RecyclerView.LayoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.rvImages.setLayoutManager(mLayoutManager2)
        binding.rvImages.setItemAnimator(DefaultItemAnimator())

        binding.btnAddLocation.setOnClickListener {
            checkLocationPermission()
        }

        binding.ivAdd.setOnClickListener {
            checkForPermission()
        }

        // The image check runs first. Without a latitude, the handler starts a new location
        // request and returns, so the user must tap again once the fix has arrived. Only lat is
        // tested here because getCurrentLocation sets lat and long together.
        binding.btnDone.setOnClickListener {

            if (imageArray.isEmpty()){
                Toast.makeText(this.applicationContext, "Please upload shop image", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (lat == null){
                checkLocationPermission()
                Toast.makeText(this.applicationContext, "Location not available. Please make sure your phone location is turned on", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            visitShop()
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * On API 33 and newer it asks for READ_MEDIA_IMAGES, and on older versions for
     * READ_EXTERNAL_STORAGE, each together with CAMERA. The picker opens only when permission is
     * granted; both denial listeners are empty.
     */
    fun checkForPermission(){
        val app_Name = getString(R.string.app_name)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.create()
                .setRationaleTitle("Permission required")
                .setRationaleMessage("$app_Name requires your permission to get images from the gallery and capture images from Camera")
                .setDeniedTitle("Permission denied")
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setGotoSettingButtonText("Settings")
                .setPermissions(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
                )
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {

                        runOnUiThread {
                            uploadImage()
                        }
                    }

                    override fun onPermissionDenied(deniedPermissions: List<String>) {

                    }
                })
                .check()
        } else {
            TedPermission.create()
                .setRationaleTitle("Permission required")
                .setRationaleMessage("$app_Name requires your permission to get images from the gallery and capture images from Camera")
                .setDeniedTitle("Permission denied")
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setGotoSettingButtonText("Settings")
                .setPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        runOnUiThread {
                            uploadImage()
                        }
                    }

                    override fun onPermissionDenied(deniedPermissions: List<String>) {}
                })
                .check()
        }
    }


    /**
     * Opens the picker with crop, a 512 KB compression target and a 780x780 size limit. Its result
     * comes back through onActivityResult.
     */
    fun uploadImage(){
        ImagePicker.with(this)
            .crop() // Crop image (Optional)
            .compress(512) // Final image size will be less than 512 KB (Optional)
            .maxResultSize(780, 780) // Final image resolution will be less than 780x780 (Optional)
            .start()
    }

    /**
     * The request code is not checked, so any RESULT_OK result that carries a data URI is handled
     * as a picked image. If getRealPath returns null, nothing is added and no message is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val imageUri = data?.data
            Log.d("file_Uri" , imageUri.toString())
            if (imageUri != null && imageUri.path != null){
                val path = FileUriUtils.getRealPath(this, imageUri)
                val bitmap = path?.let { getCorrectlyOrientedBitmap(it) }
                // Save bitmap to a file
                bitmap?.let {
                    // If the Pictures subdirectory cannot be created, this is File(""); opening a
                    // stream on it throws an IOException, so saveBitmapToFile returns false and
                    // the failure toast appears.
                    val file = getOutputMediaFile()
                    if (saveBitmapToFile(bitmap, file)) {
                        addImage(file)
                        Log.d("ImagePicker", "Image added, total images: ${imageArray.size}")
                        showingImages()
                    } else {
                        Toast.makeText(this, "Failed to save image", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Hashes the saved file so identical content is caught even under a new name. On a duplicate,
     * none of the three collections changes and only the alert is shown.
     */
    fun addImage(file: File) {
        val fileHash = getFileHash(file)

        if (imageHashSet.contains(fileHash)) {
            // Duplicate image, do not add
            Singleton.getInstance()!!.msgAlert("This image is already added" , this)
        } else {
            // Add image
            imageList.add(file.absolutePath)
            imageArray.add(file)
            imageHashSet.add(fileHash)
        }
    }

    /**
     * Reads the whole file into memory and hex-encodes the 32-byte digest as 64 lowercase
     * characters. For example, byte 10 becomes "0a" and byte -1 becomes "ff", because %x formats a
     * negative Byte as its unsigned value.
     */
    fun getFileHash(file: File): String {
        val bytes = file.readBytes()

        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(bytes)
        return hashBytes.joinToString("") { "%02x".format(it) }
    }


    /**
     * If the EXIF data cannot be read, ei stays null and the orientation is null. That case, like
     * any tag other than 90, 180 or 270 degrees (mirrored tags included), falls to the else branch
     * and returns the bitmap unrotated.
     */
    private fun getCorrectlyOrientedBitmap(imagePath: String): Bitmap {
        val bitmap = BitmapFactory.decodeFile(imagePath)
        var ei: ExifInterface? = null
        try {
            ei = ExifInterface(imagePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val orientation = ei?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> TransformationUtils.rotateImage(bitmap, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> TransformationUtils.rotateImage(bitmap, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> TransformationUtils.rotateImage(bitmap, 270)
            else -> bitmap
        }
    }

    /**
     * Builds a path of the form Pictures/MyApp/IMG_<millis>.jpg, so a clock value of 123456 gives
     * IMG_123456.jpg.
     */
    private fun getOutputMediaFile(): File {
        val mediaStorageDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp")

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return File("")
            }
        }

        val timeStamp = System.currentTimeMillis().toString()
        return File(mediaStorageDir.path + File.separator + "IMG_" + timeStamp + ".jpg")
    }

    /**
     * Writes the bitmap as JPEG at quality 100. It returns true unless opening, writing or
     * flushing throws an IOException.
     */
    private fun saveBitmapToFile(bitmap: Bitmap, file: File): Boolean {
        return try {
            // use closes the stream even when compress or flush throws.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Called after every add or remove. When no image is left, the placeholder text is shown again
     * and the adapter is cleared.
     */
    fun showingImages() {
        if (imageList.isNotEmpty()) {
            binding.tvAddtext.visibility = View.GONE
            val imgArray = JSONArray()
            for (i in imageList.indices) {
                val image = JSONObject()
                image.put("image", imageList[i])
                imgArray.put(image)
            }
            // A new adapter is built from the full path list on every change that leaves images; each
            // entry is a JSON object with the absolute path under "image".
            val adapter = ImageAdapter(
                this,
                imgArray,
                null,
                null,
                this
            )
            binding.rvImages.setAdapter(adapter)
        } else {
            binding.tvAddtext.visibility = View.VISIBLE
            binding.rvImages.setAdapter(null)
        }
    }

    /**
     * Takes a path as stored in imageList. File equality compares paths, so the matching entry in
     * imageArray is found. The hash is recomputed from the file on disk, so the file must still
     * hold the same bytes for the right hash to be removed. The loop breaks right after removing,
     * so the shortened list is never indexed further.
     */
    fun removeImage(uri: String){
        imageList.remove(uri)
        val file = File(uri)
        for (i in imageArray.indices){
            if (file == imageArray[i]){
                imageArray.remove(file)
                imageHashSet.remove(getFileHash(file))
                break
            }
        }
        showingImages()
    }

    /**
     * Launches the permission request only when neither fine nor coarse access is held; otherwise
     * it fetches the location at once.
     */
    private fun checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionRequest.launch(arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ))
        } else {
            getCurrentLocation()
        }
    }

    /**
     * Checks permission again because it is also reached from the launcher callback. The lint
     * warning is suppressed because this guard covers the call.
     */
    @SuppressLint("MissingPermission")
    private fun getCurrentLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permissions should have been granted already, so return here
            return
        }

        // lastLocation returns a cached fix and can be null, for example when location services
        // are off. In that case lat and long keep their earlier values, which are still null on a
        // first attempt.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    // Update last known location
                    this.lat = location.latitude
                    this.long = location.longitude

                    Toast.makeText(this, "Location added successfully", Toast.LENGTH_SHORT).show()
                } else {
                    // Handle the case where location is null
                    Toast.makeText(this, "Location not available. Please make sure your phone location is turned on", Toast.LENGTH_SHORT).show()
                }
            }
            .addOnFailureListener { e ->
                // Handle failure to get location here
                Toast.makeText(this, "Failed to get location", Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Each attached file becomes a part under the repeated key "visit_image[]" with its own file
     * name. The text fields travel as separate request bodies.
     */
    fun visitShop(){
        binding.pbViist.visibility = View.VISIBLE

        val imgArray = ArrayList<MultipartBody.Part>()
        for (img in imageArray){
            val requestfile = RetrofitUtils.fileToRequestBody(img)
           val image =  MultipartBody.Part.createFormData("visit_image[]", img.name  , requestfile)
            imgArray.add(image)
        }

        val parameters = java.util.HashMap<String , RequestBody>()
        // shopId, userObject, long and lat must all be set before this runs. Coordinates are sent
        // through Double.toString, so a latitude of 12.5 is sent as "12.5".
        parameters["location_id"] = RetrofitUtils.StringtoRequestBody(shopId!!)
        parameters["user_id"] = RetrofitUtils.StringtoRequestBody(userObject!!.userid)
        parameters["longitude"] = RetrofitUtils.StringtoRequestBody(long!!.toString())
        parameters["latitude"] = RetrofitUtils.StringtoRequestBody(lat!!.toString())
        parameters["description"] = RetrofitUtils.StringtoRequestBody(binding.etRemark.text.toString())

        visitShop_vm!!.visitShop(this , parameters , imgArray)

    }

    /**
     * The screen closes only when a response object arrives; a null response only hides the
     * progress bar and leaves the entered data in place.
     */
    override fun visitShop_Success(visitShop_Response: VisitShop_Response?) {
        binding.pbViist.visibility = View.GONE
        if (visitShop_Response != null){
            finish()
        }
    }

    /**
     * The msg of a body in the failed response supplies the alert text; with no body or no msg a
     * generic message is shown.
     */
    override fun visitShop_Failure(response: Response<VisitShop_Response>) {
        binding.pbViist.visibility = View.GONE
        if (response.body() != null) {
            val body = response.body()!!
            if (body.msg != null) {
                Singleton.getInstance()!!.msgAlert(body.msg, this)
            } else {
                Singleton.getInstance()!!.msgAlert("Something went wrong!!", this)
            }
        } else {
            Singleton.getInstance()!!.msgAlert("Something went wrong!!", this)

        }
    }
}
