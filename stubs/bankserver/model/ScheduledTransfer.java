/*
 * Bank backend stand-in: a scheduled (recurring) transfer a customer set up: from one of his
 * accounts to a beneficiary, the amount, the day it runs (everyDate) and the last date (endDate).
 */
package bankserver.model;

import java.math.BigDecimal;

public class ScheduledTransfer {
    public String id;
    public String cif;
    public String sourceAccount;
    public String beneficiaryAccount;
    public String beneficiaryName;
    public String beneficiaryBankName;
    public String trxType;
    public BigDecimal amount;
    public String everyDate;
    public String endDate;
    public String note;
}
