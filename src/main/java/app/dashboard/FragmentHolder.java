/*
 * Holds a RekeningFragment reference set at construction; it has no behaviour of its own.
 */
package app.dashboard;

public final class FragmentHolder {
    public final RekeningFragment fragment;

    public FragmentHolder(RekeningFragment rekeningFragment) {
        this.fragment = rekeningFragment;
    }
}
