package app.ui.callbacks;

import com.elvera.mbanking.utils.BaseLangguage;

import app.transfer.TransferOption;

/**
 * Stores the token of a successful task as the "firebase_token" entry of {@link BaseLangguage}.
 */
public final class FirebaseTokenListener implements m.g.a.b.n.e {
    public final BaseLangguage app;

    public FirebaseTokenListener(BaseLangguage app) {
        this.app = app;
    }

    @Override
    public final void onComplete(m.g.a.b.n.j_2 task) {
        boolean success = task.p();
        if (success && task.l() != null) {
            String token = (String) task.l();
            app.prefs = new TransferOption("firebase_token", token);
            app.repository.insert(app.prefs);
        }
    }
}
