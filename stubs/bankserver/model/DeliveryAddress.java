/*
 * Bank backend stand-in: a customer's saved delivery address for a physical debit card (URL.e3 list,
 * URL.f3 new, URL.g3 delete): its label, street, the regions of the bank's master data (province,
 * city, district, sub-district: code and title), RT/RW and postal code.
 */
package bankserver.model;

public class DeliveryAddress {
    public int rowId;
    public String cif;
    /** The account it was saved for. */
    public String accountNumber;
    public String label;
    public String address;
    public String provinceId;
    public String provinceTitle;
    public String cityId;
    public String cityTitle;
    public String districtId;
    public String districtTitle;
    public String subDistrictId;
    public String subDistrictTitle;
    public String postalCode;
    public String rt;
    public String rw;
    /** yyyy-MM-dd HH:mm:ss */
    public String created;

    /** One line, as the card's delivery goes out: street, RT/RW, sub-district, district, city, province, postal code. */
    public String fullText() {
        return address + ", RT " + rt + "/RW " + rw + ", " + subDistrictTitle + ", " + districtTitle + ", "
                + cityTitle + ", " + provinceTitle + " " + postalCode;
    }
}
