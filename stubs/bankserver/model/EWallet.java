/*
 * Bank backend stand-in: an e-wallet account (the bank's own CalroRen, or another provider such as
 * OVO, LinkAja, GoPay, DANA, ShopeePay) that customers top up from their savings accounts.
 */
package bankserver.model;

import java.math.BigDecimal;

public class EWallet {
    /** CalroRen, OVO, LinkAja, GoPay, DANA, ShopeePay ... */
    public String provider;
    /** The wallet's number: the owner's phone, as 08... */
    public String number;
    public String ownerName;
    public BigDecimal balance = BigDecimal.ZERO;
    /** CalroRen: the bank customer (cif) the wallet is linked to; null when not linked. */
    public String linkedCif;
}
