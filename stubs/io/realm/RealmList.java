// Stand-in for Realm Java's io.realm.RealmList (Realm's native core cannot load on a JVM): the
// list type of model fields; stored with the object that holds it.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    private final List<E> items = new ArrayList<>();

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        items.addAll(Arrays.asList(objects));
    }

    @Override
    public E get(int location) { return items.get(location); }

    @Override
    public int size() { return items.size(); }

    @Override
    public void add(int location, E object) { items.add(location, object); }

    @Override
    public E set(int location, E object) { return items.set(location, object); }

    @Override
    public E remove(int location) { return items.remove(location); }
}
