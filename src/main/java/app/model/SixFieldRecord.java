package app.model;

/**
 * No constructor sets these; every field is null until assigned.
 */
public class SixFieldRecord {
    public String name;
    public String number;
    public String type;
    public String amount;
    public String date;
    public String status;

    // The other-bank transfer the transfer method screen keeps while its inquiry runs: the fee and
    // fee code of the chosen method, the bank (name and code), the amount and the message.
    public String trxfee = "";
    public String feeCode = "";
    public String beneficiarybank = "";
    public String trxamount = "";
    public String trxdesc = "";
    public String bankCode = "";
}
