/*
 * These tests cover DataLoadingView. On construction it adds three children: index 0 for loading,
 * 1 for empty and 2 for error. Children added afterwards are treated as content. The tests check
 * which children each show method makes visible, how the empty_layout and error_layout attributes
 * replace the built-in views, and that tapping the error view runs the listener set through
 * setErrorClickListener.
 */
package com.ralrofen.common.widget.dataLoad

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.branenex.hivdating.R
import com.branenex.hivdating.utils.UIHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLoadingViewTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * This assumes the child at the index is a TextView; any other view type makes the cast throw.
     */
    private fun text(view: DataLoadingView, index: Int) = (view.getChildAt(index) as TextView).text

    @Test
    fun eachStateShowsOnlyItsOwnView() {
        val view = DataLoadingView(context)
        // These three lines add content children at indexes 3, 4 and 5. Index 4 is inflated
        // straight into the view through UIHelper.inflate.
        view.addView(View(context))
        UIHelper.inflate<View>(context, R.layout.layout_base_empty_view, view)
        view.addView(View(context).apply { tag = "TAG_CUSTOM" })
        // This captures the visibility of all six children as one list, so each state can be
        // compared in a single assertion.
        val shown = { (0..5).map { view.getChildAt(it).visibility == View.VISIBLE } }

        // A fresh view shows content: its built-in children 0 to 2 are hidden and the added
        // children 3 to 5 are visible.
        assertEquals(listOf(false, false, false, true, true, true), shown())
        view.showLoading()
        // Each state shows only its own built-in child and hides content children 3 and 4. Child
        // 5, tagged TAG_CUSTOM, stays visible in every state.
        assertEquals(listOf(true, false, false, false, false, true), shown())
        view.showEmptyView()
        assertEquals(listOf(false, true, false, false, false, true), shown())
        view.showErrorView()
        assertEquals(listOf(false, false, true, false, false, true), shown())
        view.showContentView()
        assertEquals(listOf(false, false, false, true, true, true), shown())
    }

    @Test
    fun customLayoutsReplaceBaseOnes() {
        val base = DataLoadingView(context)
        // By default the empty and error slots are TextViews showing data_empty and data_error.
        assertEquals(context.getText(R.string.data_empty), text(base, 1))
        assertEquals(context.getText(R.string.data_error), text(base, 2))

        // The attributes swap layouts. The empty slot gets the loading layout, so child 1 is a
        // ProgressBar. The error slot gets the empty layout, so child 2 shows data_empty.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.empty_layout, "@layout/layout_base_loading_view")
            .addAttribute(R.attr.error_layout, "@layout/layout_base_empty_view")
            .build()
        val custom = DataLoadingView(context, attrs)
        assertTrue(custom.getChildAt(1) is ProgressBar)
        assertEquals(context.getText(R.string.data_empty), text(custom, 2))
    }

    @Test
    fun errorTapRunsRetryListener() {
        val view = DataLoadingView(context)
        var tapped: View? = null
        view.setErrorClickListener { tapped = it }
        view.getChildAt(2).performClick()
        // The listener receives the tapped view, which is the error child at index 2.
        assertSame(view.getChildAt(2), tapped)
    }
}
