/*
 * Plays the splash animation in a loop on a fullscreen window and, after a fixed delay, hands over
 * to the login screen. The animator listener restarts the animation each time it ends. A delayed
 * runnable on a main-looper Handler does the navigation, and onDestroy clears that Handler so no
 * navigation happens after the splash is gone.
 */
package com.caldanix.magiceye.UI

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.caldanix.magiceye.databinding.ActivitySplashScreenBinding

class SplashScreen_Activity : AppCompatActivity() {
    lateinit var binding: ActivitySplashScreenBinding
    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    @SuppressLint("MissingInflatedId")
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.laSplashscreen.addAnimatorListener(object: Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {

            }

            // Restarting on end makes the animation repeat until the splash finishes.
            override fun onAnimationEnd(p0: Animator) {
                showAnimation()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })

        showAnimation()


        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

            // 3000 ms after onCreate, the login screen opens whatever the animation's state, unless
            // the splash was destroyed first. finish() removes the splash from the back stack.
            handler.postDelayed({
                val intent = Intent(this, Login_Activity::class.java)
                startActivity(intent)
                finish()
            }, 3000)

    }

    fun showAnimation(){
        binding.laSplashscreen.playAnimation()
    }

    override fun onDestroy() {
        // A null token removes every pending runnable and message on this Handler.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


}
