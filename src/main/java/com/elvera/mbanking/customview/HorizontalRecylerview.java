/*
 * Gives a RecyclerView a horizontal, non-reversed LinearLayoutManager in its XML constructor, so
 * layouts that use it scroll sideways without setting a layout manager in code.
 */
package com.elvera.mbanking.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecylerview extends RecyclerView {
    public HorizontalRecylerview(Context context, AttributeSet attrs) {
        super(context, attrs);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        setLayoutManager(layoutManager);


    }
}
