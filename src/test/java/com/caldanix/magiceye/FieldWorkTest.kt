/*
 * Drives the add-shop, shop-visit and direct-report screens under Robolectric against the
 * BackendServer held in server, then checks what that server stored. Each test stores user U1
 * before building its first activity, types straight into views and follows each started screen
 * with nextActivity. fix() must run before any tap that reads the location. Every submit is first
 * tried inside withoutServer and then repeated, and single() on the server's lists shows that only
 * the repeat was stored, so a screen must allow a retry.
 */
package com.caldanix.magiceye

import android.Manifest
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caldanix.magiceye.UI.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FieldWorkTest : AppTest() {

    /**
     * Fine location is granted first, since Android's getLastKnownLocation, which the
     * FusedLocationProviderClient shown here calls, requires it. The fix goes to GPS_PROVIDER, the
     * provider that class reads first. For example, fix(12.5, 77.25) reaches the server as the
     * strings "12.5" and "77.25".
     */
    private fun fix(lat: Double, lng: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
    }

    /**
     * U1 is stored before setup(), so the dashboard starts with that user and lists the locations
     * BackendServer holds for U1.
     */
    private fun dashboard(): Dashboard_Activity {
        storeUser("U1")
        return Robolectric.buildActivity(Dashboard_Activity::class.java).setup().get()
    }

    /** Each listed shop's name, and whether its check shows. */
    private fun shops(dashboard: Dashboard_Activity): Map<String, Boolean> {
        // Keyed by shop name, so rows sharing a name keep only the last row's check state.
        return locationRows(dashboard).associate {
            it.findViewById<TextView>(R.id.tv_locationname).text.toString() to
                (it.findViewById<ImageView>(R.id.iv_check).visibility == View.VISIBLE)
        }
    }

    private fun type(activity: android.app.Activity, id: Int, text: String) {
        activity.findViewById<TextView>(id).text = text
    }

    private fun tap(activity: android.app.Activity, id: Int) = activity.findViewById<View>(id).performClick()

    @Test
    fun addShopNeedsNameAddressAndFixThenListsIt() {
        val dashboard = dashboard()
        tap(dashboard, R.id.btn_addshop)
        val add = nextActivity<AddShop_Activity>(dashboard)!!
        tap(add, R.id.btn_addshop)
        assertEquals("This is required", add.binding.etName.error)
        type(add, R.id.et_name, "Fresh Foods")
        tap(add, R.id.btn_addshop)
        assertEquals("This is required", add.binding.etAddress.error)
        type(add, R.id.et_address, "7 Mill Road")
        fix(12.5, 77.25)
        // With name, address and fix in place, this tap only shows a toast and sends no add_shop
        // request; a later tap submits.
        tap(add, R.id.btn_addshop)
        assertEquals("Location added successfully", ShadowToast.getTextOfLatestToast())
        assertFalse(server.requestedPaths.any { it.endsWith("add_shop") })
        withoutServer { tap(add, R.id.btn_addshop) }
        tap(add, R.id.btn_addshop)
        waitUntil { add.isFinishing }
        val shop = server.locations.last()
        assertEquals(listOf("U1", "Fresh Foods", "7 Mill Road", "12.5", "77.25"),
            listOf(shop.user_id, shop.shop_name, shop.location_address, shop.latitude, shop.longitude))
        tap(dashboard, R.id.tv_refresh)
        // BackendServer gives a new location is_submit 0, so after the refresh the new shop is
        // listed without its check.
        waitUntil { shops(dashboard)["Fresh Foods"] == false }
    }

    @Test
    fun shopVisitSendsPhotoCoordinatesAndRemark() {
        storeUser("U1")
        val products = Robolectric.buildActivity(Product_Activity::class.java,
            android.content.Intent(app, Product_Activity::class.java).putExtra("locationId", "L1")).setup().get()
        tap(products, R.id.btn_markvisit)
        val visit = nextActivity<VisitShop_Activity>(products)!!
        assertEquals("L1", visit.shopId)
        // Checks run photo first, then location: with a photo but no fix, the next attempt gives
        // the location toast instead.
        tap(visit, R.id.btn_done)
        assertEquals("Please upload shop image", ShadowToast.getTextOfLatestToast())
        tap(visit, R.id.iv_add)
        pickPhoto(visit, photo("shop"))
        assertEquals(1, visit.imageList.size)
        tap(visit, R.id.btn_done)
        assertEquals("Location not available. Please make sure your phone location is turned on", ShadowToast.getTextOfLatestToast())
        fix(12.5, 77.25)
        tap(visit, R.id.btn_addLocation)
        type(visit, R.id.et_remark, "Shelf restocked")
        withoutServer { tap(visit, R.id.btn_done) }
        tap(visit, R.id.btn_done)
        waitUntil { visit.isFinishing }
        // visit_image is a JSON array of stored names, so a single name has no comma and splits
        // into 1 part.
        val sent = server.visits.single()
        assertEquals(listOf("L1", "U1", "12.5", "77.25", "Shelf restocked", 1),
            listOf(sent.location_id, sent.user_id, sent.latitude, sent.longitude, sent.description,
                sent.visit_image.split(",").size))
        // BackendServer sets is_submit to 1 on a visited location, so L1, listed as Green Grocers,
        // now shows its check.
        val dashboard = dashboard()
        waitUntil { shops(dashboard)["Green Grocers"] == true }
    }

    private fun pick(report: AddReport_Activity, button: Int, photo: java.io.File) {
        tap(report, button)
        pickPhoto(report, photo)
    }

    @Test
    fun directReportKeepsThreePhotoListsAndSendsThem() {
        val dashboard = dashboard()
        tap(dashboard, R.id.btn_addreport)
        val report = nextActivity<AddReport_Activity>(dashboard)!!
        tap(report, R.id.btn_addreport)
        assertEquals("This is required", report.binding.etProductname.error)
        val red = photo("red")
        pick(report, R.id.iv_shopadd, red)
        pick(report, R.id.iv_shopadd, red)
        assertEquals("This image is already added", dialogMessage())
        // A removed picture may be picked again.
        val shopList = report.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_shopimages)
        waitUntil { shopList.findViewHolderForAdapterPosition(0) != null }
        shopList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_close).performClick()
        pick(report, R.id.iv_shopadd, red)
        // The red photo is accepted into the product list as well, so repeats are refused only
        // within one list; the counts end as shop 1, product 2, bill 1.
        pick(report, R.id.iv_addproduct, red)
        pick(report, R.id.iv_addproduct, photo("blue", Color.BLUE))
        pick(report, R.id.iv_addbill, photo("green", Color.GREEN))
        assertEquals(listOf(1, 2, 1), listOf(report.shop_imageList, report.product_imageList, report.bill_imageList).map { it.size })
        type(report, R.id.et_shopname, "Green Grocers")
        type(report, R.id.et_address, "1 Market Street")
        fix(12.5, 77.25)
        tap(report, R.id.btn_addLocation)
        for ((id, text) in listOf(R.id.et_productname to "Tea Pack", R.id.et_productdescription to "Black tea",
                R.id.et_price to "120", R.id.et_remark to "Low stock")) type(report, id, text)
        withoutServer { tap(report, R.id.btn_addreport) }
        tap(report, R.id.btn_addreport)
        waitUntil { report.isFinishing }
        val sent = server.directReports.single()
        assertEquals(listOf("U1", "Green Grocers", "1 Market Street", "12.5", "77.25", "Tea Pack", "Black tea", "120", "Low stock"),
            listOf(sent.user_id, sent.shop_name, sent.shop_address, sent.latitude, sent.longitude, sent.product_name,
                sent.product_description, sent.product_price, sent.remark))
        // Each image field is a JSON array of stored names, so splitting on commas counts them:
        // two names give 2.
        assertEquals(listOf(1, 2, 1), listOf(sent.shop_image, sent.product_image, sent.bill_image).map { it.split(",").size })
    }

    @Test
    fun refusedDirectReportShowsTheServersMessage() {
        storeUser("U1")
        // U1 stays stored on the device but leaves the server. With only the product name typed,
        // the request still reaches BackendServer, whose user lookup in addDirectReport fails with
        // "User not found".
        server.users.removeIf { it.userid == "U1" }
        val report = Robolectric.buildActivity(AddReport_Activity::class.java).setup().get()
        type(report, R.id.et_productname, "Tea Pack")
        tap(report, R.id.btn_addreport)
        waitUntil { dialogMessage() != null || report.isFinishing }
        assertEquals("User not found", dialogMessage())
        assertTrue(!report.isFinishing && server.directReports.isEmpty())
    }
}
