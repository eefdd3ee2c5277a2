/*
 * Runs a loan instalment simulator. The user types a principal and an interest rate and picks a
 * term of 1 to 5 from a list dialog; submit then shows a result dialog with the monthly
 * instalment. onCreateView attaches two text watchers that reformat input as it is typed, and
 * routes both the term field and the submit button to onClick. The picker and the result dialog
 * are both kept in the shared dialog field. MonthItemTouchListener, DialogDismissClickListener2
 * and ResultDismissClickListener dismiss that field, so they close only the dialog shown most
 * recently.
 */
package app.api2;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.LabeledCount;
import app.ui.adapter.MonthAdapter;
import app.util3.AppHelper;

public class KtaSimulationFragment extends Fragment implements View.OnClickListener {

    public EditText amountInput;
    public TextView tenorText;
    public EditText rateInput;
    public Button submitButton;

    public LabeledCount selectedTerm;
    /**
     * Rows of the term picker, rebuilt each time it opens; MonthItemTouchListener reads them by
     * adapter position.
     */
    public List<LabeledCount> termItems = new ArrayList<>();
    /**
     * Count copied from the chosen term row (1 to 5); 0 means nothing has been picked yet, and
     * submit rejects that.
     */
    public int tenorMonths = 0;

    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;
    public LayoutInflater inflater;
    public View dialogView;

    public AppHelper loanHelper;
    public RecyclerView.LayoutManager layoutManager;
    public MonthAdapter termAdapter;
    /**
     * Last text the rate watcher wrote; a change whose text equals it is left untouched.
     */
    public String lastFormattedAmount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simulasi_kta, container, false);

        this.loanHelper = new AppHelper();
        this.amountInput = (EditText) view.findViewById(R.id.txtPokokPinjaman);
        this.tenorText = (TextView) view.findViewById(R.id.txtJangkaWaktu);
        this.rateInput = (EditText) view.findViewById(R.id.txtBunga);
        this.submitButton = (Button) view.findViewById(R.id.btnSubmit);
        this.tenorText.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        // Reformats the principal after every edit. A leading dot or comma is cleared, and editing
        // the Editable fires this watcher again with empty text, so that pass writes "0".
        this.amountInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith(".") || s.toString().startsWith(",")) {
                    s.clear();
                    return;
                }
                if (s.length() == 0) {
                    // The watcher is removed before each setText and re-added at the end;
                    // otherwise its own setText would call it again without end.
                    KtaSimulationFragment.this.amountInput.removeTextChangedListener(this);
                    KtaSimulationFragment.this.amountInput.setText("0");
                } else {
                    KtaSimulationFragment.this.amountInput.removeTextChangedListener(this);
                    EditText amountField = KtaSimulationFragment.this.amountInput;
                    amountField.setText(AppHelper.formatIdr(amountField.getText().toString()));
                }
                // keep the cursor after the formatted amount
                EditText cursorField = KtaSimulationFragment.this.amountInput;
                // Runs for both branches, so the cursor lands after "0" as well as after a
                // formatted amount.
                cursorField.setSelection(cursorField.getText().length());
                KtaSimulationFragment.this.amountInput.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        // Treats the typed digits as hundredths and shows them with two decimals.
        this.rateInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(KtaSimulationFragment.this.lastFormattedAmount)) {

                    rateInput.removeTextChangedListener(this);

                    // Drops $, commas and dots so the rest parses as a whole number of hundredths.
                    // Typing 5 gives "5" → 5 → "0.05"; typing 1 next gives "0.051" → 51 → "0.51".
                    String cleanString = s.toString().replaceAll("[$,.]", "");

                    // If nothing is left after stripping, for example because all text was
                    // deleted, the field is not rewritten.
                    if (!cleanString.equals("")) {

                        double parsed = Double.parseDouble(cleanString);

                        // 10000 hundredths is 100.00; at or above it the field is capped at "100"
                        // with the cursor after its three characters.
                        if (parsed >= Double.parseDouble("10000")) {
                            rateInput.setText("100");
                            rateInput.setSelection(3);
                        } else {

                            // Below 10000 the value is under 100, so the US currency format adds
                            // no grouping comma and only the dollar sign needs removing.
                            String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));
                            String replace = formatted.replaceAll("[$]", "");

                            KtaSimulationFragment.this.lastFormattedAmount = replace;
                            KtaSimulationFragment.this.rateInput.setText(replace);
                            KtaSimulationFragment.this.rateInput.setSelection(replace.length());
                        }
                    }

                    rateInput.addTextChangedListener(this);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        return view;
    }

    public void onClick(View view) {
        int id = view.getId();
        // Routes by view id: the term text opens the picker, and the submit button validates the
        // input and computes.
        if (id != R.id.btnSubmit) {
            if (id == R.id.txtJangkaWaktu) {
                // Cleared first so reopening the picker does not append a second set of five rows.
                this.termItems.clear();
                this.dialogBuilder = new AlertDialog.Builder(getActivity());
                this.inflater = (LayoutInflater) getActivity().getSystemService("layout_inflater");
                this.dialogView = this.inflater.inflate(R.layout.alert_list_bulan, null);
                this.dialogBuilder.setView(this.dialogView);
                this.dialogBuilder.setCancelable(true);
                RecyclerView recyclerView = (RecyclerView) this.dialogView.findViewById(R.id.recycBulan);
                ImageView closeButton = (ImageView) this.dialogView.findViewById(R.id.imgClose);
                ((TextView) this.dialogView.findViewById(R.id.rekenig)).setText(getString(R.string.pilih_tahun));

                // Builds five rows labelled 1 to 5 plus the year string, each carrying its number
                // as count. selectedTerm is overwritten on each pass and ends on the fifth row.
                for (int j = 1; j < 6; j++) {

                    String label = j + " " + getResources().getString(R.string.year);

                    LabeledCount term = new LabeledCount(label, j);

                    this.selectedTerm = term;

                    this.termItems.add(term);
                }

                this.termAdapter = new MonthAdapter(this.termItems);
                // Orientation 1 is LinearLayoutManager.VERTICAL.
                this.layoutManager = new LinearLayoutManager(getActivity(), 1, false);
                recyclerView.setLayoutManager(this.layoutManager);
                recyclerView.setAdapter(this.termAdapter);
                closeButton.setOnClickListener(new DialogDismissClickListener2(this));
                // Tapping a row sets tenorText and tenorMonths and dismisses this dialog.
                MonthItemTouchListener monthItemTouchListener = new MonthItemTouchListener(this);
                recyclerView.addOnItemTouchListener(monthItemTouchListener);
                // Stored in the shared dialog field so the close icon and the row listener dismiss
                // this instance.
                this.dialog = this.dialogBuilder.create();
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.dialog.show();
            }
        } else {

            String amount = amountInput.getText().toString();

            String tenor = tenorText.getText().toString();

            String rate = rateInput.getText().toString();

            // Removes dots and commas from the formatted principal for Long.parseLong below, e.g.
            // "12.000.000" becomes "12000000".
            String rawValue = amount.replaceAll("[.,]", "");

            // Checks run in order: principal present, term picked, rate present, rate at most 100.
            // The first failure shows a toast and nothing is computed.
            if (amount.equals("")) {
                this.loanHelper.showInfoToast(requireContext(), getActivity().getString(R.string.pokok_pinjaman_tidak_boleh_kosong));
            } else if (this.tenorMonths == 0) {
                this.loanHelper.showInfoToast(requireContext(), getActivity().getString(R.string.jangka_waktu_tidak_boleh_kosong));
            } else if (rate.equals("")) {
                this.loanHelper.showInfoToast(requireContext(), getActivity().getString(R.string.bunga_tidak_boleh_kosong));
            } else if (Double.parseDouble(rate) > 100.0d) {
                this.loanHelper.showInfoToast(requireContext(), getActivity().getString(R.string.bunga_tidak_boleh_lebih_seratus));
            } else {

                // rawValue comes from the same text that passed the empty check, with its
                // separators removed.
                double v = (double) Long.parseLong(rawValue);

                double parseDouble = Double.parseDouble(rate);

                int i = this.tenorMonths;
                // flat interest over the whole term, spread over monthly instalments
                int ceil = (int) Math.ceil((parseDouble / 100.0d * v * ((double) i) + v) / (((double) i) * 12.0d));

                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                this.dialogBuilder = builder;
                this.inflater = (LayoutInflater) requireContext().getSystemService("layout_inflater");
                View inflate = this.inflater.inflate(R.layout.alert_hasil_simulasi, null);
                this.dialogView = inflate;
                this.dialogBuilder.setView(inflate);
                // Not cancelable, so the result dialog closes only through its close icon.
                this.dialogBuilder.setCancelable(false);
                ImageView imageView = (ImageView) this.dialogView.findViewById(R.id.imgClose);
                TextView textView = (TextView) this.dialogView.findViewById(R.id.txtPokokPinjaman);
                TextView textView2 = (TextView) this.dialogView.findViewById(R.id.txtJangkaWaktu);
                TextView textView3 = (TextView) this.dialogView.findViewById(R.id.txtBunga);
                TextView textView4 = (TextView) this.dialogView.findViewById(R.id.txtHasil);
                // Shows the inputs as typed, beside the instalment, which is formatted by the same
                // formatIdr as the principal field.
                textView.setText("IDR " + amount);
                textView2.setText(tenor);
                textView3.setText(rate + " %");
                textView4.setText("IDR " + AppHelper.formatIdr(String.valueOf(ceil)));
                imageView.setOnClickListener(new ResultDismissClickListener(this));
                this.dialog = this.dialogBuilder.create();
                this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.dialog.show();
            }
        }
    }


}
