// Stand-in for Realm Java's io.realm.RealmResults (Realm's native core cannot load on a JVM): the
// objects a query found, taken when the query ran; deleting through it removes them from the store.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(Realm realm, Class<E> clazz, List<E> items) {
        this.realm = realm;
        this.clazz = clazz;
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int location) { return items.get(location); }

    @Override
    public int size() { return items.size(); }

    public E first() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return items.get(0);
    }

    public E first(E defaultValue) { return items.isEmpty() ? defaultValue : items.get(0); }

    public E last() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return items.get(items.size() - 1);
    }

    public E last(E defaultValue) { return items.isEmpty() ? defaultValue : items.get(items.size() - 1); }

    public RealmQuery<E> where() { return new RealmQuery<>(realm, clazz, items); }

    public RealmResults<E> sort(String fieldName) { return where().sort(fieldName).findAll(); }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) { return where().sort(fieldName, sortOrder).findAll(); }

    public boolean isLoaded() { return true; }

    public boolean load() { return true; }

    public boolean isValid() { return !realm.isClosed(); }

    public boolean isManaged() { return true; }

    public void deleteFromRealm(int location) {
        realm.checkWrite();
        realm.store.remove(items.remove(location));
    }

    public boolean deleteFirstFromRealm() {
        if (items.isEmpty()) return false;
        deleteFromRealm(0);
        return true;
    }

    public boolean deleteLastFromRealm() {
        if (items.isEmpty()) return false;
        deleteFromRealm(items.size() - 1);
        return true;
    }

    public boolean deleteAllFromRealm() {
        realm.checkWrite();
        if (items.isEmpty()) return false;
        for (E o : items) realm.store.remove(o);
        items.clear();
        return true;
    }
}
