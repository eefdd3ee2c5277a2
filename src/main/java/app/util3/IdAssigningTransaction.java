/*
 * Realm write step that numbers a TransferDetail with the highest stored id plus one, or 1 when
 * none exist, then saves it.
 */
package app.util3;

import io.realm.RealmQuery;

import io.realm.Realm;
import app.transfer.TransferDetail;

public class IdAssigningTransaction implements Realm.Transaction {
    public final TransferDetail model;

    public IdAssigningTransaction(RealmHelper realmHelper, TransferDetail model) { this.model = model; }

    @Override
    public void execute(Realm realm) {
        RealmQuery<TransferDetail> query = realm.where(TransferDetail.class);
        Number currentMaxId = query.max("id");
        // Stored ids 3 and 7 give 8.
        int nextId = (currentMaxId != null ? 1 + currentMaxId.intValue() : 1);
        model.setId(nextId);
        realm.insertOrUpdate(model);
    }
}
