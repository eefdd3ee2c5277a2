/*
 * Bank backend stand-in: one cardless cash service at a partner cashier (seed "cardlessServices"):
 * type "2" withdrawal, "1" deposit, its fee and amount limits in rupiah (least and most per code, most
 * per day).
 */
package bankserver.model;

public class CardlessService {
    public String type;
    public String name;
    public long fee;
    public long minTrx;
    public long maxTrx;
    public long maxDaily;
}
