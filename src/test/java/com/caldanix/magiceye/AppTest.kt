/*
 * Base for the UI tests. Before each test it starts a BackendServer, points APIClient and the
 * image URL at it, and prepares Retrofit, TedPermission and the frame clock for Robolectric. It
 * also provides helpers: waitUntil pumps the main looper while network replies arrive,
 * withoutServer forces the failure alert, storeUser and nextActivity set up or follow screens, and
 * pickPhoto and photo feed images through the permission and picker flow.
 */
package com.caldanix.magiceye

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import backend.BackendServer
import com.caldanix.magiceye.Network.APIClient
import com.caldanix.magiceye.Response.Login_Response.Data
import com.caldanix.magiceye.Singleton.Singleton
import com.google.gson.Gson
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * Each test runs the app against the stand-in backend in stubs/server, started on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * A fresh server per test, so users and locations added in one test do not reach the next.
     */
    lateinit var server: BackendServer
    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = BackendServer()
        server.start()
        // Set before any activity is built in the test, so that every request goes to this server.
        APIClient.Base_URL = server.baseUrl
        Singleton.getInstance()!!.productImage_Url = server.productImageUrl
        // Retrofit hands callbacks to the main thread only where it sees Dalvik.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        // Loading the class now, while the name reads Dalvik, fixes its platform choice. The name
        // is restored right after, for everything else.
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
        // Creates TedPermission's content provider before any screen asks for permissions.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java)
        // Frames wait for the clock, so endless animations (splash, progress bars) let idle() return.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stopServer() = server.shutdown()

    /** Runs the main looper until [done] holds, while the app's requests reach the server. */
    fun waitUntil(done: () -> Boolean) {
        // A 10-second real-time limit. Each pass moves the looper 20 ms of virtual time, then
        // sleeps 20 ms so that OkHttp threads can post their replies.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // The condition is tested before the deadline, so a result that arrives on the last
            // pass still counts.
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Does [action] while nothing listens at the app's base URL; the app must then show its generic failure alert. */
    fun withoutServer(action: () -> Unit) {
        // Binding to port 0 takes a free port, and use closes it again. Connections to that port
        // are then refused, and every call fails at once.
        APIClient.Base_URL = java.net.ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/api/" }
        action()
        waitUntil { dialogMessage() == "Something went wrong!!" }
        // Restored only after the alert has appeared. A timeout throws before this line.
        APIClient.Base_URL = server.baseUrl
    }

    fun storeUser(userid: String) {
        val user = server.users.first { it.userid == userid }
        // The JSON round trip turns the server's user record into the app's Data type by matching
        // field names.
        Singleton.getInstance()!!.setSharedPrefrence(app, Gson().fromJson(Gson().toJson(user), Data::class.java))
    }

    inline fun <reified A : Activity> nextActivity(from: Activity): A? {
        // Peeks first, so an intent for another activity stays queued. Only a match is consumed
        // and launched.
        val intent = shadowOf(from).peekNextStartedActivity() ?: return null
        if (intent.component?.className != A::class.java.name) return null
        shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** The rows of the dashboard's location list that are laid out. */
    fun locationRows(dashboard: android.app.Activity): List<android.view.View> {
        val list = dashboard.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_location)
        // Positions that are not laid out give no holder and are dropped. The list can therefore
        // be shorter than itemCount.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    fun dialogMessage(): String? =
        ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    /** Grants the photo permissions, lets TedPermission report them, and picks [photo] in the picker. */
    fun pickPhoto(activity: Activity, photo: File) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(Looper.getMainLooper()).idle()
        // Runs TedPermission's own activity from the intent it queued, so that it sees the granted
        // permissions and reports back.
        Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The picker intent also appears among the plain started activities, so it is consumed
        // there too, keeping the queue aligned.
        check(picker.intent.action == Intent.ACTION_GET_CONTENT && shadowOf(activity).nextStartedActivity == picker.intent)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // A person takes a while between picks; the saved copies are named by the clock's millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** A JPEG of one solid colour, as a camera or gallery would hand over. */
    fun photo(name: String, color: Int = Color.RED): File {
        val file = File(app.cacheDir, "$name.jpg")
        // A small 40×30 bitmap, enough to give a real JPEG file. It is compressed at quality 90.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }
}
