/*
 * Binds a month and year picker layout: two NumberPicker widgets, a title, and cancel and set text
 * views under a LinearLayout root. bind finds each child by resource ID inside a given root. It
 * either returns a complete binding or throws, naming the first ID it could not find. The
 * constructor serves callers that already hold the views, and getRoot returns the layout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elvera.mbanking.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DayPickerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NumberPicker monthPicker;

    @NonNull
    public final TextView dayPickerTitleText;

    @NonNull
    public final NumberPicker yearPicker;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView setText;

    /**
     * Stores numberPickerMonth as monthPicker, numberPickerYear as yearPicker, tvCancel as
     * cancelText, tvSet as setText and tvTitleDayPicker as dayPickerTitleText.
     */
    public DayPickerBinding(
            @NonNull LinearLayout rootView, @NonNull NumberPicker numberPickerMonth,
            @NonNull NumberPicker numberPickerYear, @NonNull TextView tvCancel,
            @NonNull TextView tvSet, @NonNull TextView tvTitleDayPicker) {
        this.rootView = rootView;
        this.monthPicker = numberPickerMonth;
        this.yearPicker = numberPickerYear;
        this.cancelText = tvCancel;
        this.setText = tvSet;
        this.dayPickerTitleText = tvTitleDayPicker;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up the five children in a fixed order: month picker, year picker, cancel, set, title.
     * That order decides which ID is reported when several are absent; if both the year picker and
     * the title are missing, the message names the year picker's ID.
     */
    @NonNull
    public static DayPickerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check leaves this block with id set to the ID just tried, so the code after
        // the block can name it.
        missingId: {
            id = R.id.number_picker_month;
            NumberPicker numberPickerMonth = rootView.findViewById(id);
            if (numberPickerMonth == null) {
                break missingId;
            }

            id = R.id.number_picker_year;
            NumberPicker numberPickerYear = rootView.findViewById(id);
            if (numberPickerYear == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_set;
            TextView tvSet = rootView.findViewById(id);
            if (tvSet == null) {
                break missingId;
            }

            id = R.id.tv_title_day_picker;
            TextView tvTitleDayPicker = rootView.findViewById(id);
            if (tvTitleDayPicker == null) {
                break missingId;
            }

            // The cast needs rootView itself to be a LinearLayout; a root of another type fails
            // with ClassCastException.
            return new DayPickerBinding((LinearLayout) rootView, numberPickerMonth, numberPickerYear,
                    tvCancel, tvSet, tvTitleDayPicker);
        }
        // Reached only after a failed lookup; the numeric ID is turned into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
