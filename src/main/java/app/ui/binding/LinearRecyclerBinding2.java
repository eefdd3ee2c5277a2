/*
 * Binds a linear-layout screen with an app bar, a recycler view, a GoEditText and several image
 * and text views. It exposes the root, one button, the GoEditText, one image and two text views.
 * The constructor takes seventeen views by position and copies the exposed ones into public final
 * fields; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.elvera.mbanking.help.GoEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final GoEditText searchEditText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Mapping by position: administrationFeeBtn becomes button, balanceGet becomes searchEditText,
     * and the first ImageView becomes imageView. Of the six TextViews, the thirteenth argument,
     * textView, and the fourteenth, selectCountryTv, become textView and secondTextView.
     */
    public LinearRecyclerBinding2(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
                                  @NonNull Button administrationFeeBtn, @NonNull GoEditText balanceGet,
                                  @NonNull ImageView imageView, @NonNull ImageView tips3Imgbtn,
                                  @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
                                  @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2,
                                  @NonNull RelativeLayout relativeLayout3, @NonNull TextView tips5Tv,
                                  @NonNull TextView textView, @NonNull TextView selectCountryTv, @NonNull TextView amountTv,
                                  @NonNull TextView selectSenderTv, @NonNull TextView selectRecipientTv) {
        this.rootView = rootView;
        this.button = administrationFeeBtn;
        this.searchEditText = balanceGet;
        this.imageView = imageView;
        this.textView = textView;
        this.secondTextView = selectCountryTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
