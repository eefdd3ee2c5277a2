/*
 * Eight public string fields with no constructor or logic; each stays null until a caller assigns
 * it.
 */
package app.model;

public class TitledBlock {
    public String title;
    public String subtitle;
    public String imageUrl;
    public String link;
    public String encodedKey;
    public String encodedPin;
    public String storedValue;
    public String instanceId;
}
