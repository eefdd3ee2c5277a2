/*
 * Click handler that flips the bundling fragment's isSubmitting flag and uses the new value as the
 * expanded state. True shows the content layout with the arrow-top icon; false hides it with the
 * arrow-down icon. Each click alternates between the two.
 */
package app.address.form;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;

import com.elvera.mbanking.R;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ScrollCardBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureToggleListener implements View.OnClickListener {
    public final KpBundlingFragment fragment;

    public FeatureToggleListener(KpBundlingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        KpBundlingFragment fragment = this.fragment;
        int defaultCode = KpBundlingFragment.defaultCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ImageView arrowIcon;
        // Toggle the expanded state, then show or hide the feature list
        if (fragment.isSubmitting ^=true) {
            ScrollCardBinding binding = fragment.binding;
            LinearLayout mainFeature = binding.content;
            Intrinsics.checkNotNullExpressionValue(mainFeature, "binding.rlMainFeature");
            ViewExtensionsKt.show(mainFeature);
            arrowIcon = fragment.binding.icon;
            arrowIcon.setImageResource(R.drawable.ic_arrow_top);
        } else {
            ScrollCardBinding binding = fragment.binding;
            LinearLayout mainFeature = binding.content;
            Intrinsics.checkNotNullExpressionValue(mainFeature, "binding.rlMainFeature");
            ViewExtensionsKt.hide(mainFeature);
            arrowIcon = fragment.binding.icon;
            arrowIcon.setImageResource(R.drawable.ic_arrow_down);
        }

    }
}
