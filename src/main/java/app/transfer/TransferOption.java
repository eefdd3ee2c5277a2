package app.transfer;

import app.realm.schema.i0;
import p.d.j0.n_2;
import app.realm.schema.x_2;

public class TransferOption extends x_2 implements i0 {
    public long id;
    public String key;
    public String value;

    public TransferOption() {
        ((n_2) this).i();
    }

    /**
     * i() is guarded here and runs before label and value are set. id stays 0 until setId is
     * called.
     */
    public TransferOption(String label, String value) {
        if (this instanceof n_2) {
            ((n_2) this).i();
        }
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
