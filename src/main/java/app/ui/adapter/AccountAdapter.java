/*
 * Shows a list of accounts, one row per AccountDetail, with the account number and a formatted
 * balance. onCreateViewHolder inflates the row layout, and ViewHolder finds its three views once.
 * onBindViewHolder fills those views from the item at the given position and attaches a click
 * handler built from this adapter and that item. The list is held by reference and read on every
 * bind and count, so the caller must notify the adapter after changing it.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AccountDetail;
import app.util.AppUtils;
import app.util3.AppHelper;

import com.elvera.mbanking.R;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter {

    public List<AccountDetail> accounts;

    /**
     * Stays null when the one-argument constructor is used.
     */
    public OnAccountClickListener listener;

    public interface OnAccountClickListener {
        void onAccountClick(AccountDetail accountDetail);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;
        public TextView accountNumber;
        public TextView balance;

        public ViewHolder(View view) {
            super(view);
            accountNumber = (TextView) view.findViewById(R.id.txtNoRek);
            balance = (TextView) view.findViewById(R.id.txtSaldo);
            rowLayout = (LinearLayout) view.findViewById(R.id.linearRekening);
        }
    }

    public AccountAdapter(List<AccountDetail> accounts) {
        this.accounts = accounts;
    }

    public AccountAdapter(List<AccountDetail> accounts, OnAccountClickListener listener) {
        this.accounts = accounts;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils.inflateView(parent, R.layout.list_transfer_mnc_bank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AccountDetail accountDetail = accounts.get(position);

        String accNo;
        // A non-null masked number takes priority, so the plain number is shown only when no
        // masked form exists.
        if (accountDetail.getMaskingAccNo() == null) {
            accNo = accountDetail.getAccNo();
            viewHolder.accountNumber.setText(accNo);
        } else {
            accNo = accountDetail.getMaskingAccNo();
            viewHolder.accountNumber.setText(accNo);
        }

        String accBalance = accountDetail.getAccBal();
        String accCurr = accountDetail.getAccCurr();

        String balance;

        // When both the currency and the balance are empty, the balance view is hidden, but its
        // text is still set below.
        if (accCurr.equals("") && accBalance.equals("")) {
            viewHolder.balance.setVisibility(View.GONE);
        }

        // Keeps only the part before the first dot, so "1500000.00" becomes "1500000" before it is
        // passed to formatIdr.
        balance = accountDetail.getAccBal().split("\\.")[0];

        // IDR gets the "Rp" prefix with no space. Any other code is followed by one space, so
        // "USD" becomes "USD " before the amount.
        viewHolder.balance.setText(new StringBuilder()
                .append(accCurr.equalsIgnoreCase("IDR") ? "Rp" : AppUtils.concatStrings(accCurr, " "))
                .append(AppHelper.formatIdr(balance))
                .toString());

        // A new handler is attached on each bind, so a recycled row acts on the item it now shows.
        viewHolder.rowLayout.setOnClickListener(new ItemSelectClickListener(this, accountDetail));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }
}
