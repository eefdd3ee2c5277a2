/*
 * Describes a dialog layout under a RelativeLayout root with a toolbar, an icon, a title, a
 * message and two buttons. The constructor copies each argument into a public final field and
 * getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewToolbar;

public final class ToolbarDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final MNCNewToolbar toolbar; // Toolbar bagian atas dialog
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton; // Tombol aksi
    @NonNull
    public final AppCompatImageView iconImage; // Icon ilustrasi/status
    @NonNull
    public final TextView titleText; // Judul dialog
    @NonNull
    public final TextView messageText; // Pesan/konten dialog

    /**
     * The two Button parameters bind by position and are renamed: primaryActionBtn becomes
     * cancelButton and secondaryActionBtn becomes confirmButton, so callers pass the cancel view
     * first. The two TextView parameters likewise go to titleText and then messageText.
     */
    public ToolbarDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull MNCNewToolbar dialogToolbar,
            @NonNull Button primaryActionBtn,
            @NonNull Button secondaryActionBtn,
            @NonNull AppCompatImageView headerIcon,
            @NonNull TextView dialogTitle,
            @NonNull TextView dialogMessage) {
        this.root = rootView;
        this.toolbar = dialogToolbar;
        this.cancelButton = primaryActionBtn;
        this.confirmButton = secondaryActionBtn;
        this.iconImage = headerIcon;
        this.titleText = dialogTitle;
        this.messageText = dialogMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
