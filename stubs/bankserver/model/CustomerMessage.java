/*
 * Bank backend stand-in: a message a customer wrote to the bank from the app's e-mail form
 * (URL.sendEmail), kept for the bank's customer care.
 */
package bankserver.model;

public class CustomerMessage {
    public String cif;
    public String name;
    public String subject;
    public String content;
    /** yyyy-MM-dd HH:mm:ss */
    public String time;
}
