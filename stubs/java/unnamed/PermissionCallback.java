// Stand-in for the runtime-permission helper library's callback; used with PermissionRequest.
package unnamed;

import java.util.ArrayList;

/**
 * Outcome of PermissionRequest.check(): all granted, or the permissions still missing.
 */
public interface PermissionCallback {

    void onGranted();

    void onDenied(ArrayList<String> deniedPermissions);
}
