/*
 * Bank backend stand-in: a Taspen pensioner as the pension fund reports him to the bank: the
 * pension card number (NOTAS), his name, NIK and the phone number registered with Taspen, and how
 * many pension cards he may register for one account.
 */
package bankserver.model;

public class Pensioner {
    public String notas;
    public String name;
    public String nik;
    /** As Taspen holds it (08...). */
    public String phone;
    public int maxNotas = 1;
}
