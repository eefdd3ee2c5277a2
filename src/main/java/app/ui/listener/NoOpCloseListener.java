/*
 * Close callback for GlobalErrorSheet that does nothing, shared through the single INSTANCE.
 */
package app.ui.listener;

import app.ui.sheet.GlobalErrorSheet;

public final class NoOpCloseListener implements GlobalErrorSheet.CloseListener {
    public static final NoOpCloseListener INSTANCE = new NoOpCloseListener();

    @Override
    public final void onClose() {
    }
}
