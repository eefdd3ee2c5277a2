/*
 * Wraps a dialog-style layout with a system DatePicker under a ConstraintLayout root. The
 * constructor copies each argument into a public final field and getRoot() returns the root, so
 * callers read the picked date through datePicker and reach the button through closeButton.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DatePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button closeButton; // Tombol aksi utama
    @NonNull
    public final DatePicker datePicker; // Komponen date picker dari sistem
    @NonNull
    public final ImageView iconImage; // Icon/ilustrasi dekoratif
    @NonNull
    public final TextView titleText; // Judul dialog
    @NonNull
    public final TextView messageText; // Pesan/konten dialog

    /**
     * Arguments map by position: actionButton to closeButton, calendarPicker to datePicker,
     * decorIcon to iconImage, dialogHeading to titleText and dialogBody to messageText.
     */
    public DatePickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull DatePicker calendarPicker,
            @NonNull ImageView decorIcon,
            @NonNull TextView dialogHeading,
            @NonNull TextView dialogBody) {
        this.root = rootView;
        this.closeButton = actionButton;
        this.datePicker = calendarPicker;
        this.iconImage = decorIcon;
        this.titleText = dialogHeading;
        this.messageText = dialogBody;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
