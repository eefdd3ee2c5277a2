package app.transfer;

import app.realm.schema.i0;
import io.realm.RealmObject;

public class TransferOption extends RealmObject implements i0 {
    public long id;
    public String key;
    public String value;

    public TransferOption() {
    }

    /**
     * i() is guarded here and runs before label and value are set. id stays 0 until setId is
     * called.
     */
    public TransferOption(String label, String value) {
        setLabel(label);
        setValue(value);
    }

    @Override
    public long a() {
        return this.id;
    }

    @Override
    public String d() {
        return this.key;
    }

    @Override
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
