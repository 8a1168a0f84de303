/*
 * Builds and submits a report with three image groups (shop, product and bill), an optional device
 * location and a set of text fields. Each group is keyed by a status number: 1 for shop, 2 for
 * product and 3 for bill. That number passes from the add buttons through checkForPermission,
 * uploadImage and the picker's request code, and then into addImage and showingImages. Each group
 * keeps three collections: a path list for thumbnails, a File list for upload and a content-hash
 * set for duplicate checks. addImage and removeImage change all three together. On submit,
 * addDirectReport turns the Files and fields into multipart data and hands them to the view model,
 * which reports back through the success and failure overrides.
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

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.caldanix.magiceye.R
import com.caldanix.magiceye.Adapter.ImageAdapter
import com.caldanix.magiceye.Response.ProductDetail_Response.Data
import com.caldanix.magiceye.Singleton.Singleton
import com.caldanix.magiceye.databinding.ActivityAddReportBinding
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.example.magiceye.CompileHandler.AddDirectReport_CH
import com.example.magiceye.Response.AddDirectReport_Response.AddDirectReport_Response
import com.example.magiceye.ViewModel.AddDirectReport_VM
import com.example.magiceye.utils.RetrofitUtils
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.util.FileUriUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

/**
 * The activity passes itself to the view model as the callback for the report request. Both
 * overrides below hide the progress bar that addDirectReport showed.
 */
class AddReport_Activity : AppCompatActivity(), AddDirectReport_CH<AddDirectReport_Response> {
    lateinit var binding : ActivityAddReportBinding
    /**
     * Set from the singleton in onCreate. addDirectReport dereferences it with !!, so it must be
     * non-null by the time the report is submitted.
     */
    var userObject : com.caldanix.magiceye.Response.Login_Response.Data? = null
    var productData : Data? = null
    var adddirectreport_VM: AddDirectReport_VM? = null
    var productId: String? = null
    var locationId: String? = null
    /**
     * lat and long stay null until getCurrentLocation receives a fix. Without one, the report
     * carries the text "null" in both fields.
     */
    var lat: Double? = null
    var long: Double? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. A grant of fine location is checked first, then coarse.
     * Either one leads to getCurrentLocation, and a refusal of both only shows a toast.
     */
    private val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        when {
            permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                getCurrentLocation()
            }
            permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                getCurrentLocation()
            }
            else -> {
                Toast.makeText(this, "Location permission is required", Toast.LENGTH_SHORT).show()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the singleton accessor returns null.
        userObject = Singleton.getInstance()!!.getSharedPreference(this)
        adddirectreport_VM = AddDirectReport_VM()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        binding.ivBack.setOnClickListener { finish() }
        // All three image rows share the same horizontal, fixed-size setup and differ only in
        // which group's thumbnails they show.
        binding.rvShopimages.setHasFixedSize(true)
        var mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvShopimages.layoutManager = mLayoutManager
        binding.rvShopimages.setItemAnimator(DefaultItemAnimator())
        binding.rvProductimages.setHasFixedSize(true)
        var mLayoutManager2 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvProductimages.layoutManager = mLayoutManager2
        binding.rvProductimages.setItemAnimator(DefaultItemAnimator())
        binding.rvBillimages.setHasFixedSize(true)
        var mLayoutManager3 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBillimages.layoutManager = mLayoutManager3
        binding.rvBillimages.setItemAnimator(DefaultItemAnimator())
        // The numbers 1, 2 and 3 passed here pick the shop, product and bill group for the rest of
        // the image pipeline.
        binding.ivShopadd.setOnClickListener {
            checkForPermission(1)
        }
        binding.ivAddproduct.setOnClickListener {
            checkForPermission(2)
        }
        binding.ivAddbill.setOnClickListener {
            checkForPermission(3)
        }
        binding.btnAddLocation.setOnClickListener {
            checkLocationPermission()
        }
        binding.btnAddreport.setOnClickListener {
            // Only the product name is required. Every other field may be sent as an empty string.
            if(binding.etProductname.text.toString()==""){
                binding.etProductname.setError("This is required")
            }else{
                addDirectReport()
            }
        }

    }
    /**
     * The progress bar is hidden again only by the two callbacks. Each group's Files become parts
     * under an array-style field name such as "shop_image[]", so any number of files can share one
     * field. The file name of each part is the saved name, IMG_<millis>.jpg.
     */
    fun addDirectReport(){
        binding.pbReport.setVisibility(View.VISIBLE)
        var shop_uploadedImages = ArrayList<MultipartBody.Part>()
        for(i in 0 until shop_imageArray.size){
            var image = RetrofitUtils.fileToRequestBody(shop_imageArray.get(i))
            var uploadedImage = MultipartBody.Part.createFormData("shop_image[]",shop_imageArray[i].name,image)
            shop_uploadedImages.add(uploadedImage)
        }
        var product_uploadedImages = ArrayList<MultipartBody.Part>()
        for(i in 0 until product_imageArray.size){
            var image = RetrofitUtils.fileToRequestBody(product_imageArray.get(i))
            var uploadedImage = MultipartBody.Part.createFormData("product_image[]",product_imageArray[i].name,image)
            product_uploadedImages.add(uploadedImage)
        }
        var bill_uploadedImages = ArrayList<MultipartBody.Part>()
        for(i in 0 until bill_imageArray.size){
            var image = RetrofitUtils.fileToRequestBody(bill_imageArray.get(i))
            var uploadedImage = MultipartBody.Part.createFormData("bill_image[]",bill_imageArray[i].name,image)
            bill_uploadedImages.add(uploadedImage)
        }
        // Text fields go in a map of RequestBody values keyed by the server's field names and are
        // sent alongside the image parts.
        val body: HashMap<String, RequestBody> = HashMap()
        body["user_id"] = RetrofitUtils.StringtoRequestBody(userObject!!.userid)
        body["shop_name"] = RetrofitUtils.StringtoRequestBody(binding.etShopname.text.toString())
        body["shop_address"] = RetrofitUtils.StringtoRequestBody(binding.etAddress.text.toString())
        // A fix turns into its Double text, for example 72.8777 becomes "72.8777". A missing fix
        // sends the literal word null as text.
        if (long!=null) {
            body["longitude"] =
                RetrofitUtils.StringtoRequestBody(long.toString())
        }else{
            body["longitude"] =
                RetrofitUtils.StringtoRequestBody("null")
        }
        if (lat!=null) {
            body["latitude"] = RetrofitUtils.StringtoRequestBody(lat.toString())
        }else{
            body["latitude"] = RetrofitUtils.StringtoRequestBody("null")
        }
        body["product_name"] = RetrofitUtils.StringtoRequestBody(binding.etProductname.text.toString())
        body["product_description"] = RetrofitUtils.StringtoRequestBody(binding.etProductdescription.text.toString())
        body["product_price"] = RetrofitUtils.StringtoRequestBody(binding.etPrice.text.toString())
        body["remark"] = RetrofitUtils.StringtoRequestBody(binding.etRemark.text.toString())
        // Passing this makes the activity the target of addDirectReport_Success or
        // addDirectReport_Failure.
        adddirectreport_VM!!.addDirectReport(this,shop_uploadedImages,product_uploadedImages,bill_uploadedImages,body)
    }

    /**
     * The screen closes only when data is non-null. A null body hides the progress bar but leaves
     * the form open and shows no message.
     */
    override fun addDirectReport_Success(data: AddDirectReport_Response?) {
        binding.pbReport.setVisibility(View.GONE)
        if(data!=null){
            Toast.makeText(this,"Report uploaded successfully",Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * The server's msg is shown when the error response still has a parsed body with a message.
     * Otherwise a generic alert appears.
     */
    override fun addDirectReport_Failure(response: Response<AddDirectReport_Response>) {
        binding.pbReport.setVisibility(View.GONE)
        if(response.body()?.msg != null) {
            Singleton.getInstance()!!.msgAlert(response.body()!!.msg, this)
        }else{
            Singleton.getInstance()!!.msgAlert("Something went wrong!!",this)

        }
    }
    /**
     * Either location permission is enough to read a fix. Otherwise both are requested together,
     * and the answer arrives in the locationPermissionRequest callback.
     */
    private fun checkLocationPermission() {
        when {
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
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

    /**
     * The lint check is suppressed because the method checks both permissions itself and returns
     * early if neither is granted.
     */
    @SuppressLint("MissingPermission")
    private fun getCurrentLocation() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // lastLocation yields the provider's cached fix, which can be null, for example when
        // device location is off. In that case lat and long keep their earlier values.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    lat = location.latitude
                    long = location.longitude
                    Toast.makeText(this,"Location added successfully",Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this,"Location not available. Please make sure your phone location is turned on", Toast.LENGTH_SHORT).show()
                }
            }
            .addOnFailureListener {
                Toast.makeText(this,"Failed to get location", Toast.LENGTH_SHORT).show()
            }
    }
    /**
     * On Android 13 (TIRAMISU) and later, image access needs READ_MEDIA_IMAGES; older versions ask
     * for READ_EXTERNAL_STORAGE. CAMERA is requested in both cases. Denial does nothing beyond the
     * library's own denied dialog, so no picker opens.
     */
    fun checkForPermission(status : Int) {
        val app_Name = getString(R.string.app_name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.create()
                .setRationaleTitle("Permission required")
                .setRationaleMessage(app_Name + " requires your permission to get images from the gallery and capture images from Camera")
                .setDeniedTitle("Permission denied")
                .setDeniedMessage(
                    "If you reject permission,you can not use this service\n\n" +
                            "Please turn on permissions at [Setting] > [Permission]"
                )
                .setGotoSettingButtonText("Settings")
                .setPermissions(Manifest.permission.READ_MEDIA_IMAGES
                    ,Manifest.permission.CAMERA)
                .setPermissionListener(object : PermissionListener {
                    // The picker is started on the UI thread with the same status, which keeps the
                    // group number attached to the request.
                    override fun onPermissionGranted() {
                        runOnUiThread {
                            uploadImage(status)
                        }

                    }

                    override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {

                    }
                })
                .check()
        } else {
            TedPermission.create()
                .setRationaleTitle("Permission required")
                .setRationaleMessage(app_Name + " requires your permission to get images from the gallery and capture images from Camera")
                .setDeniedTitle("Permission denied")
                .setDeniedMessage(
                    "If you reject permission,you can not use this service\n\n" +
                            "Please turn on permissions at [Setting] > [Permission]"
                )
                .setGotoSettingButtonText("Settings")
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        runOnUiThread {
                            uploadImage(status)
                        }
                    }

                    override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {

                    }
                })
                .check()
        }
    }

    /**
     * status doubles as the request code, and onActivityResult hands it back as requestCode to
     * route the picked image to its group. The picker crops and compresses the image and caps it
     * at 780×780 pixels.
     */
    fun uploadImage(status: Int) {
        ImagePicker.with(this)
            .crop()
            .compress(512)
            .maxResultSize(780, 780)
            .start(status)
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled pick changes nothing. requestCode goes to
     * addImage and showingImages unchecked, and codes other than 1–3 match no branch there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            val fileUri = data?.data
            Log.d("file_Uri", fileUri.toString())

            if (fileUri != null && fileUri.path != null) {
                // The content Uri is resolved to a file path for BitmapFactory and ExifInterface.
                // If no path can be found, or the bitmap can't be produced, the pick is dropped
                // silently.
                val correctlyOrientedBitmap = FileUriUtils.getRealPath(this, fileUri)
                    ?.let { getCorrectlyOrientedBitmap(it) }
                if (correctlyOrientedBitmap != null) {
                    // The rotated bitmap is written to a new JPEG, so the upload carries the
                    // orientation in its pixels rather than in EXIF data.
                    val mediaFile = getOutputMediaFile()
                    val isSaved = saveBitmapToFile(correctlyOrientedBitmap, mediaFile)

                    if (isSaved) {

                            // The image is stored and then the thumbnails are rebuilt. A duplicate
                            // still triggers a redraw, which shows the unchanged list.
                            addImage(mediaFile,requestCode)
                        showingImages(requestCode)
                    } else {
                        Toast.makeText(this, "Failed to save image", Toast.LENGTH_SHORT).show()
                    }
                }

            }

        }
    }
    /**
     * Per group, the path list at index i and the File list at index i describe the same image,
     * and the hash set holds one entry per stored image.
     */
    var shop_imageList = ArrayList<String>()
    private var shop_imageArray = ArrayList<File>()
    val shop_imageHashSet = mutableSetOf<String>()
    var product_imageList = ArrayList<String>()
    private var product_imageArray = ArrayList<File>()
    val product_imageHashSet = mutableSetOf<String>()
    var bill_imageList = ArrayList<String>()
    private var bill_imageArray = ArrayList<File>()
    val bill_imageHashSet = mutableSetOf<String>()
    /**
     * Duplicates are found by file contents, not by path, because every saved copy gets a new
     * timestamped name. A rejected duplicate changes none of the three collections.
     */
    fun addImage(file : File,status:Int){
        if(status == 1) {
            val fileHash = getFileHash(file)
            if (shop_imageHashSet.contains(fileHash)) {
                Singleton.getInstance()!!.msgAlert("This image is already added", this)
            } else {

                shop_imageList.add(file.absolutePath)
                shop_imageArray.add(file)
                shop_imageHashSet.add(fileHash)
            }
        }
        if(status == 2) {
            val fileHash = getFileHash(file)
            if (product_imageHashSet.contains(fileHash)) {
                Singleton.getInstance()!!.msgAlert("This image is already added", this)
            } else {

                product_imageList.add(file.absolutePath)
                product_imageArray.add(file)
                product_imageHashSet.add(fileHash)
            }
        }
        if(status == 3) {
            val fileHash = getFileHash(file)
            if (bill_imageHashSet.contains(fileHash)) {
                Singleton.getInstance()!!.msgAlert("This image is already added", this)
            } else {

                bill_imageList.add(file.absolutePath)
                bill_imageArray.add(file)
                bill_imageHashSet.add(fileHash)
            }
        }
    }
    // Hex SHA-256 of the file contents, used to detect duplicate images
    fun getFileHash(file: File): String {
        // The whole file is read into memory to hash it. Photos here are capped at 780×780 by the
        // picker, which keeps this small.
        val bytes = file.readBytes()
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(bytes)
        // Each byte becomes two lowercase hex digits, so the 32-byte digest gives 64 characters. A
        // byte of -1 formats as "ff".
        return hashBytes.joinToString("") { "%02x".format(it) }
    }
    /**
     * Decodes the file, then reads its EXIF orientation. Only the 90, 180 and 270 degree tags lead
     * to a rotation. Normal, undefined and mirrored orientations return the bitmap as decoded.
     */
    private fun getCorrectlyOrientedBitmap(imagePath: String): Bitmap? {
        var bitmap = BitmapFactory.decodeFile(imagePath)
        val exif: ExifInterface? = try {
            ExifInterface(imagePath)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        // If EXIF can't be read, orientation is null, matches no branch below, and the bitmap is
        // returned unrotated.
        val orientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                bitmap = TransformationUtils.rotateImage(bitmap, 90)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                bitmap = TransformationUtils.rotateImage(bitmap, 180)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                bitmap = TransformationUtils.rotateImage(bitmap, 270)
            }
        }

        return bitmap
    }
    /**
     * Files go in a MyApp folder under the shared Pictures directory, which is created on first
     * use. The name comes from the current time in milliseconds, for example
     * IMG_1700000000000.jpg.
     */
    private fun getOutputMediaFile(): File {
        val mediaStorageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp")

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return File("")
            }
        }

        val timeStamp = System.currentTimeMillis().toString()
        return File("${mediaStorageDir.path}${File.separator}IMG_$timeStamp.jpg")
    }
    /**
     * Returns false only when an IOException occurs while opening or writing the file. Quality 100
     * keeps JPEG compression loss as low as the encoder allows.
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
     * The adapter is rebuilt from the full list on every call; an empty list shows the hint
     * instead. Each path is wrapped as {"image": path}, and status is passed along with it.
     */
    fun showingImages(status:Int){
        // Only the group named by status is redrawn, so the other two rows keep their current
        // adapters.
        if(status == 1) {
            if (shop_imageList.isNotEmpty()) {
                binding.tvAddshop.setVisibility(View.GONE)
                var jsonArray = JSONArray()
                for (i in 0 until shop_imageList.size) {
                    var jsonObject = JSONObject()
                    jsonObject.put("image", shop_imageList[i])
                    jsonArray.put(jsonObject)
                }
                // status is passed to the adapter so each thumbnail knows which group it belongs
                // to.
                val productImageAdapter = ImageAdapter(this, jsonArray, null, null, null, this,status)
                binding.rvShopimages.setAdapter(productImageAdapter)
            } else {
                binding.tvAddshop.setVisibility(View.VISIBLE)
                // Clearing the adapter while the hint shows leaves no stale thumbnails after the
                // last image is removed.
                binding.rvShopimages.setAdapter(null)
            }
        }
        if(status == 2) {
            if (product_imageList.isNotEmpty()) {
                binding.tvAddproduct.setVisibility(View.GONE)
                var jsonArray = JSONArray()
                for (i in 0 until product_imageList.size) {
                    var jsonObject = JSONObject()
                    jsonObject.put("image", product_imageList[i])
                    jsonArray.put(jsonObject)
                }
                val productImageAdapter = ImageAdapter(this, jsonArray, null, null, null, this,status)
                binding.rvProductimages.setAdapter(productImageAdapter)
            } else {
                binding.tvAddproduct.setVisibility(View.VISIBLE)
                binding.rvProductimages.setAdapter(null)
            }
        }
        if(status == 3) {
            if (bill_imageList.isNotEmpty()) {
                binding.tvAddbill.setVisibility(View.GONE)
                var jsonArray = JSONArray()
                for (i in 0 until bill_imageList.size) {
                    var jsonObject = JSONObject()
                    jsonObject.put("image", bill_imageList[i])
                    jsonArray.put(jsonObject)
                }
                val productImageAdapter = ImageAdapter(this, jsonArray, null, null, null, this,status)
                binding.rvBillimages.setAdapter(productImageAdapter)
            } else {
                binding.tvAddbill.setVisibility(View.VISIBLE)
                binding.rvBillimages.setAdapter(null)
            }
        }
    }
    /**
     * uri is the absolute path stored by addImage. Matching a File built from it works because
     * File equality compares paths. The path list, File list and hash set shrink together, so the
     * same picture may be added again, and the thumbnails are then redrawn.
     */
    fun removeImage(uri : String,status:Int){
        if(status == 1) {
            shop_imageList.remove(uri)
            var file = File(uri)
            // The index only bounds the search. The actual removal goes through remove(file),
            // which drops the first File equal to the path.
            for (i in 0 until shop_imageArray.size) {
                if (file == shop_imageArray.get(i)) {
                    shop_imageArray.remove(file)
                    // The hash is recomputed from the file on disk, so the file must still exist
                    // and keep its contents. Otherwise the hash set entry can't be matched, or
                    // reading the file fails.
                    shop_imageHashSet.remove(getFileHash(file))
                    break
                }
            }
            // The row is redrawn even when no stored File matched the given path.
            showingImages(status)
        }
        if(status == 2) {
            product_imageList.remove(uri)
            var file = File(uri)
            for (i in 0 until product_imageArray.size) {
                if (file == product_imageArray.get(i)) {
                    product_imageArray.remove(file)
                    product_imageHashSet.remove(getFileHash(file))
                    break
                }
            }
            showingImages(status)
        }
        if(status == 3) {
            bill_imageList.remove(uri)
            var file = File(uri)
            for (i in 0 until bill_imageArray.size) {
                if (file == bill_imageArray.get(i)) {
                    bill_imageArray.remove(file)
                    bill_imageHashSet.remove(getFileHash(file))
                    break
                }
            }
            showingImages(status)
        }
    }
}
