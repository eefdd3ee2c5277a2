/*
 * Animator update listener that writes each animated value into the profile's progress text as a
 * percentage. When the value reaches 100 it switches the verification view by email status, clears
 * the stored verification flag and stops the animation.
 */
package app.fingerprint.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.elvera.mbanking.databinding.ActivityProfileBinding;

import com.elvera.mbanking.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PercentAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProfileFragment fragment;
    public final ActivityProfileBinding binding;

    public PercentAnimatorListener(ActivityProfileBinding binding, ProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        TextView tvPercentage = binding.txvProgress;
        String format = fragment.getString(R.string.label_n_percent);
        // The value is turned into a string before formatting, so an animated 42 fills
        // label_n_percent with "42".
        String text = String.format(format, Arrays.copyOf(new Object[]{animator.getAnimatedValue().toString()}, 1));
        tvPercentage.setText(text);
        // The comparison is with a boxed Integer 100, so the finish step runs only when the
        // animator yields an Integer; cancel stops further updates.
        if (Intrinsics.areEqual(animator.getAnimatedValue(), 100)) {
            fragment.toggleVerificationView(fragment.isEmailVerified());
            fragment.getSecurePrefs().putBoolean("verification_success_extra", false);
            animator.cancel();
        }
    }
}
