/*
 * Checks that the splash screen hands off to login on a timer, and that every screen can be
 * created with the extras it reads. The first test measures time from the splash activity's
 * creation on the paused main looper.
 */
package com.caldanix.magiceye

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import com.caldanix.magiceye.UI.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SplashTest : AppTest() {

    @Test
    fun launcherPlaysAnimationThenOpensLogin() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val created = SystemClock.uptimeMillis()
        val splash = Robolectric.buildActivity(SplashScreen_Activity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // After a short idle, the window is marked visible so the animation view can start.
        splash.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        waitUntil { splash.binding.laSplashscreen.isAnimating }

        // Idles until 2950 ms after creation, when nothing has started yet. After 100 ms more, at
        // 3050 ms, login has started, so the hand-off falls between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2950 - (SystemClock.uptimeMillis() - created)))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(Login_Activity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun everyScreenOpens() {
        storeUser("U1")
        val extras = mapOf(Product_Activity::class.java to "locationId", ProductDetail_Activity::class.java to "productId",
            AddProduct_Activity::class.java to "shop_Id", VisitShop_Activity::class.java to "shop_Id")
        for (screen in listOf(Login_Activity::class.java, ChangePassword_Activity::class.java, Dashboard_Activity::class.java,
            AddShop_Activity::class.java, Product_Activity::class.java, ProductDetail_Activity::class.java,
            AddProduct_Activity::class.java, VisitShop_Activity::class.java, AddReport_Activity::class.java)) {
            val intent = Intent(app, screen)
            // productId gets P1 and every other extra gets L1; both exist in the server's data.
            extras[screen]?.let { intent.putExtra(it, if (it == "productId") "P1" else "L1") }
            Robolectric.buildActivity(screen, intent).setup()
        }
        // Waits for at least three requests, so that the screens which load data have reached the
        // server.
        waitUntil { server.requestedPaths.size >= 3 }
    }
}
