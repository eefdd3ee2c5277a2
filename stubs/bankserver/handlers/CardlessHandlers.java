/*
 * Bank backend stand-in: cardless cash at a partner cashier. URL.CASH_IN_OUT (CashInOutRequestModel
 * {amount, phoneNumber, trxTypeId, accountNumber, 67ae, ...}, plain JSON) checks the PIN and the account,
 * the amount against the service's limits (BankState.cardlessServices) and issues a code (BankState.cashCodes)
 * valid for CODE_VALID_MINUTES: a withdrawal ("2") holds amount and fee at once, so the next balance shows
 * it; a deposit ("1") is paid in cash at the cashier with its fee. Reply: BaseResponse<CashInOutResponseModel>.
 */
package bankserver.handlers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.Call;
import bankserver.model.Account;
import bankserver.model.CashCode;
import bankserver.model.Customer;
import bankserver.model.Session;
import bankserver.model.CardlessService;

public class CardlessHandlers {
    public static final long CODE_VALID_MINUTES = 60;

    public void register(BankServer s) {
        s.route("CASH_IN_OUT", this::cashInOut, Session.Kind.LOGIN);
    }

    JsonElement cashInOut(Call c) {
        Customer cu = c.customer();
        TransferHandlers.checkPin(c, cu);
        String type = c.str("trxTypeId");
        boolean withdrawal = "2".equals(type);
        CardlessService service = service(c, type);
        Account account = AccountHandlers.ownAccount(c, c.str("accountNumber"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.str("amount").trim());
        } catch (NumberFormatException e) {
            throw Call.refuse("M44", "Nominal tidak valid.|Periksa kembali nominal.");
        }
        if (amount.compareTo(BigDecimal.valueOf(service.minTrx)) < 0 || amount.compareTo(BigDecimal.valueOf(service.maxTrx)) > 0) {
            throw Call.refuse("M45", "Nominal melebihi batas transaksi.|Periksa kembali nominal.");
        }
        Date now = new Date();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(now);
        BigDecimal usedToday = BigDecimal.ZERO;
        for (CashCode k : c.state.cashCodes) {
            if (k.cif.equals(cu.cif) && k.type.equals(type) && k.issuedAt.startsWith(today)) {
                usedToday = usedToday.add(k.amount);
            }
        }
        if (usedToday.add(amount).compareTo(BigDecimal.valueOf(service.maxDaily)) > 0) {
            throw Call.refuse("M47", "Nominal melebihi batas harian.|Coba lagi besok.");
        }
        BigDecimal fee = BigDecimal.valueOf(service.fee);
        CashCode k = new CashCode();
        k.transactionId = "CL" + c.state.randomDigits(12);
        k.token = c.state.randomDigits(6);
        k.cif = cu.cif;
        k.account = account.number;
        k.type = type;
        k.amount = amount;
        k.fee = fee;
        k.issuedAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
        k.validBefore = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now.getTime() + CODE_VALID_MINUTES * 60000L));
        k.status = "1";
        if (withdrawal) {
            if (account.balance.compareTo(amount.add(fee)) < 0) {
                throw Call.refuse("51", "Saldo Anda tidak mencukupi.");
            }
            AccountHandlers.book(c.state, account, amount, "D", "4|Tarik Tunai|Cash Withdrawal",
                    "CASHOUT|Tarik tunai Indomaret " + k.token + "|Cash withdrawal Indomaret " + k.token, "", "", "");
            if (fee.signum() > 0) {
                AccountHandlers.book(c.state, account, fee, "D", "4|Biaya Transaksi|Transaction Fee", "FEE|Biaya tarik tunai|Cash withdrawal fee", "", "", "");
            }
        }
        c.state.cashCodes.add(k);

        JsonObject r = new JsonObject();
        r.addProperty("transaction_type_id", type);
        r.addProperty("transaction_date", k.issuedAt);
        r.addProperty("transaction_id", k.transactionId);
        r.addProperty("account_number", account.number);
        r.addProperty("transaction_status", k.status);
        r.addProperty("amount", amount.toPlainString());
        r.addProperty("valid_before", k.validBefore);
        r.addProperty("admin_fee", fee.toPlainString());
        r.addProperty("customer_name", cu.name);
        r.addProperty("token", k.token);
        r.addProperty("363a", c.session.token);
        return Call.ok(r);
    }

    private static CardlessService service(Call c, String type) {
        for (CardlessService k : c.state.cardlessServices) {
            if (k.type.equals(type)) {
                return k;
            }
        }
        throw Call.refuse("M46", "Jenis transaksi tidak dikenal.");
    }
}
