/*
 * Runs when the step-seven confirmation sheet is confirmed. It gathers a value stored in Realm,
 * plus the registration id and document photos from the fragment's shared view model, into a
 * PrivateDocumentRequest. That request is serialised with the shared JsonHelper and posted as a
 * JSONObject through the fragment's presenter. npwpPhoto and supportingPhoto fall back to empty
 * strings when null, while the other fields are passed as they are.
 */
package app.qualebex.listeners;

import com.elvera.mbanking.view.qualeBex.fragment.StepSevenCCFragment;

import org.json.JSONObject;

import app.qualebex.api.QualeBexPresenter;
import app.qualebex.model.PrivateDocumentRequest;
import qualeBex.sheet.BottomSheetQualeBexListener;
import app.ui.callbacks.JsonHelper;
import app.util3.RealmHelper;

public final class StepSevenSubmitTask implements BottomSheetQualeBexListener
{
    public final StepSevenCCFragment fragment;
    
    public StepSevenSubmitTask(final StepSevenCCFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onConfirm() {
        try {
            final StepSevenCCFragment fragment = this.fragment;
            // Value read from Realm by key; it becomes the first field of the request.
            final String storedValue = ((RealmHelper) fragment.realmHelper.getValue()).getString("c318");
            final String registrationId = fragment.getSharedViewModel().registrationId;
            final String ktpPhoto = fragment.getSharedViewModel().ktpPhoto;
            final String selfiePhoto = fragment.getSharedViewModel().selfiePhoto;
            // The two optional photos default to empty strings, whereas registrationId, ktpPhoto
            // and selfiePhoto are not checked for null.
            final String npwpPhoto = fragment.getSharedViewModel().npwpPhoto == null ? "" : fragment.getSharedViewModel().npwpPhoto;
            final String supportingPhoto = fragment.getSharedViewModel().supportingPhoto == null ? "" : fragment.getSharedViewModel().supportingPhoto;
            final PrivateDocumentRequest request = new PrivateDocumentRequest(storedValue, registrationId, ktpPhoto, selfiePhoto, npwpPhoto, supportingPhoto);
            // Lazily create the shared JSON helper instance.
            if (JsonHelper.instance == null) {
                synchronized (JsonHelper.class) {
                    if (JsonHelper.instance == null) {
                        JsonHelper.instance = new JsonHelper();
                    }
                }
            }
            final JsonHelper jsonHelper = JsonHelper.instance;
            final String json = jsonHelper.toJson(request);
            // The JSON string is parsed into a JSONObject for the presenter; a malformed string
            // throws JSONException, which is rethrown unwrapped.
            final JSONObject object = new JSONObject(json);
            ((QualeBexPresenter) fragment.presenter.getValue()).postPrivateDocument(object);
        }
        catch (final Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    // Rethrows checked exceptions from JSON parsing without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
