/*
 * Bank backend stand-in: the bank's telegraphic-transfer (TT) rate of one currency against the
 * rupiah (URL.KURS_TT): what the bank pays (buy) and asks (sell) for one unit.
 */
package bankserver.model;

public class ExchangeRate {
    /** ISO code, e.g. USD. */
    public String curr;
    public double buy;
    public double sell;
}
