/*
 * Shows each account as a card with its formatted balance, account number, holder name and product
 * name. A one-item list gets a separate centred card layout, chosen through the view type. Longer
 * lists use the regular layout for every card. Binding reads the public items list by position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.format.CurrencyFormatter;
import app.model.AccountDetail;
import app.util2.AppUtilsKt;

import com.elvera.mbanking.R;

import java.util.List;

public class DepositCardAdapter extends RecyclerView.Adapter {

    public DepositCardAdapter(Context context) {

    }

    public DepositCardAdapter(List<AccountDetail> items) {
        this.items = items;
    }

    public List<AccountDetail> items;

    @Override
    public int getItemViewType(int position) {
        // Type 1 is used only for the single card of a one-item list: with size 1, position 0 is
        // type 1; with size 3, every position is type 0.
        return position == 0 && items.size() == 1 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates the centred card layout; any other type inflates the regular card.
        final View v = viewType == 1 ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_card_kpr_center, parent, false) : LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_card_kpr, parent, false);
        return new DepositViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DepositViewHolder a = (DepositViewHolder) holder;
        final AccountDetail m = items.get(position);

        // The balance text is parsed to a double and formatted together with the account currency,
        // rather than shown as the raw string.
        a.nominal.setText(CurrencyFormatter.INSTANCE.formatCurrency(AppUtilsKt.parseDoubleAmount(m.getAccBal()), m.getAccCurr()));
        a.depositNumber.setText(m.getAccNo());
        a.customerName.setText(m.getAccName());
        a.type.setText(m.getAccProdName());
    }

    public class DepositViewHolder extends RecyclerView.ViewHolder {
        public TextView nominal;
        public TextView depositNumber;
        public TextView customerName;
        public TextView type;

        public DepositViewHolder(View itemView) {
            super(itemView);
            nominal = itemView.findViewById(R.id.txtNominal);
            depositNumber = itemView.findViewById(R.id.txtNoDeposito);
            customerName = itemView.findViewById(R.id.txtnasabah);
            type = itemView.findViewById(R.id.txtType);
        }
    }
}
