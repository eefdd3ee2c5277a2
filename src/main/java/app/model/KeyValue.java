/*
 * Two public mutable strings, a name and its label, assigned directly.
 */
package app.model;

public class KeyValue {
    public String name;
    public String label;
}
