/*
 * Replaces the host's layout with a blurred snapshot of itself once the layout has a real size. It
 * waits for a global layout pass with nonzero width and height, then unregisters itself. It
 * captures the blurred bitmap, hides the layout and shows the dummy image holding that bitmap.
 */
package app.debit.form.layout;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

import app.format.ViewExtensionsKt;

public final class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScreenshotWatcher host;

    @Override
    public final void onGlobalLayout() {
        ScreenshotWatcher screenshotWatcher = this.host;
        Intrinsics.checkNotNullParameter(screenshotWatcher, "this$0");
        // A zero width or height cannot be captured, so the listener stays registered and tries
        // again on the next layout pass.
        if (screenshotWatcher.getLayout().getWidth() == 0 || screenshotWatcher.getLayout().getHeight() == 0) {
            return;
        }
        // Removed before capturing, so the hide and show below, which cause another layout pass,
        // do not run this again.
        screenshotWatcher.getLayout().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Bitmap captureBlurred = BlurUtils.captureBlurred(screenshotWatcher.getLayout());
        ViewExtensionsKt.hide(screenshotWatcher.getLayout());
        ViewExtensionsKt.show(screenshotWatcher.getDummyImage());
        screenshotWatcher.getDummyImage().setImageBitmap(captureBlurred);
    }

    public ImageLayoutListener(ScreenshotWatcher screenshotWatcher) {
        this.host = screenshotWatcher;
    }
}
