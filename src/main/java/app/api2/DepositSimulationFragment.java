/*
 * Runs a deposit interest simulator. Two text watchers reformat the amount and interest fields as
 * the user types. A click on the term field opens a list dialog of fixed month options, and a
 * click on submit validates the inputs, prorates a yearly interest over the real number of days in
 * the term and shows the principal plus interest in a result dialog. The builder, inflater and
 * dialog fields are shared by both dialogs, so `dialog` always refers to whichever one was opened
 * last, and `DialogCloseListener` dismisses that one.
 */
package app.api2;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.model.LabeledCount;
import app.ui.adapter.MonthAdapter;
import app.util.AppUtils;
import app.util3.AppHelper;
import androidx.fragment.app.Fragment;

/**
 * Handles clicks for both the term field and the submit button through a single `onClick` switch
 * on the view id.
 */
public class DepositSimulationFragment extends Fragment implements View.OnClickListener {

    public AppHelper appUtils;

    public EditText amountInput, interestInput;
    public TextView termView;
    public Button submitButton;

    /**
     * Used as a scratch variable while the term list is built, so after the picker opens it holds
     * the last option added (the 24-month entry), not a user choice.
     */
    public LabeledCount selectedTerm;
    /**
     * Emptied and refilled each time the picker opens, so repeated taps never stack duplicate
     * entries.
     */
    public List<LabeledCount> termOptions = new ArrayList<>();

    public MonthAdapter termAdapter;
    public RecyclerView.LayoutManager layoutManager;
    public AlertDialog.Builder dialogBuilder;
    public LayoutInflater layoutInflater;
    public View dialogView;
    /**
     * Overwritten by each dialog this fragment opens; the close listener dismisses whatever
     * instance it holds at click time.
     */
    public AlertDialog dialog;
    /**
     * Month count used at submit for both the displayed term and the calendar span; while it stays
     * 0 the span is 0 days and the result equals the principal.
     */
    public int selectedMonths = 0;

    /**
     * Last text this watcher wrote into the interest field, so an edit that leaves exactly that
     * text is not reprocessed.
     */
    public String lastInterestText = "";

    public DepositSimulationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_simuasi_deposito, container, false);

        appUtils = new AppHelper();

        amountInput = (EditText) view.findViewById(R.id.txtPokokPinjaman);
        termView = (TextView) view.findViewById(R.id.txtJangkaWaktu);
        interestInput = (EditText) view.findViewById(R.id.txtBunga);
        submitButton = (Button) view.findViewById(R.id.btnSubmit);

        termView.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Keeps the amount field non-empty and formatted: a lone separator is removed, empty text
        // becomes "0", and anything else is reformatted by `formatIdr`.
        amountInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Clearing edits the text while this watcher is still attached, so the watcher
                // fires again on the empty text and the next pass writes "0".
                if ((s.toString().length() == 1) && (s.toString().startsWith(".") || s.toString().startsWith(","))) {
                    s.clear();
                } else {
                    if (s.length() == 0) {
                        // The watcher is detached before `setText`, because writing the field from
                        // inside its own watcher would call this method again and loop.
                        amountInput.removeTextChangedListener(this);
                        amountInput.setText("0");
                    } else {
                        amountInput.removeTextChangedListener(this);
                        amountInput.setText(appUtils.formatIdr(amountInput.getText().toString()));
                    }
                    // `setText` puts the cursor at the start, so it is moved to the end before the
                    // watcher is attached again.
                    AppUtils.moveCursorToEnd(amountInput);
                    amountInput.addTextChangedListener(this);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        // Treats the typed digits as hundredths of a percent. Separators are stripped, the digits
        // are divided by 100, and the result is written back with two decimals, so typing 5, 2, 5
        // shows 0.05, then 0.52, then 5.25.
        interestInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(lastInterestText)) {
                    interestInput.removeTextChangedListener(this);

                    // Removes the dollar sign, commas and dots so that only the digits remain,
                    // whatever was formatted earlier.
                    String cleanString = s.toString().replaceAll("[$,.]", "");

                    // If nothing numeric is left, for example after deleting everything, the field
                    // is left as typed and only the watcher is re-attached.
                    if (!cleanString.equals("")) {

                        double parsed1 = Double.parseDouble(cleanString);
                        double parsed1Max = Double.parseDouble("10000");

                        // The digits 10000 stand for 100.00, so any value at or above that is
                        // pinned to "100" and the cursor is placed after its three characters;
                        // this path does not update `lastInterestText`.
                        if (parsed1 >= parsed1Max) {
                            interestInput.setText("100");
                            interestInput.setSelection(3);
                        } else {
                            // Formatting with US currency gives two decimals with a dot, and the
                            // dollar sign is then stripped. For example 525 / 100 = 5.25 becomes
                            // "$5.25" and then "5.25"; because of the cap there are never
                            // thousands commas.
                            String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed1 / 100)).replaceAll("[$]", "");
                            lastInterestText = formatted;
                            interestInput.setText(formatted);
                            interestInput.setSelection(formatted.length());
                        }
                    }

                    // Re-attached on every path inside this branch, including the empty-digits
                    // case, so the watcher is never left off.
                    interestInput.addTextChangedListener(this);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                String valueAmountInput = amountInput.getText().toString();
                String valueTermInput = String.valueOf(selectedMonths);
                String valueInterestInput = interestInput.getText().toString();
                // Grouping dots and commas are removed so that the formatted amount parses as a
                // plain number.
                String amountInputClean = valueAmountInput.replaceAll("[.,]", "");

                if (valueAmountInput.equals("")) {
                    appUtils.showInfoToast(requireActivity(), requireContext().getString(R.string.nominal_tidak_boleh_kosong));
                } else if (valueTermInput.equals("")) {
                    appUtils.showInfoToast(requireActivity(), requireContext().getString(R.string.jangka_waktu_tidak_boleh_kosong));
                } else if (valueInterestInput.replaceAll("[.,]", "").equals("")) {
                    appUtils.showInfoToast(requireActivity(), requireContext().getString(R.string.bunga_tidak_boleh_kosong));
                } else if (Double.parseDouble(valueInterestInput) > 100) {
                    appUtils.showInfoToast(requireActivity(), requireContext().getString(R.string.bunga_tidak_boleh_lebih_seratus));
                } else {
                    double pokokPinjamanDouble = Double.parseDouble(amountInputClean);
                    // The rate is taken as a yearly percentage of the principal. For example, 5 on
                    // 10,000,000 gives 5 / 100 × 10,000,000 = 500,000.
                    double bungaPerBulan = Double.parseDouble(valueInterestInput) / 100 * pokokPinjamanDouble;

                    // Interest is prorated over the actual number of days in the chosen term
                    int durationMonths = selectedMonths;
                    Calendar endDate = Calendar.getInstance();
                    endDate.add(Calendar.MONTH, durationMonths);
                    Calendar startDate = Calendar.getInstance();
                    long diff = endDate.getTimeInMillis() - startDate.getTimeInMillis();
                    // Whole days, rounded: startDate is read after endDate and a daylight-saving
                    // change shortens the span by an hour, so plain division came out a day short.
                    long days = Math.round(diff / (double) (24 * 60 * 60 * 1000));
                    String daysInString = String.valueOf(days);
                    // The yearly interest is prorated by days over 365 and added to the principal.
                    // With a 92-day span this is 92 × 500,000 / 365 ≈ 126,027.4, so the result is
                    // about 10,126,027.4.
                    double interest = (double) days * bungaPerBulan / (double) 365 + pokokPinjamanDouble;

                    dialogBuilder = new AlertDialog.Builder(requireActivity());
                    layoutInflater = (LayoutInflater) requireActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                    dialogView = layoutInflater.inflate(R.layout.alert_hasil_simulasi, null);


                    dialogBuilder.setView(dialogView);
                    // Not cancellable, so the result dialog closes only through the close icon's
                    // listener.
                    dialogBuilder.setCancelable(false);

                    ImageView imgCancel = (ImageView) dialogView.findViewById(R.id.imgClose);
                    TextView txtTitleNominal = (TextView) dialogView.findViewById(R.id.txtTitleNominal);
                    TextView txtTitlePokokPinjaman = (TextView) dialogView.findViewById(R.id.txtPokokPinjaman);
                    TextView txtTitleJangkaWaktu = (TextView) dialogView.findViewById(R.id.txtJangkaWaktu);
                    TextView txtTitleBunga = (TextView) dialogView.findViewById(R.id.txtBunga);
                    TextView txtTitleHasil = (TextView) dialogView.findViewById(R.id.txtTitleHasil);
                    TextView txtNominalHasil = (TextView) dialogView.findViewById(R.id.txtHasil);

                    txtTitleNominal.setText(requireActivity().getResources().getString(R.string.nominal_deposito));
                    // Shows the amount string as it was typed, still formatted, not the parsed
                    // number.
                    txtTitlePokokPinjaman.setText(AppHelper.formatRupiahPrefixed(valueAmountInput));
                    txtTitleJangkaWaktu.setText(valueTermInput+" "+requireActivity().getResources().getString(R.string.bulan));
                    txtTitleBunga.setText(valueInterestInput+" %");
                    txtTitleHasil.setText(requireActivity().getResources().getString(R.string.nominal_deposito_dan_bunga));
                    // The cast to long drops the fraction, so 10,126,027.4 is shown as 10,126,027.
                    txtNominalHasil.setText(AppHelper.formatRupiahPrefixed(String.valueOf((long)interest)));


                    imgCancel.setOnClickListener(new DialogDismissClickListener(this));

                    dialog = dialogBuilder.create();
                    AppUtils.setWindowBackground(Color.TRANSPARENT, dialog.getWindow());
                    dialog.show();
                }
                break;
            case R.id.txtJangkaWaktu:
                // The list is rebuilt from the arrays below on every open.
                termOptions.clear();

                String[] termNames = {
                        getString(R.string.satu_bulan),
                        getString(R.string.tiga_bulan),
                        getString(R.string.enam_bulan),
                        getString(R.string.dua_belas_bulan),
                        getString(R.string.dua_puluh_empat_bulan),
                };

                // Parallel to `termNames`: the entry at each index pairs that label with its month
                // count, so the two arrays must stay the same length and order.
                int[] termValues = {
                        1,
                        3,
                        6,
                        12,
                        24
                };

                dialogBuilder = new AlertDialog.Builder(requireContext());
                layoutInflater = (LayoutInflater) requireContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                dialogView = layoutInflater.inflate(R.layout.alert_list_bulan, null);

                dialogBuilder.setView(dialogView);
                // Unlike the result dialog, this one can also be closed with back or an outside
                // tap.
                dialogBuilder.setCancelable(true);

                RecyclerView recycBulan = (RecyclerView) dialogView.findViewById(R.id.recycBulan);
                ImageView imgCancel = (ImageView) dialogView.findViewById(R.id.imgClose);

                for (int i = 0; i < termNames.length; i++) {
                    String termName = termNames[i];
                    int termValue = termValues[i];

                    selectedTerm = new LabeledCount(termName, termValue);
                    termOptions.add(selectedTerm);
                }

                termAdapter = new MonthAdapter(termOptions);
                layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                recycBulan.setLayoutManager(layoutManager);
                recycBulan.setAdapter(termAdapter);

                // Both listeners get this fragment, so they can reach its shared fields, such as
                // `dialog`, which is assigned below before the dialog is shown.
                imgCancel.setOnClickListener(new DialogCloseListener(this));
                DropdownTouchListener dropdownTouchListener = new DropdownTouchListener(this);
                recycBulan.addOnItemTouchListener(dropdownTouchListener);

                dialog = dialogBuilder.create();
                AppUtils.setWindowBackground(Color.TRANSPARENT, dialog.getWindow());
                dialog.show();
                break;
        }
    }

}
