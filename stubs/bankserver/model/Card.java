/*
 * Bank backend stand-in: a payment card (debit or credit) issued by the stand-in bank.
 */
package bankserver.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Card {
    public String number;
    public String cif;
    /** DEBIT or CREDIT. */
    public String type = "DEBIT";
    public String productName;
    /** Debit: the linked account number. */
    public String accountNumber;
    /** Credit: limit and what is still available. */
    public BigDecimal limit;
    public BigDecimal available;
    /** Credit: the part of the limit that may be drawn as cash (cash advance, cash facility). */
    public BigDecimal cashLimit;
    /** ACTIVE, INACTIVE or BLOCKED. */
    public String status = "ACTIVE";
    /** Debit: product code as the card service gives it ("06" GPN, "02" Mastercard, "52" digital). */
    public String productCode;
    /** Name embossed on the card. */
    public String holderName;
    /** P (primary) or S (supplementary). */
    public String relation = "P";
    public String currency = "IDR";
    /** MM/yy. */
    public String expiry;
    public String cvv;
    /** Seed convenience: the card PIN in clear; the server compares pinHash (see WireCrypto.credential). */
    public String pin;
    public String pinHash;
    /** Credit: the monthly statements, newest first, and the posted transactions. */
    public List<CardStatement> statements = new ArrayList<>();
    public List<CardTransaction> transactions = new ArrayList<>();
    /** Credit: purchases turned into instalments, oldest first. */
    public List<CardInstallment> installments = new ArrayList<>();
}
