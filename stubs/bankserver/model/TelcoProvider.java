/*
 * Bank backend stand-in: a mobile operator as the bank's biller data knows it, with the phone
 * number prefixes (comma-separated, e.g. "0811,0812") that belong to it.
 */
package bankserver.model;

public class TelcoProvider {
    public String id;
    public String name;
    public String slug;
    public String prefixes;
}
