/*
 * Click handler for one row of the lifestyle list. It forwards that row's model to the adapter's
 * listener, which is read when the click happens, not when the handler is built.
 */
package app.lifestyle;

import android.view.View;

import app.lifestyle.model.LifestyleResponseModel;

public final class LifestyleItemClickListener implements View.OnClickListener {

    public final LifestyleAdapter host;
    public final LifestyleResponseModel item;

    public LifestyleItemClickListener(LifestyleAdapter host, LifestyleResponseModel item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        host.listener.onItemClick(item);
    }
}
