/*
 * Receives the result of the liveness activity for the upload fragment. On RESULT_OK with a
 * successful LivenessResult it does five things: it shows the liveness bitmap, sets
 * hasLivenessImage, increments and saves livenessCounter, stores an encoded copy of the liveness
 * string in "ekycSharePref" under "KEY_EKYC_LIVENESS", and refreshes the next button. On RESULT_OK
 * with a failure, it logs the result and shows an error sheet, but only when the error message is
 * non-empty. Other result codes are ignored.
 */
package app.ekyc.taspen.otp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import com.elvera.mbanking.R;

import java.nio.charset.StandardCharsets;

import app.ui.binding.CardGridBinding2;
import app.util.AppUtils;
import app.util3.AppHelper;
import app.util3.PreferencesProvider;
import kotlin.jvm.internal.Intrinsics;
import ai.advance.liveness.lib.LivenessResult;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class LivenessResultHandler implements ActivityResultCallback<ActivityResult> {

	public final EkycUploadFragment fragment;

	public LivenessResultHandler(EkycUploadFragment ekycUploadFragment) {
		this.fragment = ekycUploadFragment;
	}

	@Override
	public final void onActivityResult(ActivityResult result) {
		EkycUploadFragment ekycUploadFragment = fragment;
		Intrinsics.checkNotNullParameter(ekycUploadFragment, "this$0");
		result.toString();
		if (result.getResultCode() == Activity.RESULT_OK) {
			Bitmap encodeBase64ToImage = LivenessResult.getLivenessBitmap();
			if (LivenessResult.isSuccess()) {
				String str = LivenessResult.getLivenessBase64Str();
				Intrinsics.checkNotNullExpressionValue(str, "getLivenessBase64Str()");
				ekycUploadFragment.liveBase64 = str;
				((CardGridBinding2) ekycUploadFragment.getBinding()).avatarSecond.setImageBitmap(encodeBase64ToImage);
				((CardGridBinding2) ekycUploadFragment.getBinding()).imageSecond.setVisibility(View.VISIBLE);
				ekycUploadFragment.hasLivenessImage = true;
				// The counter rises only on success and is saved as decimal text: a counter of 2
				// becomes 3 and is stored as "3".
				ekycUploadFragment.livenessCounter++;
				app.util2.AppUtilsKt.saveHelperValue(ekycUploadFragment.getDataSource(), "liveness_counter", String.valueOf(ekycUploadFragment.livenessCounter));
				ekycUploadFragment.getGlobals();
				String livenessVector = LivenessResult.getLivenessBase64Str();
				Context context = ekycUploadFragment.requireContext();
				Intrinsics.checkNotNullParameter(context, "context");
				Intrinsics.checkNotNullParameter("ekycSharePref", "baseName");
				kotlin.Lazy preferences = kotlin.LazyKt.lazy(new PreferencesProvider(context, "ekycSharePref"));
				Intrinsics.checkNotNullParameter("KEY_EKYC_LIVENESS", "key");
				Intrinsics.checkNotNullParameter(livenessVector, "data");
				SharedPreferences.Editor edit = ((SharedPreferences) preferences.getValue()).edit();
				// If the liveness string is empty or encoding throws, this initial value is what
				// gets written, replacing any earlier entry.
				String base64CryptString = "";
				if (AppHelper.isNotEmptyString(livenessVector)) {
					try {
						// The liveness string is Base64-encoded once more from its UTF-8 bytes. A
						// reader must decode the stored value to get the string back.
						byte[] bytes = livenessVector.getBytes(StandardCharsets.UTF_8);
						// Base64.DEFAULT wraps lines at 76 characters, so the
						// stored text can contain line breaks.
						base64CryptString = Base64.encodeToString(bytes, Base64.DEFAULT);
					} catch (Exception e) {
						AppHelper.recordException(e);
					}
				}
				edit.putString("KEY_EKYC_LIVENESS", base64CryptString);
				// apply updates the in-memory preferences at once and writes to disk in the
				// background, so later reads in this process already see the value.
				edit.apply();
				ekycUploadFragment.updateNextButtonState();
				return;
			}
			String errorCode = LivenessResult.getErrorMsg();
			// The expression yields 0 only for a non-null, non-empty message. Failures without a
			// message end here with no log and no sheet.
			if ((errorCode == null || errorCode.length() == 0 ? 1 : 0) == 0) {
				String logMsg = AppUtils.newBuilder("Liveness : ").append(LivenessResult.getErrorCode()).append(" || ").append(LivenessResult.getErrorMsg()).append(" || ").append(LivenessResult.getTransactionId()).toString();
				Intrinsics.checkNotNullExpressionValue(logMsg, "StringBuilder()\n        …ansactionId()).toString()");
				AppHelper.logMessage(logMsg);
				String title = ekycUploadFragment.getString(R.string.gagal);
				Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.gagal)");
				String errorCode2 = LivenessResult.getErrorMsg();
				Intrinsics.checkNotNullExpressionValue(errorCode2, "getErrorMsg()");
				ekycUploadFragment.showErrorBottomSheetWithTitle(title, errorCode2);
			}
		}
	}
}
