/*
 * Lays items out in a vertical list and animates smoothScrollToPosition with a new
 * LinearSmoothScroller on each call, aimed at the requested adapter position.
 */
package com.belvilix.allvideostatus.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager whose smoothScrollToPosition runs a LinearSmoothScroller.
 */
public class linearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public linearLayoutManagerWithSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroller takes the RecyclerView's context, from which it reads display metrics to
        // set its scroll speed.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
