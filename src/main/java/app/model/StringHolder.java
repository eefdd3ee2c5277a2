/*
 * Wraps one public mutable string, code, set by the constructor.
 */
package app.model;

public class StringHolder {
    public String code;

    public StringHolder(String code) {
        this.code = code;
    }
}
