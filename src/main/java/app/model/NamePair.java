/*
 * A key and a value as two public mutable strings, assigned directly.
 */
package app.model;

public class NamePair {
    public String key;
    public String value;
}
