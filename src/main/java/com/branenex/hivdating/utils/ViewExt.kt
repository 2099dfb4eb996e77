/*
 * Visibility shortcuts for any View; visible(false) means GONE, which frees layout space, unlike
 * invisible().
 */
package com.branenex.hivdating.utils

import android.view.View

fun View.visible(visible: Boolean = true) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}
