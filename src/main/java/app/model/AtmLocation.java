package app.model;

/**
 * One ATM or branch from the location reply: listed and filtered by name, opened on the map with its
 * coordinates (kept as the text DetailLocationActivity parses).
 */
public class AtmLocation {
    public String utype;
    public String name;
    public String address;
    public String city;
    public String latitude;
    public String longitude;

    public AtmLocation(String utype, String name, String address, String city, String latitude, String longitude) {
        this.utype = utype;
        this.name = name;
        this.address = address;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
