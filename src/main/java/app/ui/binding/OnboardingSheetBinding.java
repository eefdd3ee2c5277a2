/*
 * Inflates the onboarding bottom-sheet layout without a parent and binds its list container, close
 * image and title. It fails with the missing ID when any of them is absent, and the caller
 * attaches getRoot wherever the sheet is shown.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.R;

public final class OnboardingSheetBinding implements ViewBinding {
    public final ImageView closeImage;
    public final LinearLayout listContainer;
    public final LinearLayout rootView;
    public final TextView titleText;

    public static OnboardingSheetBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the root gets no layout params from a container. Its own layout_
        // attributes therefore take no effect until it is added to one.
        View view = layoutInflater.inflate(R.layout.bottom_sheet_onboarding, null, false);
        // As in the other factories, i tracks the pending lookup. If img_close is missing, the
        // message names img_close.
        int i = R.id.containerList;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.containerList);
        if (linearLayout != null) {
            i = R.id.img_close;
            ImageView imageView = (ImageView) view.findViewById(R.id.img_close);
            if (imageView != null) {
                i = R.id.tv_title;
                TextView textView = (TextView) view.findViewById(R.id.tv_title);
                if (textView != null) {
                    // Requires the inflated root to be a LinearLayout. The containerList view,
                    // passed as the bottomSheet argument, becomes listContainer.
                    return new OnboardingSheetBinding((LinearLayout) view, linearLayout, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public OnboardingSheetBinding(LinearLayout rootView2, LinearLayout bottomSheet, ImageView imageView, TextView text_view) {
        this.rootView = rootView2;
        this.listContainer = bottomSheet;
        this.closeImage = imageView;
        this.titleText = text_view;
    }
}
