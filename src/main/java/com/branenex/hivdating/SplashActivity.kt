/*
 * Shows the splash layout and sends the sign-up and sign-in taps as view intents for fixed web
 * addresses, so both flows open outside this app.
 */
package com.branenex.hivdating

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.branenex.hivdating.config.Config

class SplashActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Only a click listener is attached, so any View type works for these two ids.
        findViewById<View>(R.id.ivSignUp).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Config.WebPage.SIGN_UP_URL)))
        }
        findViewById<View>(R.id.ivSignIn).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Config.WebPage.SIGN_IN_URL)))
        }
    }
}
