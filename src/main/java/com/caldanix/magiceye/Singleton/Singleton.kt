/*
 * Holds the preference file and key names and two image base URLs, shows a plain alert dialog, and
 * saves or loads the logged-in user's Data as one Gson JSON string in private SharedPreferences.
 * The companion object hands out one shared instance, created on the first getInstance() call,
 * which callers reach as Singleton.getInstance()!!.
 */
package com.caldanix.magiceye.Singleton

import android.app.AlertDialog
import android.content.Context
import com.caldanix.magiceye.Response.Login_Response.Data
import com.google.gson.GsonBuilder

class Singleton {
    val prefName = "Magic Eye"
    val userPref = "UserPref"
    var productImage_Url = "https://media.example/public/storage/product_image/"
    val reportImage_Url = "https://media.example/public/storage/report_image/"

    /**
     * Both buttons only dismiss the dialog, and because it is cancelable a back press or outside
     * tap dismisses it too; nothing is reported back to the caller.
     */
    fun msgAlert(msg: String, context: Context) {
        val msgAlert = AlertDialog.Builder(context)
        msgAlert.setTitle("Alert")
        msgAlert.setMessage(msg)
        msgAlert.setPositiveButton("OK") { dialog, which ->
            //it will run when OK will be clicked
        }
        msgAlert.setNegativeButton("CANCEL") { dialog, which ->
            //this will run when Cancel will be clicked
        }
        msgAlert.setCancelable(true)
        msgAlert.create()
        msgAlert.show()
    }


    /**
     * The login Data, less its password, is stored as one JSON string under userPref and replaces
     * any earlier login. apply() writes it in the background.
     */
    fun setSharedPrefrence(context: Context, loginResponse: Data) {
        val sharedPreferences = context.getSharedPreferences(prefName,Context.MODE_PRIVATE)
        val gson = GsonBuilder().create()
        val jsonString = gson.toJson(loginResponse.copy(password = ""))
        sharedPreferences.edit().putString(userPref,jsonString).apply()
    }

    /**
     * Returns null when nothing has been saved under userPref; otherwise Gson rebuilds Data from
     * the stored JSON, whose password was blanked by setSharedPrefrence before saving.
     */
    fun getSharedPreference(context: Context): Data? {
        val sharedPreferences = context.getSharedPreferences(prefName,Context.MODE_PRIVATE)
        var loginResponseObject: Data? = null
        if (sharedPreferences.contains(userPref)) {
            val jsonString = sharedPreferences.getString(userPref,null)
            if (jsonString != null){
                val gson = GsonBuilder().create()
                loginResponseObject = gson.fromJson(jsonString, Data::class.java)
            }
        }
        return loginResponseObject
    }


    companion object {
        private var instance: Singleton? = null
        /**
         * Passing null makes the next getInstance() build a fresh instance.
         */
        fun setInstance(singleton: Singleton?) {
            instance = singleton

        }

        fun getInstance(): Singleton? {

            // The unlocked check skips locking once the instance exists; the check inside the lock
            // stops two threads that both saw null from each creating one.
            if (instance == null) {
                synchronized(Singleton::class.java) {
                    if (instance == null) {
                        instance = Singleton()
                    }
                }
            }
            return instance
        }
    }
}
