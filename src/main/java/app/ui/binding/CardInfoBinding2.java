/*
 * Binds a card summary view that is already inflated. bind looks up the available limit, card
 * number, nasabah, nominal and card relation text views by id, in that order, and throws on the
 * first one missing. Otherwise it builds the binding around the given root, which getRoot then
 * returns as a View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvera.mbanking.R;

public final class CardInfoBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView availableLimitTextView;

    @NonNull
    public final TextView cardNumberTextView;

    @NonNull
    public final TextView nasabahTextView;

    @NonNull
    public final TextView nominalTextView;

    @NonNull
    public final TextView tvCardRelation;

    public CardInfoBinding2(@NonNull ConstraintLayout rootView,
            @NonNull TextView availableLimitTextView, @NonNull TextView cardNumberTextView,
            @NonNull TextView nasabahTextView, @NonNull TextView nominalTextView,
            @NonNull TextView tvCardRelation) {
        this.rootView = rootView;
        this.availableLimitTextView = availableLimitTextView;
        this.cardNumberTextView = cardNumberTextView;
        this.nasabahTextView = nasabahTextView;
        this.nominalTextView = nominalTextView;
        this.tvCardRelation = tvCardRelation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardInfoBinding2 bind(@NonNull View rootView) {
        // Each id is recorded before its lookup. If the first three views are found but
        // nominalTextView is not, id equals R.id.nominalTextView, and the thrown message carries
        // that view's full resource name.
        int id = R.id.availableLimitTextView;
        // findViewById searches rootView and all of its descendants, so these views may sit at any
        // depth below it.
        TextView availableLimitTextView = rootView.findViewById(R.id.availableLimitTextView);
        if (availableLimitTextView != null) {
            id = R.id.cardNumberTextView;
            TextView cardNumberTextView = rootView.findViewById(R.id.cardNumberTextView);
            if (cardNumberTextView != null) {
                id = R.id.nasabahTextView;
                TextView nasabahTextView = rootView.findViewById(R.id.nasabahTextView);
                if (nasabahTextView != null) {
                    id = R.id.nominalTextView;
                    TextView nominalTextView = rootView.findViewById(R.id.nominalTextView);
                    if (nominalTextView != null) {
                        id = R.id.tv_card_relation;
                        TextView tvCardRelation = rootView.findViewById(R.id.tv_card_relation);
                        if (tvCardRelation != null) {
                            // rootView must itself be a ConstraintLayout. Any other root throws
                            // ClassCastException, even after all five views were found.
                            return new CardInfoBinding2((ConstraintLayout) rootView, availableLimitTextView,
                                    cardNumberTextView, nasabahTextView, nominalTextView, tvCardRelation);
                        }
                    }
                }
            }
        }
        // bind never returns null: a caller gets either a complete binding or this exception.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
