/*
 * Wraps a single public mutable string, value, set at construction.
 */
package app.model;

public class TextValue {

    public String value;

    public TextValue(String value) {
        this.value = value;
    }
}
