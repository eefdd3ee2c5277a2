/*
 * Shows statement entries, each with a description, date and time, currency label, amount and
 * credit or debit label, and a divider between rows. onBindViewHolder turns each AccTrxDetail's
 * compact date and time strings into readable text and formats its amount through
 * CurrencyFormatter. The two parser fields are shared by every bind, and binds run on the UI
 * thread.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.model.AccTrxDetail;
import app.format.CurrencyFormatter;
import app.util.AppUtils;
import app.util2.AppUtilsKt;
import app.util3.AppHelper;

import com.elvera.mbanking.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StatementAdapter2 extends RecyclerView.Adapter {

    public List<AccTrxDetail> items;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView date;
        public TextView amount;
        public TextView type;
        public TextView currency;
        public View divider;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txtTitle);
            date = (TextView) view.findViewById(R.id.txtTgl);
            amount = (TextView) view.findViewById(R.id.txtNominal);
            type = (TextView) view.findViewById(R.id.txtDK);
            currency = (TextView) view.findViewById(R.id.txt_currency);
            divider = view.findViewById(R.id.viewDivider);
        }
    }

    /**
     * Parses compact dates with no separators, day first, then month, then four-digit year.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");

    /**
     * Parses 24-hour times with no separators, so "134501" reads as 13:45:01.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");

    public StatementAdapter2(Context context, List<AccTrxDetail> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils.inflateView(parent, R.layout.list_mini_statment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AccTrxDetail item = items.get(position);
        viewHolder.title.setText(item.getTrxDesc());
        // If either parse fails, the error is recorded and the date view keeps whatever text it
        // already had.
        try {
            Date trxDate = dateFormat.parse(item.getTrxDate());
            // MMMM writes the full month name in the device's default locale.
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd MMMM yyyy");

            Date trxTime = timeFormat.parse(item.getTrxTime());
            // Restores colons, so the parsed "134501" is shown as "13:45:01".
            SimpleDateFormat timeFormat2 = new SimpleDateFormat("HH:mm:ss");
            viewHolder.date.setText(new StringBuilder()
                    .append(dateFormat2.format(trxDate))
                    .append(" ")
                    .append(timeFormat2.format(trxTime))
                    .toString());
        } catch (ParseException e) {
            AppHelper.recordException(e);
        }

        String currency = item.getTrxCurr();
        // IDR is shown as "Rp", and any other currency code is shown as received.
        viewHolder.currency.setText(currency.equalsIgnoreCase("IDR") ? "Rp" : currency);
        Double amount = AppUtilsKt.parseDoubleAmount(item.getTrxAmt());
        // The amount is always formatted with IDR rules. The "Rp" this adds is removed because the
        // separate currency view already shows the label.
        viewHolder.amount.setText(CurrencyFormatter.INSTANCE.formatCurrency(amount, "IDR").replace("Rp", ""));
        TextView textView = viewHolder.type;
        String type = item.getTrxType();
        // Only an exact "C" shows the credit label. Any other value, including empty, shows debit.
        textView.setText(type.equals("C") ? R.string.kredit : R.string.debit);
        int lastItem = getItemCount() - 1;
        // The divider is hidden on the last row only, so there is no line below the final entry.
        viewHolder.divider.setVisibility(position == lastItem ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
