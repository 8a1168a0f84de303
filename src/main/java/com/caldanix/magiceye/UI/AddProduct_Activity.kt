/*
 * Lets the user build a product for the shop named by the "shop_Id" extra and send it to the
 * server. Tapping add asks for gallery and camera permission, opens ImagePicker, and
 * onActivityResult turns each pick into an upright JPEG in Pictures/MyApp. That file is then
 * deduplicated by SHA-256 content hash and shown in a horizontal list. imageList, imageArray and
 * imageHashSet describe the same picked images and are kept in step by addImage and removeImage.
 * Submitting checks the fields, builds a multipart request passed to AddProduct_VM, and the result
 * comes back through the AddProduct_CH callbacks addProduct_Success and addProduct_Failure.
 */
package com.caldanix.magiceye.UI

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import androidx.recyclerview.widget.RecyclerView
import com.caldanix.magiceye.Adapter.ImageAdapter
import com.caldanix.magiceye.R
import com.caldanix.magiceye.Response.AddProduct_Response.AddProduct_Response
import com.caldanix.magiceye.Response.Login_Response.Data
import com.caldanix.magiceye.Singleton.Singleton
import com.caldanix.magiceye.databinding.ActivityAddProductBinding
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.example.magiceye.CompileHandler.AddProduct_CH
import com.example.magiceye.ViewModel.AddProduct_VM
import com.example.magiceye.utils.RetrofitUtils
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.util.FileUriUtils
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

class AddProduct_Activity : AppCompatActivity(), AddProduct_CH<AddProduct_Response> {
    lateinit var binding:ActivityAddProductBinding
    var userObject: Data? = null
    var shopId:String? = null
    var addProduct_vm:AddProduct_VM? = null
    /**
     * The picked files, each sent as one "product_image[]" part by addProduct; the submit check
     * refuses to send while this is empty.
     */
    private var imageArray = ArrayList<File>()
    /**
     * Absolute paths of the same files in the same order, used to feed the adapter and as the key
     * that removeImage receives.
     */
    var imageList = ArrayList<String>()
    /**
     * Hex SHA-256 digests of the added files, so a second pick with identical bytes is refused.
     */
    val imageHashSet = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // addProduct later reads userid with !!, so this screen expects a saved login.
        userObject = Singleton.getInstance()!!.getSharedPreference(this)
        addProduct_vm = AddProduct_VM()

        // addProduct sends this as location_id with !!, so the screen expects the extra to be
        // present.
        shopId = intent.getStringExtra("shop_Id")

        binding.ivBack.setOnClickListener{
            finish()
        }

        //Setting View for Image Recycler View
        binding.rvImages.setHasFixedSize(true)
        val mLayoutManager2 = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvImages.setLayoutManager(mLayoutManager2)
        binding.rvImages.setItemAnimator(DefaultItemAnimator())

        //Adding Image in Adapter
        binding.ivAdd.setOnClickListener{
            checkForPermission()
        }

        binding.btnAdd.setOnClickListener{
            // Checks run in order name, description, price, then images, and stop at the first
            // failure, so only one problem is reported per tap; the field checks compare against
            // the exact empty text, so a value of spaces passes.
            if(binding.etName.text.toString() == ""){
                binding.etName.setError("This is required")
            }else if(binding.etDescription.text.toString() == ""){
                binding.etDescription.setError("This is required")
            }else if(binding.etPrice.text.toString() == ""){
                binding.etPrice.setError("This is required")
            }else if(imageArray.isEmpty()){
                Toast.makeText(applicationContext,"Please add product images",Toast.LENGTH_SHORT).show()
            }else{
                addProduct()
            }
        }
    }

    fun checkForPermission(){
        val app_Name = getString(R.string.app_name)
        // On Android 13 (API 33) and later, gallery access is asked as READ_MEDIA_IMAGES, before
        // that as READ_EXTERNAL_STORAGE; both branches also ask for CAMERA and open the picker
        // only when every listed permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.create()
                .setRationaleTitle("Permission required")
                .setRationaleMessage(app_Name + " requires your permission to get images from the gallery and capture images from Camera")
                .setDeniedTitle("Permission denied")
                .setDeniedMessage(
                    """If you reject permission,you can not use this service

Please turn on permissions at [Setting] > [Permission]"""
                )
                .setGotoSettingButtonText("Settings")
                .setPermissions(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA)
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        // The picker is started on the main thread; a denial does nothing here,
                        // leaving the library's denied dialog with its Settings button.
                        runOnUiThread { uploadImage() }
                    }
                    override fun onPermissionDenied(permissions: List<String>) {
                    }
                })
                .check()
        }else{
            TedPermission.create()
                .setRationaleTitle("Permission required")
                .setRationaleMessage(app_Name + " requires your permission to get images from the gallery and capture images from Camera")
                .setDeniedTitle("Permission denied")
                .setDeniedMessage(
                    """If you reject permission,you can not use this service

Please turn on permissions at [Setting] > [Permission]"""
                )
                .setGotoSettingButtonText("Settings")
                .setPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        runOnUiThread { uploadImage() }
                    }
                    override fun onPermissionDenied(permissions: List<String>) {
                    }
                })
                .check()
        }
    }

    fun uploadImage() {
        // The result is cropped, limited to 780 by 780 pixels and compressed to about 512 KB by
        // the library, then delivered to onActivityResult.
        ImagePicker.with(this).crop().compress(512).maxResultSize(780, 780).start()
    }

    /**
     * requestCode is not checked, so any successful result carrying a data URI goes through this
     * path; a cancelled pick is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val fileUri = data?.data
            Log.d("file_Uri", fileUri.toString())
            if (fileUri?.path != null) {
                // When the real path cannot be resolved, realPath is null and nothing is added.
                val realPath = fileUri?.let { FileUriUtils.getRealPath(this, it) }
                val correctlyOrientedBitmap = realPath?.let { getCorrectlyOrientedBitmap(it) }
                // Save the corrected bitmap to a file
                if (correctlyOrientedBitmap != null) {
                    // Each pick gets a new name of the form IMG_<current millis>.jpg, so saved
                    // copies do not overwrite earlier ones.
                    val outputFile = getOutputMediaFile()
                    // The image is only recorded and the list redrawn when the JPEG was written;
                    // otherwise a toast is shown and the collections stay as they were.
                    if (saveBitmapToFile(correctlyOrientedBitmap, outputFile)) {
                        addImage(outputFile)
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
     * Duplicates are found by content, not path, since every pick is written to a fresh
     * timestamped file; a duplicate only raises an alert and leaves all three collections
     * unchanged.
     */
    fun addImage(file: File) {
        val fileHash = getFileHash(file)
        if(imageHashSet.contains(fileHash)) {
            Singleton.getInstance()!!.msgAlert("This image is already added",this)
        }else {
            imageList.add(file.absolutePath)
            imageArray.add(file)
            imageHashSet.add(fileHash)
        }
    }

    /**
     * Reads the whole file into memory and formats each digest byte as two lowercase hex digits,
     * so a byte 0x0a becomes "0a" and the 32-byte digest becomes a 64-character string.
     */
    fun getFileHash(file: File): String {
        val fileBytes = file.readBytes()
        val digest = java.security.MessageDigest.getInstance("SHA-256")
        return digest.digest(fileBytes).joinToString("") { "%02x".format(it) }
    }

    //region Function used to set and manage image orientation if wrong
    private fun getCorrectlyOrientedBitmap(imagePath: String): Bitmap {
        // EXIF ROTATE_90 turns the decoded bitmap by 90 degrees through Glide's
        // TransformationUtils, and likewise for 180 and 270; if the EXIF data cannot be read, the
        // bitmap is returned as decoded.
        val bitmap = BitmapFactory.decodeFile(imagePath)
        val exif: ExifInterface?
        try {
            exif = ExifInterface(imagePath)
        } catch (e: IOException) {
            e.printStackTrace()
            // Handle error
            return bitmap
        }

        // The undefined default and any flip or transpose value fall through to the else branch,
        // so those bitmaps are returned unrotated.
        val orientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> TransformationUtils.rotateImage(bitmap, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> TransformationUtils.rotateImage(bitmap, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> TransformationUtils.rotateImage(bitmap, 270)
            else -> bitmap
        }
    }

    private fun getOutputMediaFile(): File {
        // Files go to a MyApp folder under the public Pictures directory, created on first use.
        val mediaStorageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp")
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return File("")
            }
        }
        val timeStamp = System.currentTimeMillis().toString()
        return File("${mediaStorageDir.path}${File.separator}IMG_$timeStamp.jpg")
    }

    /**
     * Writes at JPEG quality 100 and reports success as true; an IOException is printed and turned
     * into false.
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
    //endregion

    fun showingImages(){
        // The activity itself is passed to ImageAdapter along with the path array.
        if(imageList.isNotEmpty()){
            binding.tvAddtext.visibility = View.GONE
            // After each add or remove the adapter is rebuilt from the whole imageList, given as
            // an array of {"image": path} objects; an empty list shows the hint instead.
            val jsonArray = JSONArray()
            for (i in 0..<imageList.size) {
                val jsonObject = JSONObject()
                jsonObject.put("image", imageList[i])
                jsonArray.put(jsonObject)
            }
            val imageAdapter = ImageAdapter(this,jsonArray,null,this)
            binding.rvImages.adapter = imageAdapter
        }else{
            binding.tvAddtext.visibility = View.VISIBLE
            binding.rvImages.adapter = null
        }
    }

    /**
     * File equality compares pathnames, so the entry is found only when this path string matches
     * the stored one; the hash is recomputed from the file on disk, so it is dropped from
     * imageHashSet only if that file still has the same bytes.
     */
    fun removeImage(uri :String){
        imageList.remove(uri)
        val file = File(uri)
        for(i in 0..<imageArray.size){
            if(imageArray[i] == file){
                imageArray.remove(file)
                imageHashSet.remove(getFileHash(file))
                // the list shrank, so stop before indexing past its end
                break
            }
        }
        showingImages()
    }


    /**
     * The progress bar shown here is hidden again by whichever callback the view model calls.
     */
    fun addProduct(){
        binding.pbAddproduct.visibility = View.VISIBLE
        val uploadedImages = mutableListOf<MultipartBody.Part>()

        for(imageFile in imageArray){
            val requestImage  = RetrofitUtils.fileToRequestBody(imageFile)
            // All parts share the array field name "product_image[]", so three images give three
            // parts under that one name, each with its own file name.
            val uploadedImage = MultipartBody.Part.createFormData("product_image[]", imageFile.name, requestImage)
            uploadedImages.add(uploadedImage)
        }

        val partMap = HashMap<String, RequestBody>()
        partMap["user_id"] = RetrofitUtils.StringtoRequestBody(this.userObject!!.userid)
        partMap["location_id"] = RetrofitUtils.StringtoRequestBody(shopId!!)
        partMap["product_name"] = RetrofitUtils.StringtoRequestBody(binding.etName.text.toString())
        partMap["product_description"] = RetrofitUtils.StringtoRequestBody(binding.etDescription.text.toString())
        // The remark field is sent as check_points and is not required by the submit check, so it
        // may be empty.
        partMap["check_points"] = RetrofitUtils.StringtoRequestBody(binding.etRemark.text.toString())
        partMap["price"] = RetrofitUtils.StringtoRequestBody(binding.etPrice.text.toString())

        addProduct_vm!!.addProduct(this@AddProduct_Activity,partMap,uploadedImages)
    }


    /**
     * The screen closes only when a response body arrived; with null data it stays open with the
     * entered values.
     */
    override fun addProduct_Success(data: AddProduct_Response?) {
        binding.pbAddproduct.visibility = View.GONE
        if(data != null) {
            finish()
        }
    }

    override fun addProduct_Failure(response: Response<AddProduct_Response>) {
        binding.pbAddproduct.visibility = View.GONE
        // The server's msg is shown when the body has one. Otherwise a generic message is shown.
        if (response.body() != null) {
            if (response.body()!!.msg != null) {
                Singleton.getInstance()!!.msgAlert(response.body()!!.msg!!, this)
            } else {
                Singleton.getInstance()!!.msgAlert("Something went wrong!!", this)
            }
        } else {
            Singleton.getInstance()!!.msgAlert("Something went wrong!!", this)
        }
    }
}
