/*
 * These Robolectric tests check two things. The package's launcher intent must open SplashActivity
 * with its sign-up and sign-in views. Tapping each of those views must start an ACTION_VIEW intent
 * for the matching Config.WebPage URL. launch() builds whichever activity the launcher intent
 * names, and assertTapOpens reuses it to click a view and read back the intent that click started.
 */
package com.branenex.hivdating

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.branenex.hivdating.config.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Suppress("UNCHECKED_CAST")
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The !! makes the test fail at once if the manifest declares no launcher activity for
        // this package.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() drives the activity through create, start and resume, so its views exist before
        // findViewById runs.
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    private fun assertTapOpens(buttonId: Int, url: String) {
        val activity = launch()
        activity.findViewById<View>(buttonId).performClick()
        // The shadow takes the intent queued by the click; if the click started nothing this is
        // null and the next line fails.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // Both sides are Uri objects, so the check is Uri equality.
        assertEquals(Uri.parse(url), started.data)
    }

    @Test
    fun launcherShowsSplash() {
        val activity = launch()
        assertEquals(SplashActivity::class.java, activity.javaClass)
        assertNotNull(activity.findViewById(R.id.ivSignUp))
        assertNotNull(activity.findViewById(R.id.ivSignIn))
    }

    @Test
    fun signUpOpensSignUpPage() = assertTapOpens(R.id.ivSignUp, Config.WebPage.SIGN_UP_URL)

    @Test
    fun signInOpensSignInPage() = assertTapOpens(R.id.ivSignIn, Config.WebPage.SIGN_IN_URL)
}
