/*
 * Wraps LayoutInflater so views come back already cast to the caller's View type, with overloads
 * that choose attachment from the container.
 */
package com.branenex.hivdating.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class UIHelper {

    @SuppressWarnings("unchecked")
    public static <T extends View> T inflate(Context context, int layoutId, ViewGroup container, boolean attachToRoot) {
        // The cast is unchecked, so if T does not match the inflated root, a ClassCastException
        // appears at the caller's assignment.
        return (T) LayoutInflater.from(context).inflate(layoutId, container, attachToRoot);
    }

    // Attaches to the container whenever one is given
    public static <T extends View> T inflate(Context context, int layoutId, ViewGroup container) {
        return inflate(context, layoutId, container, container != null);
    }

    public static <T extends View> T inflate(Context context, int layoutId) {
        // With no container, the view stays detached and gets no layout params from a parent.
        return inflate(context, layoutId, null);
    }
}
