/*
 * Realm-stored key and value option with a numeric id. The two-argument constructor fills the key
 * through setLabel and the value through setValue, and leaves the id at 0 until setId is called.
 */
package app.transfer;

import io.realm.RealmObject;

public class TransferOption extends RealmObject {
    public long id;
    public String key;
    public String value;

    public TransferOption() {
    }

    public TransferOption(String label, String value) {
        setLabel(label);
        setValue(value);
    }

    public long a() {
        return this.id;
    }

    public String d() {
        return this.key;
    }

    public String e() {
        return this.value;
    }

    public void setValue(String str) {
        this.value = str;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLabel(String str) {
        this.key = str;
    }
}
