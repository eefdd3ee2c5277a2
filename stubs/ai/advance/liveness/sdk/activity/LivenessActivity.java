// Stand-in for the ai.advance liveness SDK's LivenessActivity (vendor SDK, device camera and vendor
// service not served). With a licence checked by GuardianLivenessDetectionSDK it takes the frame
// that the camera stand-in shows (a plain picture of the face guide: oval on grey), records a
// successful LivenessResult with that picture (JPEG, Base64) and new transaction / liveness ids;
// without one it records a failure. Like the SDK, it always ends with RESULT_OK.
package ai.advance.liveness.sdk.activity;

import ai.advance.liveness.lib.GuardianLivenessDetectionSDK;
import ai.advance.liveness.lib.LivenessResult;
import ai.advance.liveness.lib.LivenessView;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Base64;
import java.io.ByteArrayOutputStream;
import java.util.UUID;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new LivenessView(this));
        String transactionId = UUID.randomUUID().toString();
        if (GuardianLivenessDetectionSDK.isLicensed()) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            cameraFrame().compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            String base64 = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
            LivenessResult.set(true, null, null, transactionId, UUID.randomUUID().toString(), base64);
        } else {
            LivenessResult.set(false, "LICENSE_INVALID", "Liveness licence not valid", transactionId, null, null);
        }
        setResult(RESULT_OK);
        finish();
    }

    private static Bitmap cameraFrame() {
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.GRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(120f, 160f, 360f, 480f, paint);
        return frame;
    }
}
