/*
 * Keeps a single option checked in an option list. When a button turns on, it reports the position
 * and item to the adapter's listener, records the position and flips the previously checked
 * button. It then remembers the new button in the adapter's shared checkedButton field. Example:
 * with option 0 checked, checking option 2 sends onOptionChecked(2) and then onOptionSelected,
 * sets selectedPosition to 2, flips button 0 off and stores button 2.
 */
package app.ui.adapter;

import android.widget.CompoundButton;

import app.model.GeneralOptionModel;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final OptionListAdapter parent;
    public final int position;
    public final GeneralOptionModel item;

    public CheckedChangeListener(OptionListAdapter optionListAdapter, int position, GeneralOptionModel generalOptionModel) {
        this.parent = optionListAdapter;
        this.position = position;
        this.item = generalOptionModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        OptionListAdapter optionListAdapter = this.parent;
        int position = this.position;
        GeneralOptionModel generalOptionModel = this.item;
        Intrinsics.checkNotNullParameter(optionListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(generalOptionModel, "$item");
        // Unchecking events are ignored; only a button turning on changes the selection.
        if (isChecked) {
            // While selectedContent is set, checks are neither reported nor recorded.
            if (optionListAdapter.selectedContent) {
                return;
            }
            OptionListAdapter.OptionListener optionListener = optionListAdapter.listener;
            if (optionListener != null) {
                optionListener.onOptionChecked(position);
            }

            optionListAdapter.selectedPosition = position;
            OptionListAdapter.OptionListener listener = optionListAdapter.listener;
            if (listener != null) {
                listener.onOptionSelected(generalOptionModel);
            }

            CompoundButton compoundButton2 = optionListAdapter.checkedButton;
            if (compoundButton2 != null) {
                compoundButton2.setChecked(!compoundButton2.isChecked());
            }

            compoundButton.setChecked(compoundButton.isChecked());
            optionListAdapter.checkedButton = compoundButton;
        }
    }
}
