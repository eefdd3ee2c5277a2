/*
 * Bank backend stand-in: the yearly interest rates of one product (URL.INTEREST_RATE), by balance
 * tier; accType is the app's account-type code (01001 savings, 01002 time deposit, 01003 current).
 */
package bankserver.model;

import java.util.ArrayList;
import java.util.List;

public class InterestRate {
    public String accType;
    public String productCode;
    public String productName;
    public String curr;
    public List<Tier> tiers = new ArrayList<>();

    /** Balances from lower to upper (rupiah) earn rate percent a year. */
    public static class Tier {
        public long lower;
        public long upper;
        public double rate;
    }
}
