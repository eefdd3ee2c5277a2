package app.ui.sheet;

import android.view.View;

import com.elvera.mbanking.R;

import app.ui.binding.ScrollRecyclerBinding2;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final ScrollRecyclerBinding2 binding;

    public FocusHighlightListener(ScrollRecyclerBinding2 binding) {
        this.binding = binding;
    }

    /**
     * Sets the yellow rounded outline on any focus change, gained or lost; hasFocus is never read.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.binding.relativeLayout.setBackgroundResource(R.drawable.background_rounded_yellow_no_fill);
    }
}
