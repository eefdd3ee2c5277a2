/*
 * Base activity that maps a permission-request result to grant or deny callbacks, using the
 * subclass's required permission list.
 */
package app.device;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public abstract class PermissionActivity extends AppCompatActivity {
    public abstract void onPermissionsGranted();

    public abstract void onPermissionsDenied();

    public abstract String[] getPermissions();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only results for request code 1991 are handled, so requests must use that code;
        // grantResults are ignored and every permission is checked again.
        if (requestCode == 1991) {
            if (hasPermissions()) {
                onPermissionsGranted();
            } else {
                onPermissionsDenied();
            }
        }
    }

    public boolean hasPermissions() {
        // An empty list from getPermissions() yields true; the loop stops at the first permission
        // that is not granted.
        boolean hasPermission = true;

        String[] permissions = getPermissions();

        for (String permission : permissions) {
            // 0 means the permission is granted
            if (a.a(this, permission) != 0) {
                hasPermission = false;
                break;
            }
        }

        return hasPermission;
    }
}
