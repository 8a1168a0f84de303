/*
 * Shows one product fetched by id and lets the user attach photos and submit a report about it.
 * onCreate reads the productId extra and the stored user, then asks ProductDetail_VM for the
 * product; the ProductDetail_CH callbacks fill the views and remember the location id. Tapping add
 * requests gallery and camera permissions and opens ImagePicker, and onActivityResult re-orients
 * the picked bitmap, saves it as a JPEG under the public Pictures directory and keeps it only if
 * its SHA-256 hash is new. Submit asks for confirmation, then addReport sends every kept file plus
 * the ids and description through AddReport_VM, and success returns to Dashboard_Activity with the
 * task cleared.
 */
package com.caldanix.magiceye.UI

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.caldanix.magiceye.Adapter.ImageAdapter
import com.caldanix.magiceye.Adapter.ProductImages_Adapter
import com.caldanix.magiceye.R
import com.caldanix.magiceye.Response.ProductDetail_Response.Data
import com.caldanix.magiceye.Response.ProductDetail_Response.ProductDetail_Response
import com.caldanix.magiceye.Singleton.Singleton
import com.caldanix.magiceye.databinding.ActivityProductDetailBinding
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.example.magiceye.CompileHandler.AddReport_CH
import com.example.magiceye.CompileHandler.ProductDetail_CH
import com.example.magiceye.Response.AddReport_Response.AddReport_Response
import com.example.magiceye.ViewModel.AddReport_VM
import com.example.magiceye.ViewModel.ProductDetail_VM
import com.example.magiceye.utils.RetrofitUtils
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.util.FileUriUtils
import com.google.gson.Gson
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
 * Implements both handler interfaces and passes itself to each view model call, so the overridden
 * success and failure methods below are where each request's outcome is handled.
 */
class ProductDetail_Activity : AppCompatActivity(),ProductDetail_CH<ProductDetail_Response>,AddReport_CH<AddReport_Response> {

    private lateinit var binding: ActivityProductDetailBinding
    var productDetail_VM: ProductDetail_VM? = null
    var addReport_VM: AddReport_VM? = null
    /**
     * Read from the "productId" intent extra; productDetail and addReport both force-unwrap it, so
     * the activity must be started with that extra.
     */
    var productId: String? = null
    /**
     * Set only in setupDetail from the loaded product; addReport force-unwraps it, so submitting
     * before a successful load throws.
     */
    var locationId: String? = null
    var productData: Data? = null
    /**
     * Loaded once in onCreate from Singleton's shared preferences; its userid is sent with the
     * report.
     */
    var userObject: com.caldanix.magiceye.Response.Login_Response.Data? = null
    /**
     * imageArray (files to upload) and imageList (their absolute paths, for display) are kept in
     * step: addImage appends to both and removeImage drops from both, and from imageHashSet.
     */
    private var imageArray: ArrayList<File> = ArrayList()
    var imageList: ArrayList<String> = ArrayList()
    /**
     * Holds the SHA-256 hex digest of each file in imageArray, so addImage can reject a pick whose
     * bytes match an image already added.
     */
    val imageHashSet = mutableSetOf<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        userObject = Singleton.getInstance()!!.getSharedPreference(this)

        productDetail_VM = ProductDetail_VM()
        addReport_VM = AddReport_VM()
        productId = intent.getStringExtra("productId")
        productDetail()

        binding.rvProduct.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvProduct.setLayoutManager(mLayoutManager)
        binding.rvProduct.setItemAnimator(DefaultItemAnimator())

        binding.rvImages.setHasFixedSize(true)
        val mLayoutManager2 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvImages.setLayoutManager(mLayoutManager2)
        binding.rvImages.setItemAnimator(DefaultItemAnimator())

        // The picker is reached only through checkForPermission, which starts it after the
        // permissions are granted.
        binding.ivAdd.setOnClickListener {
            checkForPermission()
        }

        // Status 1 makes the dialog's OK button call addReport, so nothing is sent without
        // confirmation.
        binding.btnSubmit.setOnClickListener {
            msgAlert("Are you sure you want to submit this report",this,1)
        }
    }

    /**
     * Shows the progress bar before the request; both callbacks hide it again.
     */
    fun productDetail() {
        binding.apply { pbProduct.visibility = View.VISIBLE }
        val hashmap = HashMap<String, Any>()
        hashmap["product_id"] = productId!!
        productDetail_VM!!.productDetail(this, hashmap)
    }

    override fun prodctDetail_Success(data: ProductDetail_Response?) {
        binding.apply { pbProduct.visibility = View.GONE
            llMain.visibility = View.VISIBLE}
        if (data != null){
            // The data argument only gates this step; the fields shown are read from
            // productDetail_VM.productData rather than from data itself.
            productData = productDetail_VM!!.productData

            setupDetail()
        }
    }

    /**
     * Failure shows the no-data view and prefers the server's MSG from the response body, falling
     * back to a generic message when the body or MSG is null.
     */
    override fun productDetail_Failure(response: Response<ProductDetail_Response>) {
        binding.apply { pbProduct.visibility = View.GONE
            tvNodatafound.visibility = View.VISIBLE
        }
        val msg = response.body()?.MSG
        if (msg != null){
            Singleton.getInstance()!!.msgAlert(msg,this)
        }
        else{
            Singleton.getInstance()!!.msgAlert("Something went wrong!!",this)
        }
    }

    fun setupDetail(){
        if (productData != null){
            binding.tvProductname.text = productData!!.product_name
            binding.tvDescription.text = productData!!.product_description

            // A null check_points hides both the heading and the value instead of showing empty
            // text.
            if (productData!!.check_points != null){
                binding.tvPoints.text = productData!!.check_points.toString()
            }
            else{
                binding.tvHeading2.visibility = View.GONE
                binding.tvPoints.visibility = View.GONE
            }

            locationId = productData!!.location_id

            // product_image holds a JSON array of names, e.g. ["a.jpg","b.jpg"] parses to a
            // two-element Array<String> for the product image list; the result is force-unwrapped
            // when handed to the adapter.
            val imageJson: String? = productData!!.product_image
            val gson = Gson()
            val imageNames = gson.fromJson(
                imageJson,
                Array<String>::class.java
            )

            val productImageAdapter = ProductImages_Adapter(this, imageNames!!,this)
            binding.rvProduct.setAdapter(productImageAdapter)
        }
    }

    /**
     * API 33 (TIRAMISU) and above asks for READ_MEDIA_IMAGES with CAMERA, older versions ask for
     * READ_EXTERNAL_STORAGE with CAMERA; both show the same rationale and denial texts, and only a
     * grant goes on to uploadImage.
     */
    fun checkForPermission() {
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
                        // Posting to the UI thread starts the picker on the main thread whichever
                        // thread the listener is called on.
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
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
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
        }
    }

    /**
     * Crops and shrinks the pick to at most 780x780 pixels with compression before it comes back;
     * the chosen image arrives in onActivityResult.
     */
    fun uploadImage() {
        ImagePicker.with(this)
            .crop()
            .compress(512)
            .maxResultSize(780, 780)
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK is handled without checking requestCode, and the picked image's Uri is
        // read from data.data.
        if (resultCode == Activity.RESULT_OK) {
            val fileUri: Uri? = data?.data
            Log.d("file_Uri", fileUri.toString())
            val filePath: String? = fileUri?.path
            if (filePath != null) {
                // FileUriUtils resolves the Uri to a file path, which BitmapFactory and
                // ExifInterface both need.
                val imagePath = fileUri.let { FileUriUtils.getRealPath(this, it) }
                val originalBitmap = imagePath?.let { getCorrectlyOrientedBitmap(it) }

                // The pick is decoded, rotated upright and written to a new JPEG, so the uploaded
                // file carries the orientation in its pixels rather than in an EXIF tag; a bitmap
                // that fails to decode adds nothing and shows no message.
                var file: File
                if (originalBitmap != null) {
                    file = getOutputMediaFile()
                    val saved = saveBitmapToFile(originalBitmap, file)

                    if (saved) {
                        // addImage may refuse a duplicate; showingImages rebuilds the list either
                        // way.
                        addImage(file)
                        val imageCount = imageArray.size
                        Log.d("ImagePicker", "Image added, total images: $imageCount")
                        showingImages()
                    } else {
                        Toast.makeText(this, "Failed to save image", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            }

    }

    fun addImage(file: File) {
        // Duplicates are judged by content, not by path: every pick is saved to a new timestamped
        // file, so a path comparison would never match.
        val fileHash = getFileHash(file)

        // Check if the hash of the new file exists in the hash set
        if (imageHashSet.contains(fileHash)) {
            Singleton.getInstance()!!.msgAlert("This image is already added",this)
        } else {
            imageList.add(file.absolutePath)
            imageArray.add(file)

            imageHashSet.add(fileHash)
        }
    }

    /**
     * Reads the whole file into memory and formats each of the 32 digest bytes as two lowercase
     * hex digits, giving 64 characters; byte 10 becomes "0a" and byte -1 becomes "ff".
     */
    fun getFileHash(file: File): String {
        val bytes: ByteArray = file.readBytes()
        val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
        val hashBytes: ByteArray = digest.digest(bytes)
        return hashBytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Only the 90, 180 and 270 degree tags rotate, e.g. a 600x800 bitmap tagged ROTATE_90 comes
     * back 800x600; flip, transpose and other tag values leave the bitmap as decoded.
     */
    private fun getCorrectlyOrientedBitmap(imagePath: String): Bitmap? {
        // BitmapFactory returns null when the file cannot be decoded; onActivityResult checks the
        // returned bitmap for null before saving.
        var originalBitmap = BitmapFactory.decodeFile(imagePath)
        var exif: ExifInterface? = null

        try {
            exif = ExifInterface(imagePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // A missing tag or a failed ExifInterface yields ORIENTATION_UNDEFINED or null, and the
        // bitmap is returned as decoded.
        val orientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> originalBitmap =
                TransformationUtils.rotateImage(originalBitmap, 90)

            ExifInterface.ORIENTATION_ROTATE_180 -> originalBitmap =
                TransformationUtils.rotateImage(originalBitmap, 180)

            ExifInterface.ORIENTATION_ROTATE_270 -> originalBitmap =
                TransformationUtils.rotateImage(originalBitmap, 270)

            ExifInterface.ORIENTATION_NORMAL -> {}
        }
        return originalBitmap
    }


    /**
     * Names each file IMG_ plus the current time in milliseconds with .jpg, inside a MyApp folder
     * under the public Pictures directory.
     */
    private fun getOutputMediaFile(): File {

        val mediaStorageDir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ), "MyApp"
        )

        if (!mediaStorageDir.exists()) {
            // mkdirs also creates any missing parent directories.
            if (!mediaStorageDir.mkdirs()) {
                return File("")
            }
        }

        val timeStamp = System.currentTimeMillis().toString()
        return File(mediaStorageDir.path + File.separator + "IMG_" + timeStamp + ".jpg")
    }

    /**
     * Writes at JPEG quality 100 and returns false only when an IOException occurs, which includes
     * failing to open the file for writing.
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
     * Rebuilds the adapter from the full imageList every time, one {"image": path} object per
     * entry; an empty imageList shows the add hint instead.
     */
    fun showingImages(){
        if (imageList.isNotEmpty()){
            binding.tvAddtext.visibility = View.GONE
            val jsonArray = JSONArray()
            for (i in 0 until imageList.size){
                val jsonObject = JSONObject()
                jsonObject.put("image",imageList[i])
                jsonArray.put(jsonObject)
            }

            val imageAdapter = ImageAdapter(this,jsonArray,this)
            binding.rvImages.setAdapter(imageAdapter)
        }
        else{
            binding.tvAddtext.visibility = View.VISIBLE
            // Clearing the adapter empties the list on screen once the last image has been
            // removed.
            binding.rvImages.setAdapter(null)
        }
    }

    /**
     * uri is an absolute path as stored by addImage; File equality compares paths, so File(uri)
     * matches the entry in imageArray.
     */
    fun removeImage(uri: String) {
        imageList.remove(uri)
        val file = File(uri);
        for (i in 0 until imageArray.size){
            if (file == imageArray[i]){
                imageArray.remove(file)
                // The hash is recomputed from the file on disk, so it must still exist with the
                // same bytes for its entry to leave imageHashSet.
                imageHashSet.remove(getFileHash(file))
                break
            }
        }
        showingImages()
    }

    /**
     * Each kept file becomes one multipart part under the field name "report_image[]" with its own
     * file name; with no images the part list is sent empty.
     */
    fun addReport() {
        binding.apply { pbProduct.visibility = View.VISIBLE }
        val uploadedImages: MutableList<MultipartBody.Part> =
            mutableListOf()
        for (i in imageArray.indices) {
            val image = RetrofitUtils.fileToRequestBody(imageArray[i])
            val uploadedImage = MultipartBody.Part.createFormData("report_image[]",imageArray[i].name,image)
            uploadedImages.add(uploadedImage)
        }

        val hashMap = HashMap<String, RequestBody>()
        // productId, userObject and locationId are force-unwrapped, so each must have been set by
        // onCreate or setupDetail before submitting.
        hashMap["product_id"] = RetrofitUtils.StringtoRequestBody(productId!!)
        hashMap["user_id"] = RetrofitUtils.StringtoRequestBody(userObject!!.userid)
        hashMap["location_id"] = RetrofitUtils.StringtoRequestBody(locationId!!)
        // The description is sent exactly as typed, including an empty string.
        hashMap["description"] = RetrofitUtils.StringtoRequestBody(binding.etDescription.text.toString())

       addReport_VM!!.addReport(this,uploadedImages,hashMap)
    }

    /**
     * Only a non-null body shows the success dialog, whose status 2 sends OK to the dashboard.
     */
    override fun addReport_Success(data: AddReport_Response?) {
        binding.apply { pbProduct.visibility = View.GONE }
        if (data != null){
            msgAlert("Report submit successfully",this,2)
        }
    }

    override fun addReport_Failure(response: Response<AddReport_Response>) {
        binding.apply { pbProduct.visibility = View.GONE }
        val msg = response.body()?.MSG
        if (msg != null){
            Singleton.getInstance()!!.msgAlert(msg,this)
        }
        else{
            Singleton.getInstance()!!.msgAlert("Something went wrong!!",this)
        }
    }

    /**
     * status picks what OK does: 1 submits the report, any other value (2 here) opens
     * Dashboard_Activity and finishes this activity; CANCEL and tapping outside only dismiss.
     */
    fun msgAlert(msg: String, context: Context, status: Int) {
        val msgAlert = AlertDialog.Builder(context)
        msgAlert.setTitle("Alert")
        msgAlert.setMessage(msg)
        msgAlert.setPositiveButton("OK") { dialog, which ->
            if (status == 1){
                addReport()
            }
            else {
                val intent = Intent(this, Dashboard_Activity::class.java)
                // CLEAR_TASK with NEW_TASK starts the dashboard in a fresh task, so Back cannot
                // return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
        }
        msgAlert.setNegativeButton("CANCEL") { dialog, which -> }
        msgAlert.setCancelable(true)
        msgAlert.create()
        // show() on the builder creates and displays its own dialog; the one returned by create()
        // above is not used.
        msgAlert.show()
    }
}
