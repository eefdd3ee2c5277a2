/*
 * Inflates the eKYC fragment layout and resolves its views into final fields in one pass, failing
 * as soon as the layout lacks any expected ID. inflate inflates the layout and attaches it only if
 * asked. It then walks a fixed chain of findViewById calls and finally calls the constructor,
 * which keeps the root, the submit button, the three cards, the three images and the step text.
 * getRoot hands back the inflated root for display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.R;

public final class EkycFragmentBinding implements ViewBinding {
    public final ImageView ktpImage;
    public final ImageView liveImage;
    public final CardView liveDetectCard;
    public final RelativeLayout rootView;
    public final CardView selfieCard;
    public final ImageView selfieImage;
    /**
     * Filled from the view with ID tv_step, the last lookup in inflate.
     */
    public final TextView stepText;
    public final Button submitButton;
    public final CardView identityCard;

    public static EkycFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent with attach set to false still gives the root layout params
        // from the parent's type. The view is then added by hand only when attachToParent is true.
        // A null parent combined with attachToParent true fails at addView.
        View view = layoutInflater.inflate(R.layout.fragment_ekyc, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // i always holds the ID of the lookup about to run, so a null result leaves that ID for
        // the exception below. For example, if cv_live_detect is absent, i equals
        // R.id.cv_live_detect when control falls out of the nest.
        int i = R.id.btnSubmit;
        // Each cast assumes the view with this ID has the declared type. A different widget type
        // throws ClassCastException instead of the missing-view error.
        Button button = (Button) view.findViewById(R.id.btnSubmit);
        if (button != null) {
            i = R.id.cv_identity;
            CardView cardView = (CardView) view.findViewById(R.id.cv_identity);
            if (cardView != null) {
                i = R.id.cv_live_detect;
                CardView cardView2 = (CardView) view.findViewById(R.id.cv_live_detect);
                if (cardView2 != null) {
                    i = R.id.cv_selfie;
                    CardView cardView3 = (CardView) view.findViewById(R.id.cv_selfie);
                    if (cardView3 != null) {
                        i = R.id.iv_ktp;
                        ImageView imageView = (ImageView) view.findViewById(R.id.iv_ktp);
                        if (imageView != null) {
                            i = R.id.iv_live;
                            ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_live);
                            if (imageView2 != null) {
                                i = R.id.iv_selfie;
                                ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_selfie);
                                if (imageView3 != null) {
                                    // The three title text views, tv_lets_start and tv_make_sure
                                    // must all exist for inflate to succeed, even though the
                                    // constructor does not store them.
                                    i = R.id.titleLiveDetectionTextView;
                                    TextView textView = (TextView) view.findViewById(R.id.titleLiveDetectionTextView);
                                    if (textView != null) {
                                        i = R.id.titleTakeSelfieTextView;
                                        TextView textView2 = (TextView) view.findViewById(R.id.titleTakeSelfieTextView);
                                        if (textView2 != null) {
                                            i = R.id.titleUploadIdCardTextView;
                                            TextView textView3 = (TextView) view.findViewById(R.id.titleUploadIdCardTextView);
                                            if (textView3 != null) {
                                                i = R.id.tv_lets_start;
                                                TextView textView4 = (TextView) view.findViewById(R.id.tv_lets_start);
                                                if (textView4 != null) {
                                                    i = R.id.tv_make_sure;
                                                    TextView textView5 = (TextView) view.findViewById(R.id.tv_make_sure);
                                                    if (textView5 != null) {
                                                        i = R.id.tv_step;
                                                        TextView textView6 = (TextView) view.findViewById(R.id.tv_step);
                                                        if (textView6 != null) {
                                                            // The root cast requires the layout's top element to
                                                            // be a RelativeLayout.
                                                            return new EkycFragmentBinding((RelativeLayout) view, button, cardView, cardView2, cardView3, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, textView5, textView6);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName expands the saved ID into
        // its full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The fourteen arguments follow the lookup order in inflate. Five text views are accepted
     * without being stored, and the final argument, the tv_step view, becomes stepText.
     */
    public EkycFragmentBinding(RelativeLayout rootView2, Button buttonNext, CardView cv_identity, CardView cv_live_detect, CardView cv_selfie, ImageView imageView, ImageView iv_live, ImageView iv_selfie, TextView textView, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView progressTextView) {
        this.rootView = rootView2;
        this.submitButton = buttonNext;
        this.identityCard = cv_identity;
        this.liveDetectCard = cv_live_detect;
        this.selfieCard = cv_selfie;
        this.ktpImage = imageView;
        this.liveImage = iv_live;
        this.selfieImage = iv_selfie;
        this.stepText = progressTextView;
    }
}
