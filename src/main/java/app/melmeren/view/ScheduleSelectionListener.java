package app.melmeren.view;

import com.elvera.mbanking.view.melmeren.MelmeRenListActivity;

import app.ui.adapter.MelmeRenAdapter;

/**
 * Holds the list activity for the adapter's scheduled transfer callbacks.
 */
public final class ScheduleSelectionListener implements MelmeRenAdapter.MelmeRenActionListener {
    public final MelmeRenListActivity activity;

    public ScheduleSelectionListener(MelmeRenListActivity activity) {
        this.activity = activity;
    }
}
