/*
 * A FrameLayout that switches among loading, empty, error and content states. On construction it
 * inflates three status layouts, tags them, adds them as children and starts in the content state.
 * Every other child added through addView is recorded as content. switchState then shows at most
 * one status layout and sets all recorded content children to visible or gone as a group.
 */
package com.ralrofen.common.widget.dataLoad

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.branenex.hivdating.R
import com.branenex.hivdating.utils.UIHelper
import com.branenex.hivdating.utils.gone
import com.branenex.hivdating.utils.visible

class DataLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var lnlLoading: View
    private var lnlEmpty: View
    private var lnlError: View

    /**
     * Filled only by addView with children that carry none of the status tags; switchState toggles
     * them together.
     */
    private val contentViews: MutableList<View> = mutableListOf()

    private var customEmptyLayout = 0
    private var customErrorLayout = 0

    companion object {
        private const val LOADING = "type_loading"
        private const val CONTENT = "type_content"
        private const val ERROR = "type_error"
        private const val EMPTY = "type_empty"

        private const val TAG_LOADING = "TAG_LOADING"
        private const val TAG_EMPTY = "TAG_EMPTY"
        private const val TAG_ERROR = "TAG_ERROR"
        private const val TAG_CUSTOM = "TAG_CUSTOM"
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DataLoadingView).apply {
            // getResourceId falls back to the default empty layout when the attribute is absent,
            // so this id is normally nonzero.
            customEmptyLayout =
                getResourceId(R.styleable.DataLoadingView_empty_layout, R.layout.layout_base_empty_view)
            customErrorLayout =
                getResourceId(R.styleable.DataLoadingView_error_layout, R.layout.layout_base_error_view)
            // Both ids are read before recycle, because the TypedArray must not be used after it.
            recycle()
        }

        lnlLoading = UIHelper.inflate(context,R.layout.layout_base_loading_view,null)!!
        // The tag must be set before addView, because addView checks it to keep status layouts out
        // of contentViews.
        lnlLoading.tag = TAG_LOADING
        addView(lnlLoading)
        // 自定义空数据 没有传入空布局  使用默认空布局
        lnlEmpty = if (customEmptyLayout != 0) {
            UIHelper.inflate(context,customEmptyLayout,null)!!
        } else {
            UIHelper.inflate(context,R.layout.layout_base_empty_view,null)!!
        }
        lnlEmpty.tag = TAG_EMPTY
        addView(lnlEmpty)

        // 自定义异常处理 没有传入错误布局 使用默认错误布局
        lnlError = if (customErrorLayout != 0) {
            UIHelper.inflate(context,customErrorLayout,null)!!
        } else {
            UIHelper.inflate(context,R.layout.layout_base_error_view,null)!!
        }
        lnlError.tag = TAG_ERROR
        addView(lnlError)
        // Starts in the content state, so all three status layouts begin gone. Children added
        // later from XML keep their own visibility until the next state switch.
        showContentView()
    }

    fun showLoading() {
        switchState(LOADING)
    }

    fun showContentView() {
        switchState(CONTENT)
    }

    fun showErrorView() {
        switchState(ERROR)
    }

    fun showEmptyView() {
        switchState(EMPTY)
    }

    private fun hideLoadingView() {
        lnlLoading.gone()
    }

    private fun setLoadingView() {
        lnlLoading.visible()
    }

    private fun hideEmptyView() {
        lnlEmpty.gone()
    }

    private fun setEmptyView() {
        lnlEmpty.visible()
    }

    private fun hideErrorView() {
        lnlError.gone()
    }

    private fun setErrorView() {
        lnlError.visible()
    }

    /**
     * A string that matches none of the four constants falls through the when and changes nothing.
     */
    private fun switchState(state: String) {
        when (state) {
            LOADING -> {
                //显示加载布局，隐藏正文和异常布局
                hideEmptyView()
                hideErrorView()
                setLoadingView()
                //将所有的正文隐藏
                setContentVisibility(false)
            }

            EMPTY -> {
                hideLoadingView()
                hideErrorView()
                setEmptyView()
                setContentVisibility(false)
            }

            CONTENT -> {
                //显示正文，隐藏loading和error布局
                hideLoadingView()
                hideEmptyView()
                hideErrorView()
                //将所有的正文进行显示
                setContentVisibility(true)
            }

            ERROR -> {
                hideLoadingView()
                hideEmptyView()
                setErrorView()
                setContentVisibility(false)
            }
        }
    }

    /**
     * Wraps the listener so it always receives lnlError as the clicked view; calling again
     * replaces the earlier listener.
     */
    fun setErrorClickListener(clickListener: OnClickListener) {
        lnlError.setOnClickListener {
            clickListener.onClick(lnlError)
        }
    }

    /**
     * The other addView overloads in ViewGroup lead here, so each child is classified once, after
     * it is attached. For example, an untagged TextView joins contentViews, while a view tagged
     * "TAG_CUSTOM" stays a child but is never toggled.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        if (child.tag == null ||
            (child.tag != TAG_LOADING
                    && child.tag != TAG_EMPTY
                    && child.tag != TAG_ERROR
                    && child.tag != TAG_CUSTOM)
        ) {
            contentViews.add(child)
        }
    }

    /**
     * 设置正文布局显示与否
     */
    private fun setContentVisibility(visible: Boolean) {
        // Overwrites each child's visibility. For example, after showLoading and then
        // showContentView, a child that was INVISIBLE ends up VISIBLE.
        for (contentView in contentViews) {
            contentView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
