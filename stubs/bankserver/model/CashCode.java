/*
 * Bank backend stand-in: a cardless cash code (URL.CASH_IN_OUT) the customer takes to a partner
 * cashier (Indomaret): type "2" withdraws cash (amount and fee are held, debited from the account
 * when the code is issued), type "1" deposits cash into the account (paid at the cashier, nothing
 * moves until then). Valid until validBefore; status "1" = waiting at the cashier.
 */
package bankserver.model;

import java.math.BigDecimal;

public class CashCode {
    public String transactionId;
    public String token;
    public String cif;
    public String account;
    public String type;
    public BigDecimal amount = BigDecimal.ZERO;
    public BigDecimal fee = BigDecimal.ZERO;
    /** yyyy-MM-dd HH:mm:ss */
    public String issuedAt;
    public String validBefore;
    public String status;
}
