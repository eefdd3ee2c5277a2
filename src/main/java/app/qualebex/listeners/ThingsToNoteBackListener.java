/*
 * Toolbar icon handler that closes the whole host activity rather than stepping back within the
 * fragment flow.
 */
package app.qualebex.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.qualeBex.fragment.ThingsToNoteCCFragment;

public final class ThingsToNoteBackListener implements MNCNewToolbar.OnDrawableClickListener {
    public final ThingsToNoteCCFragment fragment;

    public ThingsToNoteBackListener(ThingsToNoteCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDrawableClicked(View view) {
        Fragment fragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        fragment.requireActivity().finish();
    }
}
