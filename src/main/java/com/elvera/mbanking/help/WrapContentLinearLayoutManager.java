/*
 * A horizontal LinearLayoutManager that catches IndexOutOfBoundsException during layout, so a
 * layout pass over inconsistent adapter data is skipped instead of crashing.
 */
package com.elvera.mbanking.help;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    protected WrapContentLinearLayoutManager(){
        // Passes a null context, and the constructor is protected, so only subclasses or code in
        // this package can create it.
        super(null, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        }catch (IndexOutOfBoundsException e){
            // Layout errors from inconsistent adapter data are ignored
        }

    }
}
