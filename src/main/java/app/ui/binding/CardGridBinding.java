/*
 * Exposes a four-card grid under a RelativeLayout root; the constructor fills the root and each
 * CardView field once, and getRoot() returns that root for attaching the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewToolbar;

public final class CardGridBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    // View Components
    @NonNull
    public final CardView firstCard; // Card pertama
    @NonNull
    public final CardView secondCard; // Card kedua
    @NonNull
    public final CardView thirdCard; // Card ketiga
    @NonNull
    public final CardView fourthCard; // Card keempat

    /**
     * Cards are renamed by grid position in reading order: leftTopCard becomes firstCard,
     * rightTopCard secondCard, leftBottomCard thirdCard and rightBottomCard fourthCard. The four
     * CardView parameters share a type, so swapping two arguments still compiles and binds the
     * wrong card.
     */
    public CardGridBinding(@NonNull RelativeLayout rootView,
            @NonNull MNCNewToolbar toolbar,
            @NonNull CardView leftTopCard,
            @NonNull CardView rightTopCard,
            @NonNull CardView leftBottomCard,
            @NonNull CardView rightBottomCard,
            @NonNull TextView leftTopText,
            @NonNull TextView rightTopText,
            @NonNull TextView leftBottomText,
            @NonNull TextView rightBottomText) {
        this.root = rootView;
        this.firstCard = leftTopCard;
        this.secondCard = rightTopCard;
        this.thirdCard = leftBottomCard;
        this.fourthCard = rightBottomCard;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
