/*
 * These tests check UIHelper.inflate and the View visibility extensions. inflate should attach its
 * result only when given a container. Each visibility helper should set its matching View
 * constant.
 */
package com.branenex.hivdating.utils

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.branenex.hivdating.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun inflateAttachesOnlyWhenContainerGiven() {
        // With no container, the inflated view comes back detached, with no parent.
        assertNull(UIHelper.inflate<View>(context, R.layout.layout_base_empty_view).parent)
        val container = FrameLayout(context)
        // With a container, inflate returns the container itself rather than the new view, and the
        // layout's root becomes its child 0.
        assertSame(container, UIHelper.inflate(context, R.layout.layout_base_empty_view, container))
        assertTrue(container.getChildAt(0) is TextView)
    }

    @Test
    fun visibilityHelpersSetMatchingVisibility() {
        val view = View(context)
        view.invisible()
        assertEquals(View.INVISIBLE, view.visibility)
        view.visible()
        assertEquals(View.VISIBLE, view.visibility)
        view.gone()
        assertEquals(View.GONE, view.visibility)
        // The view is reset to VISIBLE first, so that the next assertion proves visible(false)
        // itself produced GONE.
        view.visible()
        // visible(false) maps to GONE, not INVISIBLE.
        view.visible(false)
        assertEquals(View.GONE, view.visibility)
    }
}
