/*
 * Exposes a single-input form under a LinearLayout root, with a custom MNCNewEditText, a submit
 * button and a section label. The constructor stores these three and the root in public final
 * fields, and getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;

public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Button actionButton; // Tombol aksi utama
    @NonNull
    public final MNCNewEditText inputField; // Input field utama
    @NonNull
    public final TextView titleText; // Judul/label section
    /**
     * Of the four TextView parameters, the last one, sectionLabel, is the one stored as titleText.
     * mainTitle and the two messages come before it, so passing them in another order changes
     * which text the field points at.
     */
    public EditFormBinding(@NonNull LinearLayout rootView,
            @NonNull Button submitButton,
            @NonNull MNCNewEditText mainInput,
            @NonNull AppCompatImageView leadingIcon,
            @NonNull MNCNewToolbar topToolbar,
            @NonNull TextView mainTitle,
            @NonNull TextView primaryMessage,
            @NonNull TextView secondaryMessage,
            @NonNull TextView sectionLabel) {
        this.root = rootView;
        this.actionButton = submitButton;
        this.inputField = mainInput;
        this.titleText = sectionLabel;
    }
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
