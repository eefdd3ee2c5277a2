/*
 * Runnable that stores a fetched list of data packages in the activity's packages field, replacing
 * the previous reference.
 */
package app.datapackage.ui;

import com.elvera.mbanking.view.datapackage.DataPackageActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the fetched data package list on the activity.
 */
public final class DataPackageListUpdateTask implements Runnable {

    public final DataPackageActivity activity;
    public final List packages;

    public DataPackageListUpdateTask(DataPackageActivity dataPackageActivity, List list) {
        this.activity = dataPackageActivity;
        this.packages = list;
    }

    @Override
    public final void run() {
        // A null list throws here, so this task never assigns null to packages.
        Intrinsics.checkNotNull(this.packages);
        this.activity.packages = this.packages;
    }
}
