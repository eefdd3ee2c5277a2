/*
 * Puts the amount entered in the nominal input sheet into the held intent as the "trx_amt" extra
 * and starts that intent from the VA form activity.
 */
package app.ui.listener;

import android.content.Intent;

import com.elvera.mbanking.activity.VAFormNewActivity;

import app.ui.sheet.NominalInputSheet;

import kotlin.jvm.internal.Intrinsics;

public final class VAFormIntentCallback implements NominalInputSheet.NominalNextListener {
    public final Intent intent;
    public final VAFormNewActivity activity;

    public VAFormIntentCallback(Intent in, VAFormNewActivity activity) {
        this.intent = in;
        this.activity = activity;
    }

    @Override
    public final void onNextClick(String amount) {
        Intent intent = this.intent;
        VAFormNewActivity activity = this.activity;
        // Both references are checked before the intent changes, so a null one throws and leaves
        // the intent untouched.
        Intrinsics.checkNotNullParameter(intent, "$in");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The same intent is reused on each click, so a second click replaces the earlier amount.
        intent.putExtra("trx_amt", amount);
        activity.startActivity(intent);
    }
}
