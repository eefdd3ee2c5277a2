/*
 * Bank backend stand-in: one of the bank's ATMs or branch offices (URL.atmLocation), with its map
 * position.
 */
package bankserver.model;

public class AtmLocation {
    /** ATM or KC (branch office). */
    public String type;
    public String name;
    public String address;
    public String city;
    public double latitude;
    public double longitude;
}
