/*
 * Gives a RecyclerView a vertical, non-reversed LinearLayoutManager in its XML constructor, so
 * layouts that use it get a top-to-bottom list without setting a layout manager in code.
 */
package com.elvera.mbanking.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerView extends RecyclerView {
    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        setLayoutManager(layoutManager);


    }
}
