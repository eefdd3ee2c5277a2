/*
 * Pairs a FrameLayout root with one custom card view, which the constructor stores from viewCard
 * into cardType. getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.elvera.mbanking.customview.MNCDebitCardType;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DebitCardBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MNCDebitCardType cardType;

    public DebitCardBinding(
            @NonNull FrameLayout rootView, @NonNull MNCDebitCardType viewCard) {
        this.rootView = rootView;
        this.cardType = viewCard;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
