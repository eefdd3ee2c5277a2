/*
 * Bank backend stand-in: a saved recipient of a customer (seed "favorites"): the kind of favourite
 * (favorite_type, e.g. TRANSFER), its category (the transfer kind), the number, the name the
 * customer gave it and, for another bank, that bank.
 */
package bankserver.model;

public class Favorite {
    public String cif;
    public String favoriteType;
    public String categoryType;
    public String benefNo;
    public String name;
    public String bankCode = "";
    public String bankBic = "";
    public String bankName = "";
    public String createdDate = "";
}
