package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvera.mbanking.R;

public class RelativeLayoutBinding extends BaseBinding {
    /**
     * This starts with every bit set. The constructor narrows it to bit 0 before it calls requestRebind().
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout root;

    public RelativeLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, collectBindings(bindingComponent, root));
    }

    private RelativeLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        // Index 0 of the collected array holds the layout root. The cast throws if that root is
        // not a RelativeLayout.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // The tag keyed by R.id.dataBinding ties this binding to its root view.
        root.setTag(R.id.dataBinding, this);
        // Every read and write of mDirtyFlags holds this object's lock, the same lock executeBindings() and hasPendingBindings()
        // take.
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Collects the layout's views before the super constructor runs
    private static Object[] collectBindings(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = new Object[1];
        bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        return bindings;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true while any bit is still set, that is, until executeBindings() clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** No observable fields are bound. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
