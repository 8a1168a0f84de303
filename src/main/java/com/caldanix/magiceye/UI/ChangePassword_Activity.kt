/*
 * Lets the user set a new password for the account whose id arrives in the "userId" intent extra,
 * validating the two entries locally before calling ChangePassword_VM. The activity acts as the
 * ChangePassword_CH handler. On success it stores the returned Data in shared preferences and
 * opens Dashboard_Activity, and on failure it shows an alert.
 */
package com.caldanix.magiceye.UI

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.caldanix.magiceye.CompileHandler.ChangePassword_CH
import com.caldanix.magiceye.Response.ChangePassword_Response.ChangePassword_Response
import com.caldanix.magiceye.Singleton.Singleton
import com.caldanix.magiceye.ViewModel.ChangePassword_VM
import com.caldanix.magiceye.databinding.ActivityChangePasswordBinding
import retrofit2.Response

class ChangePassword_Activity : AppCompatActivity(),
    ChangePassword_CH<ChangePassword_Response> {
    private lateinit var binding: ActivityChangePasswordBinding
    var userId: String? = null
    var changePassword_VM: ChangePassword_VM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userId = intent.getStringExtra("userId")
        changePassword_VM = ChangePassword_VM()
        // Checks stop at the first problem: both fields must be non-empty and identical, so "abc"
        // and "abd" mark the second field with the mismatch error and send nothing.
        binding.btnDone.setOnClickListener {
            if (binding.etPassword.text.toString() == "") {
                binding.etPassword.error = "This is required"
            } else if (binding.etPassword2.text.toString() == "") {
                binding.etPassword2.error = "This is required"
            } else if (binding.etPassword.text.toString() != binding.etPassword2.text.toString()) {
                binding.etPassword2.error = "Password does not match"
            } else {
                changePassword()
            }
        }
    }


    fun changePassword() {
        binding.pbPassword.visibility = View.VISIBLE
        var hashmap = HashMap<String, Any>()
        // userId!! needs the launching intent to have supplied the extra; only the first password
        // field is sent because the two already match.
        hashmap.put("userid", userId!!)
        hashmap.put("password", binding.etPassword.text.toString())
        changePassword_VM!!.changePassword(this, hashmap)
    }

    override fun changePassword_Success(data: ChangePassword_Response?) {
        binding.pbPassword.visibility = View.GONE
        // Finishing after starting the dashboard removes this screen from the back stack; a null
        // body only hides the progress bar.
        data?.let {
            Singleton.getInstance()!!.setSharedPrefrence(this, it.Data)
            startActivity(Intent(this, Dashboard_Activity::class.java))
            finish()
        }
    }

    override fun changePassword_Failure(response: Response<ChangePassword_Response>) {
        binding.pbPassword.visibility = View.GONE
        // Shows the server's MSG when both the body and that field are present, otherwise a
        // generic alert.
        response.body()?.MSG?.let {
            Singleton.getInstance()!!.msgAlert(it,this)
        } ?:run {
            Singleton.getInstance()!!.msgAlert("Something went wrong!!",this)
        }
    }

}
