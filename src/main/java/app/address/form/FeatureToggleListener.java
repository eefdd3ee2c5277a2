package app.address.form;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;

import com.elvera.mbanking.R;

import app.format.ViewExtensionsKt;
import app.ui.binding.ScrollCardBinding;
import d.z.c.Intrinsics;

/**
 * Expands or collapses the card's feature list on each click.
 */
public final class FeatureToggleListener implements View.OnClickListener {
    public final KpBundlingFragment fragment;

    public FeatureToggleListener(KpBundlingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        KpBundlingFragment fragment = this.fragment;
        int defaultCode = KpBundlingFragment.defaultCode;
        Intrinsics.f(fragment, "this$0");
        ImageView arrowIcon;
        // Toggle the expanded state, then show or hide the feature list
        if (fragment.isSubmitting ^=true) {
            ScrollCardBinding binding = fragment.binding;
            LinearLayout mainFeature = binding.content;
            Intrinsics.e(mainFeature, "binding.rlMainFeature");
            ViewExtensionsKt.show(mainFeature);
            arrowIcon = fragment.binding.icon;
            arrowIcon.setImageResource(R.drawable.ic_arrow_top);
        } else {
            ScrollCardBinding binding = fragment.binding;
            LinearLayout mainFeature = binding.content;
            Intrinsics.e(mainFeature, "binding.rlMainFeature");
            ViewExtensionsKt.hide(mainFeature);
            arrowIcon = fragment.binding.icon;
            arrowIcon.setImageResource(R.drawable.ic_arrow_down);
        }

    }
}
