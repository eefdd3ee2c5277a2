/*
 * Bank backend stand-in: a bank other than this one, as the interbank network knows it (seed
 * "otherBanks"): its BI code and BIC, the transfer methods it can be reached by, and the account
 * holders the network answers for (an inquiry to any other number is refused).
 */
package bankserver.model;

import java.util.ArrayList;
import java.util.List;

public class OtherBank {
    public String biCode;
    public String bicCode;
    public String name;
    /** Method names (InterbankMethod.name) this bank is reached by. */
    public List<String> methods = new ArrayList<>();
    public List<Holder> holders = new ArrayList<>();

    /** An account at that bank: number and its holder's name. */
    public static class Holder {
        public String number;
        public String name;
    }
}
