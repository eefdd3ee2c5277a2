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
}
