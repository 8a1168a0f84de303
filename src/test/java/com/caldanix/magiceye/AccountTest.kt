/*
 * Drives the login, change-password and dashboard screens under Robolectric against the local test
 * server. Each test fills in fields, clicks, waits on the main looper, and then checks dialogs,
 * stored user data, server state and the next started activity. Failure paths use withoutServer,
 * which first forces the generic alert and then retries against the live server. Users are seeded
 * either by logging in or by storeUser. Each test then asserts on what Singleton has saved in
 * shared preferences.
 */
package com.caldanix.magiceye

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caldanix.magiceye.Singleton.Singleton
import com.caldanix.magiceye.UI.ChangePassword_Activity
import com.caldanix.magiceye.UI.Dashboard_Activity
import com.caldanix.magiceye.UI.Login_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog

class AccountTest : AppTest() {

    /**
     * Clicks at once without waiting. Callers use waitUntil for the reply, since the request runs
     * off the main thread.
     */
    private fun login(email: String, password: String): Login_Activity {
        val login = Robolectric.buildActivity(Login_Activity::class.java).setup().get()
        login.findViewById<TextView>(R.id.et_email_la).text = email
        login.findViewById<TextView>(R.id.et_password_la).text = password
        login.findViewById<View>(R.id.btn_done_la).performClick()
        return login
    }

    /**
     * Null means no user is saved. The tests use this to tell "logged in" from "not yet".
     */
    private fun storedUser() = Singleton.getInstance()!!.getSharedPreference(app)

    @Test
    fun logInChecksTheFormAndTheServersAnswer() {
        val empty = login("", "asha1234")
        assertEquals("This is required", empty.findViewById<TextView>(R.id.et_email_la).error)
        // The empty-email check happens before any call. No request path was recorded.
        assertTrue(server.requestedPaths.isEmpty())

        login("asha@example.com", "wrong")
        waitUntil { dialogMessage() != null }
        assertEquals("Invalid email or password", dialogMessage())
        // A refused login must leave nothing stored.
        assertNull(storedUser())

        // A failed attempt is followed by a retry on a fresh activity, which shows the same
        // credentials still work once the server is reachable.
        withoutServer { login("asha@example.com", "asha1234") }
        val good = login("asha@example.com", "asha1234")
        waitUntil { good.isFinishing }
        assertEquals("U1", storedUser()!!.userid)
        // The saved JSON under "UserPref" must not contain the password text.
        assertTrue("asha1234" !in app.getSharedPreferences("Magic Eye", 0).getString("UserPref", null)!!)
        assertNotNull(nextActivity<Dashboard_Activity>(good))

        // A stored user skips the form.
        val again = Robolectric.buildActivity(Login_Activity::class.java).setup().get()
        // Finishing at once shows that the activity went straight to the dashboard. There was no
        // click and no request.
        assertTrue(again.isFinishing)
        assertEquals(Dashboard_Activity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun defaultPasswordIsChangedBeforeTheDashboard() {
        val login = login("ravi@example.com", "default123")
        waitUntil { login.isFinishing }
        // A default-password login finishes the login screen but stores no user. Storing waits for
        // the change at the end of the test.
        assertNull(storedUser())
        val change = nextActivity<ChangePassword_Activity>(login)!!
        // The user's id travels to the change screen in the intent, here "U2".
        assertEquals("U2", change.userId)

        change.findViewById<TextView>(R.id.et_password).text = "new-secret"
        // The two fields differ by one letter. This gives the mismatch error on et_password2,
        // without a request.
        change.findViewById<TextView>(R.id.et_password2).text = "new-secre"
        change.findViewById<View>(R.id.btn_done).performClick()
        assertEquals("Password does not match", change.findViewById<TextView>(R.id.et_password2).error)

        change.findViewById<TextView>(R.id.et_password2).text = "new-secret"
        // The first click fails with no server. The second click, with the server back, must still
        // go through.
        withoutServer { change.findViewById<View>(R.id.btn_done).performClick() }
        change.findViewById<View>(R.id.btn_done).performClick()
        waitUntil { change.isFinishing }
        val ravi = server.users.first { it.userid == "U2" }
        // The server now holds the new password with by_default cleared to 0. That flag is what
        // sent the earlier login to the change screen.
        assertEquals("new-secret" to 0, ravi.password to ravi.by_default)
        assertEquals("U2", storedUser()!!.userid)
        assertNotNull(nextActivity<Dashboard_Activity>(change))

        // The old password no longer logs in; the new one does, straight to the dashboard.
        app.getSharedPreferences("Magic Eye", 0).edit().clear().commit()
        login("ravi@example.com", "default123")
        // Preferences were cleared just above, so this attempt really reaches the server and is
        // refused.
        waitUntil { dialogMessage() == "Invalid email or password" }
        val again = login("ravi@example.com", "new-secret")
        waitUntil { again.isFinishing }
        assertNotNull(nextActivity<Dashboard_Activity>(again))
    }

    @Test
    fun changePasswordShowsTheServersRefusal() {
        // Built directly with an id the server does not know, so the refusal comes from the
        // server, not from the form.
        val change = Robolectric.buildActivity(ChangePassword_Activity::class.java,
            android.content.Intent(app, ChangePassword_Activity::class.java).putExtra("userId", "U9")).setup().get()
        change.findViewById<TextView>(R.id.et_password).text = "x"
        change.findViewById<TextView>(R.id.et_password2).text = "x"
        change.findViewById<View>(R.id.btn_done).performClick()
        waitUntil { dialogMessage() != null }
        assertEquals("User not found", dialogMessage())
        // A refused change keeps the user on the screen.
        assertTrue(!change.isFinishing)
    }

    /**
     * Null when the list has no adapter yet. It is compared by equality, so null never matches a
     * number.
     */
    private fun count(dashboard: Dashboard_Activity) =
        dashboard.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_location).adapter?.itemCount

    @Test
    fun dashboardListsTheUsersLocationsAndReloads() {
        storeUser("U1")
        val dashboard = Robolectric.buildActivity(Dashboard_Activity::class.java).setup().get()
        // Waits for rows that have been laid out, not just counted, because the asserts below read
        // views inside them.
        waitUntil { locationRows(dashboard).size == 2 }
        val shown = locationRows(dashboard).map {
            Triple(it.findViewById<TextView>(R.id.tv_locationname).text.toString(),
                it.findViewById<TextView>(R.id.tv_address).text.toString(),
                it.findViewById<ImageView>(R.id.iv_check).visibility)
        }
        assertEquals(listOf(Triple("Green Grocers", "1 Market Street", View.GONE),
            Triple("City Mart", "22 Station Road", View.VISIBLE)), shown)

        server.addLocation("U1", "New Shop", "3 New Road", "1.0", "2.0")
        val swipe = dashboard.findViewById<SwipeRefreshLayout>(R.id.swiperefresh_layout)
        swipe.isRefreshing = true
        // Setting isRefreshing in code does not notify the listener. The test therefore reads the
        // private listener field and calls onRefresh, as a pull gesture would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { count(dashboard) == 3 }
        // The reload must turn the spinner off when its reply arrives.
        assertTrue(!swipe.isRefreshing)

        // A failed reload through tv_refresh must not stop the next click from loading the new
        // row.
        withoutServer { dashboard.findViewById<View>(R.id.tv_refresh).performClick() }
        server.addLocation("U1", "Another Shop", "4 New Road", "1.0", "2.0")
        dashboard.findViewById<View>(R.id.tv_refresh).performClick()
        waitUntil { count(dashboard) == 4 }
    }

    @Test
    fun dashboardWithoutLocationsSaysSo() {
        storeUser("U3")
        val dashboard = Robolectric.buildActivity(Dashboard_Activity::class.java).setup().get()
        val noData = dashboard.findViewById<View>(R.id.tv_nodatafound)
        waitUntil { noData.visibility == View.VISIBLE }
        // Exactly one request: a user with no locations causes no retry and no extra call.
        assertEquals(1, server.requestedPaths.size)
    }

    @Test
    fun logOutClearsTheStoredUser() {
        storeUser("U1")
        val dashboard = Robolectric.buildActivity(Dashboard_Activity::class.java).setup().get()
        dashboard.findViewById<View>(R.id.iv_logout).performClick()
        // The confirmation is an AppCompat dialog. Its positive button does the logout.
        val dialog = ShadowDialog.getLatestDialog() as AppCompatAlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { storedUser() == null }
        assertEquals(Login_Activity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }
}
