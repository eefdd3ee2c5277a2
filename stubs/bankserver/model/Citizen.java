/*
 * Bank backend stand-in: a record of the population register (Dukcapil) that the bank's eKYC
 * checks a KTP against: the card's data as printed, found by its NIK.
 */
package bankserver.model;

public class Citizen {
    public String nik;
    public String name;
    public String birthPlace;
    /** dd-MM-yyyy, as the card prints it. */
    public String birthDate;
    public String gender;
    public String address;
    public String rtrw;
    public String village;
    public String district;
    public String city;
    public String province;
    public String religion;
    public String maritalStatus;
    public String occupation;
}
