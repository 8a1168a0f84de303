/*
 * Signs a user in with email and password, or skips the form when a stored user already exists.
 * onCreate opens the dashboard and finishes if the Singleton returns saved user data. Otherwise
 * the done button checks that both fields are non-empty and calls login, which sends them through
 * Login_VM with this activity as the Login_CH handler. On success, a user with by_default equal to
 * 1 is sent to change the password. Any other user is saved to preferences and sent to the
 * dashboard. On failure, the server's MSG or a generic alert is shown.
 */
package com.caldanix.magiceye.UI

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.caldanix.magiceye.CompileHandler.Login_CH
import com.caldanix.magiceye.Response.Login_Response.Data
import com.caldanix.magiceye.Response.Login_Response.Login_Response
import com.caldanix.magiceye.Singleton.Singleton
import com.caldanix.magiceye.ViewModel.Login_VM
import com.caldanix.magiceye.databinding.ActivityLoginBinding
import retrofit2.Response
import java.util.HashMap

class Login_Activity : AppCompatActivity(), Login_CH<Login_Response> {

    private lateinit var binding: ActivityLoginBinding
    var login_VM: Login_VM ?= null
    var loginData: Data ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val singletonObject = Singleton.getInstance()!!

        val data = singletonObject.getSharedPreference(this)


        if (data!= null){
            val intent = Intent(this, Dashboard_Activity::class.java)
            startActivity(intent)
            this.finish()
        }

        login_VM = Login_VM()

        binding.btnDoneLa.setOnClickListener {

            // Only an exact empty string is rejected, so input of spaces alone passes. The error
            // is shown on the field and login is not called.
            if (binding.etEmailLa.text.toString()==""){
                binding.etEmailLa.error = "This is required"
                return@setOnClickListener
            }

            if (binding.etPasswordLa.text.toString()==""){
                binding.etPasswordLa.error = "This is required"
                return@setOnClickListener
            }

            login()
        }

    }

    fun login(){
        // Hidden again in login_Success or login_Failure.
        binding.pblogin.visibility= View.VISIBLE

        val hashmap = HashMap<String, Any>()
        hashmap["email"] = binding.etEmailLa.text.toString()
        hashmap["password"] = binding.etPasswordLa.text.toString()

        login_VM!!.login(this, hashmap)

    }

    override fun login_Success(data: Login_Response?) {
        binding.pblogin.visibility = View.GONE

        if(data!=null) {

            // The user is taken from the view model, not from data, and is dereferenced with !!,
            // so loginData must be set by the time this callback runs.
            loginData = login_VM!!.loginData

            if (loginData!!.by_default == 1) {
                // User still has the default password and must change it
                val intent = Intent(this, ChangePassword_Activity::class.java)
                // Only the userid is passed on; unlike the else branch, nothing is saved to
                // preferences on this path.
                intent.putExtra("userId", loginData!!.userid)
                startActivity(intent)
                this.finish()
            } else {
                // Store user data in shared preferences
                val singletonObject = Singleton.getInstance()!!
                singletonObject.setSharedPrefrence(this, loginData!!)

                val intent = Intent(this, Dashboard_Activity::class.java)
                startActivity(intent)
                this.finish()
            }
        }
    }

    override fun login_Failure(response: Response<Login_Response>) {
        binding.pblogin.visibility=View.GONE
        // body() is null for a non-2xx Retrofit response, which leads to the generic message.
        val msg = response.body()?.MSG
        if (msg!= null) {
            val singletonObject = Singleton.getInstance()!!
            singletonObject.msgAlert(msg, this)
        } else {
            val singletonObject = Singleton.getInstance()!!
            singletonObject.msgAlert("Something went wrong!!", this)
        }
    }

}
