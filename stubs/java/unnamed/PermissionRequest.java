// Stand-in for the runtime-permission helper library (its with(Context) builder and check()).
// It checks with ContextCompat and asks the Activity for what is missing with ActivityCompat.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Builder for one permission check. check() reports onGranted() when every permission is held;
 * otherwise it asks an Activity context for the missing ones, toasts the message and reports
 * onDenied() with the missing ones. The answer to the system request is not awaited: the caller
 * checks again on its next attempt.
 */
public class PermissionRequest {

    private static final int REQUEST_CODE = 1;

    private final Context context;
    private PermissionCallback listener;
    private String message;
    private String[] permissions = new String[0];

    private PermissionRequest(Context context) {
        this.context = context;
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    public PermissionRequest setListener(PermissionCallback listener) {
        this.listener = listener;
        return this;
    }

    public PermissionRequest setMessage(String message) {
        this.message = message;
        return this;
    }

    public PermissionRequest setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void check() {
        ArrayList<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    missing.toArray(new String[missing.size()]), REQUEST_CODE);
        }
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            listener.onDenied(missing);
        }
    }
}
