package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ButtonsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button2;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final TextView versionText;

    /**
     * Of the three Button arguments only the second becomes a field. Argument order alone decides
     * which view button2 refers to.
     */
    public ButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
            @NonNull Button button2, @NonNull Button button3,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout1,
            @NonNull TextView versionText) {
        this.rootView = rootView;
        this.button2 = button2;
        this.linearLayout = linearLayout;
        this.linearLayout1 = linearLayout1;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
