/*
 * Holds compile-time string constants; the two addresses are the ones SplashActivity opens for
 * sign-up and sign-in.
 */
package com.branenex.hivdating.config

class Config {

    object WebPage {
        const val WEB_URL = "web_url"
        const val WEB_TITLE = "web_title"
        const val SIGN_UP_URL = "https://www.sample-site.example/registerStep1?tid=af22000000"
        const val SIGN_IN_URL = "https://www.sample-site.example/login?tid=af22000000"
    }
}
