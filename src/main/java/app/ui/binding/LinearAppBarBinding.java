/*
 * Wraps a linear-layout screen that has an app bar, a button, an image and several text and
 * edit-text views, exposing the root plus one button, one image and two text views. The
 * constructor receives every view by position and stores the ones named in its fields; getRoot
 * returns the linear root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearAppBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Positional mapping: continueBtn becomes button, and of the five TextViews the ninth argument
     * (textView) and the twelfth (textView2) become textView and secondTextView.
     */
    public LinearAppBarBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
                               @NonNull Button continueBtn, @NonNull EditText editTextTextPersonName2,
                               @NonNull EditText editTextTextPersonName3, @NonNull ImageView imageView,
                               @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2,
                               @NonNull TextView textView, @NonNull TextView addPaymentAccountTv,
                               @NonNull TextView emailTv, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.button = continueBtn;
        this.imageView = imageView;
        this.textView = textView;
        this.secondTextView = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
