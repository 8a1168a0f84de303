/*
 * Walks the product screens under Robolectric against the BackendServer in server: a location's
 * product list, a product's detail with its photo report, and adding a product to a location. The
 * view helpers read by id. row() and shows() need RecyclerView rows already bound, so each test
 * waits on shows() before it reads rows. Each submit is first tried inside withoutServer, and the
 * server's lists then show that only the later attempt was stored.
 */
package com.caldanix.magiceye

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import com.caldanix.magiceye.UI.*
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class ProductsTest : AppTest() {

    private fun <A : Activity> open(screen: Class<A>, key: String, value: String): A =
        Robolectric.buildActivity(screen, Intent(app, screen).putExtra(key, value)).setup().get()

    private fun Activity.rv(id: Int) = findViewById<RecyclerView>(id)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * True only when the adapter holds exactly n items and the last one is bound, so row(n - 1)
     * cannot fail. For n = 2 it waits for position 1.
     */
    private fun RecyclerView.shows(n: Int) = adapter?.itemCount == n && findViewHolderForAdapterPosition(n - 1) != null
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.checked() = findViewById<View>(R.id.iv_checked).visibility == View.VISIBLE
    /**
     * Presses the positive button of the latest framework AlertDialog; a dialog of any other class
     * fails the cast.
     */
    private fun dialogOk() = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    private fun pick(screen: Activity, file: java.io.File) {
        screen.findViewById<View>(R.id.iv_add).performClick()
        pickPhoto(screen, file)
    }
    /**
     * Image fields come from BackendServer as a JSON array of stored names, parsed here into a
     * list.
     */
    private fun images(json: String) = Gson().fromJson(json, Array<String>::class.java).toList()

    @Test
    fun locationListsItsProducts() {
        storeUser("U1")
        val dashboard = Robolectric.buildActivity(Dashboard_Activity::class.java).setup().get()
        val locations = dashboard.rv(R.id.rv_location)
        waitUntil { locations.shows(2) }
        // Clicking the first location row starts Product_Activity, which nextActivity picks up
        // below with locationId L1.
        locations.row(0).findViewById<View>(R.id.cv_location).performClick()
        withoutServer { open(Product_Activity::class.java, "locationId", "L1") }
        val screen = nextActivity<Product_Activity>(dashboard)!!
        assertEquals("L1", screen.locationId)
        val rv = screen.rv(R.id.rv_product)
        // Also waits until the sample image has been fetched from the product image path, so
        // thumbnails come from the server.
        waitUntil { rv.shows(2) && "/public/storage/product_image/sample.png" in server.requestedPaths }
        assertEquals(listOf("Tea Pack", "Black tea, 250 g", "120", "false"),
            rv.row(0).run { listOf(text(R.id.tv_productname), text(R.id.tv_description), text(R.id.tv_price), "${checked()}") })
        assertEquals(listOf("Coffee Jar", "Instant coffee, 100 g", "250", "true"),
            rv.row(1).run { listOf(text(R.id.tv_productname), text(R.id.tv_description), text(R.id.tv_price), "${checked()}") })
        // Coffee Jar is already submitted, so its click shows a dialog instead of opening the
        // detail. Tea Pack opens the detail for P1, the first product BackendServer numbered.
        rv.row(1).findViewById<View>(R.id.cv_product).performClick()
        assertEquals("This is already submitted", dialogMessage())
        rv.row(0).findViewById<View>(R.id.cv_product).performClick()
        assertEquals("P1", nextActivity<ProductDetail_Activity>(screen)!!.productId)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun reportOnProductWithPhotos() {
        storeUser("U1")
        // Opened with only productId. The report later carries L1, so the screen must take the
        // location from the product detail.
        val detail = open(ProductDetail_Activity::class.java, "productId", "P1")
        waitUntil { detail.text(R.id.tv_productname) == "Tea Pack" }
        assertEquals("Black tea, 250 g", detail.text(R.id.tv_description))
        assertEquals("Label facing front", detail.text(R.id.tv_points))
        assertEquals(1, detail.rv(R.id.rv_product).adapter!!.itemCount)
        val thumbs = detail.rv(R.id.rv_images)
        // A 40x30 camera picture whose EXIF says "turn 90 degrees" is kept upright, 30x40.
        val red = photo("red").also { ExifInterface(it).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6") }.saveAttributes() }
        pick(detail, red)
        waitUntil { thumbs.shows(1) }
        assertEquals(30 to 40, BitmapFactory.decodeFile(detail.imageList[0]).run { width to height })
        pick(detail, photo("blue", Color.BLUE))
        waitUntil { thumbs.shows(2) }
        // A byte-identical copy under a new file name is still refused, so the duplicate check
        // does not go by path.
        pick(detail, red.copyTo(java.io.File(app.cacheDir, "red again.jpg")))
        waitUntil { dialogMessage() == "This image is already added" }
        assertEquals(2, thumbs.adapter!!.itemCount)
        thumbs.row(1).findViewById<View>(R.id.iv_close).performClick()
        waitUntil { thumbs.shows(1) }
        // A removed picture may be picked again.
        pick(detail, photo("blue", Color.BLUE))
        waitUntil { thumbs.shows(2) }
        // Blue could be picked again after its removal; removing it once more leaves only the
        // upright red picture to send.
        thumbs.row(1).findViewById<View>(R.id.iv_close).performClick()
        waitUntil { thumbs.shows(1) }

        detail.findViewById<EditText>(R.id.et_description).setText("Shelf tidy")
        detail.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("Are you sure you want to submit this report", dialogMessage())
        withoutServer { dialogOk() }
        detail.findViewById<View>(R.id.btn_submit).performClick()
        dialogOk()
        // This text differs from the server's "Report submitted successfully", so the wording is
        // the screen's own.
        waitUntil { dialogMessage() == "Report submit successfully" }
        val report = server.reports.single()
        assertEquals(listOf("Shelf tidy", "U1", "P1", "L1"), listOf(report.description, report.user_id, report.product_id, report.location_id))
        // Finds the one stored image by name and samples pixel (5, 5). Loose bounds on red and
        // blue allow for re-encoding.
        val sent = server.images[images(report.report_image).single()]!!.let { BitmapFactory.decodeByteArray(it, 0, it.size).getPixel(5, 5) }
        assertTrue(Color.red(sent) > 200 && Color.blue(sent) < 50)
        dialogOk()
        waitUntil { detail.isFinishing }
        assertTrue(nextActivity<Dashboard_Activity>(detail) != null)
        // BackendServer's addReport sets is_product_submit to 1, so Tea Pack shows its check when
        // the list is opened again.
        assertEquals(1, server.products.first { it.product_id == "P1" }.is_product_submit)
        val rv = open(Product_Activity::class.java, "locationId", "L1").rv(R.id.rv_product)
        waitUntil { rv.shows(2) }
        assertTrue(rv.row(0).checked())
    }

    @Test
    fun productDetailFailureShowsServerMessage() {
        storeUser("U1")
        val detail = open(ProductDetail_Activity::class.java, "productId", "P99")
        // P99 is not on the server, whose product lookup answers "Product not found". The screen
        // shows that message and its no-data view.
        waitUntil { dialogMessage() == "Product not found" }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tv_nodatafound).visibility)
        withoutServer { open(ProductDetail_Activity::class.java, "productId", "P1") }
    }

    @Test
    fun addProductToLocation() {
        storeUser("U1")
        val products = open(Product_Activity::class.java, "locationId", "L1")
        products.findViewById<View>(R.id.btn_addproduct).performClick()
        val add = nextActivity<AddProduct_Activity>(products)!!
        assertEquals("L1", add.shopId)
        val button = add.findViewById<View>(R.id.btn_add)
        // Each click flags the first empty field in order: name, then description, then price.
        // Filling a field moves the error to the next one.
        for ((id, value) in listOf(R.id.et_name to "Green Tea", R.id.et_description to "Loose leaf, 100 g", R.id.et_price to "180")) {
            val field = add.findViewById<EditText>(id)
            button.performClick()
            assertEquals("This is required", field.error?.toString())
            field.setText(value)
        }
        button.performClick()
        assertEquals("Please add product images", ShadowToast.getTextOfLatestToast())
        // The remark is stored as the product's check_points, as the assertion below shows.
        add.findViewById<EditText>(R.id.et_remark).setText("Top shelf")
        pick(add, photo("green", Color.GREEN))
        waitUntil { add.rv(R.id.rv_images).shows(1) }
        withoutServer { button.performClick() }
        button.performClick()
        waitUntil { add.isFinishing }
        val product = server.products.last()
        assertEquals(listOf("L1", "Green Tea", "Loose leaf, 100 g", "180", "Top shelf", 1),
            with(product) { listOf(location_id, product_name, product_description, price, check_points, images(product_image).size) })
        val rv = open(Product_Activity::class.java, "locationId", "L1").rv(R.id.rv_product)
        // L1 now has three products: the two seeded ones and this one, which lists last at row 2.
        waitUntil { rv.shows(3) }
        assertEquals("Green Tea", rv.row(2).text(R.id.tv_productname))
    }
}
