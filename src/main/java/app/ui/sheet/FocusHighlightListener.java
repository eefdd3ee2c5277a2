package app.ui.sheet;

import android.view.View;

import com.elvera.mbanking.R;

import app.ui.binding.ScrollRecyclerBinding2;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final ScrollRecyclerBinding2 $this_apply;

    public FocusHighlightListener(ScrollRecyclerBinding2 binding) {
        this.$this_apply = binding;
    }

    /**
     * Sets the yellow rounded outline on any focus change, gained or lost; hasFocus is never read.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.$this_apply.relativeLayout.setBackgroundResource(R.drawable.background_rounded_yellow_no_fill);
    }
}
