/*
 * Checks and requests the camera and storage runtime permissions, shows permission toasts, and
 * tests a message's permission string. The ensure methods report whether the permission is already
 * granted; if it is not, they start a request, either through a rationale snackbar whose OK action
 * requests or by requesting directly. The user's answer arrives later in the activity's
 * permission-result callback, tagged with the request code passed here.
 */
package com.vallelix.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.vallelix.VallelixApplication;
import com.vallelix.model.Message;

import java.util.ArrayList;
import java.util.List;

import nl.vallelix.mymolex.R;

public class PermissionUtil {

    public static final String TAG = PermissionUtil.class.getSimpleName();

    /**
     * Request codes that let the activity tell storage results from camera results.
     */
    public static final int REQUEST_CODE_ASK_STORAGE_PERMISSION = 200;
    public static final int REQUEST_CODE_ASK_CAMERA_PERMISSION = 201;

    public static boolean hasCameraPermission(Activity activity) {
        return isPermissionGranted(activity, Manifest.permission.CAMERA);
    }

    public static boolean hasStoragePermission(Activity activity) {
        return isPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Does not wait for the user: returns true only if the permission is already held, otherwise
     * starts the request flow and returns false.
     */
    public static boolean ensureStoragePermission(Activity activity) {
        boolean hasPermission = hasStoragePermission(activity);
        if (!hasPermission) {
            onPermissionDenied(activity, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                    R.string.REQUEST_STORAGE_PERMISSION, REQUEST_CODE_ASK_STORAGE_PERMISSION);
        }
        return hasPermission;
    }

    public static boolean ensureCameraPermission(Activity activity) {
        return ensureCameraPermission(activity, REQUEST_CODE_ASK_CAMERA_PERMISSION);
    }

    /**
     * Collects only the camera permission when it is missing; returns true when nothing had to be
     * requested. requestCode lets callers tell this request apart in the result callback.
     */
    public static boolean ensureCameraPermission(Activity activity, int requestCode) {
        List<String> permissionsNeeded = new ArrayList<>();
        if (!hasCameraPermission(activity)) {
            permissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!permissionsNeeded.isEmpty()) {
            String[] permissions = new String[permissionsNeeded.size()];
            permissionsNeeded.toArray(permissions);
            onPermissionDenied(activity, permissions,
                    R.string.REQUEST_CAMERA_PERMISSION, requestCode);
        }
        return permissionsNeeded.isEmpty();
    }

    /**
     * Only the camera permission decides which toast appears.
     */
    public static void showMessagePermissionGrantedOrDenied(Activity activity) {
        if (hasCameraPermission(activity)) {
            showMessagePermissionGranted();
        } else {
            showMessagePermissionDenied();
        }
    }

    /**
     * Uses the application context, so the toast does not depend on any activity.
     */
    public static void showMessagePermissionGranted() {
        Toast.makeText(VallelixApplication.getApplication(), R.string.PERMISSION_GRANTED, Toast.LENGTH_SHORT).show();
    }

    public static void showMessagePermissionDenied() {
        Toast.makeText(VallelixApplication.getApplication(), R.string.PERMISSION_DENIED, Toast.LENGTH_SHORT).show();
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * deniedPermissions must be non-empty, since its first entry is logged.
     */
    private static void onPermissionDenied(final Activity activity, final String[] deniedPermissions, int rationaleId, final int requestCode) {
        if (shouldShowRationale(activity, deniedPermissions)) {
            showRationaleWithAction(activity, deniedPermissions, rationaleId, requestCode);

        } else {
            // Permission has not been granted yet. Request it directly.
            Log.i(TAG, deniedPermissions[0] + " permission has NOT been granted. Requesting permission.");
            ActivityCompat.requestPermissions(activity, deniedPermissions,
                    requestCode);
        }
    }

    /**
     * True if any one of the permissions warrants a rationale.
     */
    private static boolean shouldShowRationale(Activity activity, String[] deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    private static void showRationaleWithAction(final Activity activity, final String[] deniedPermissions, int rationaleId, final int requestCode) {
        Log.i(TAG, "Displaying permission rationale to provide additional context.");
        // Attached to the activity's content root and shown until OK is tapped, which then issues
        // the same request.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), rationaleId, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.ALERTVIEW_BUTTON_OK, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCompat.requestPermissions(activity,
                        deniedPermissions, requestCode);
            }
        });
        snackbar.show();
    }

    /**
     * A null message or null end-user metadata gives a null string, which makes the result false.
     */
    public boolean hasAnyPermission(Message message, String... permissionsToCheck) {
        String permissions = null;
        if (message != null && message.getEndUserMetadata() != null) {
            permissions = message.getEndUserMetadata().getPermissions();
        }

        return hasAnyPermissions(permissions, permissionsToCheck);
    }

    /**
     * Tests each name as a substring of the response string; for example "camera,storage" with
     * "storage" gives true. A null string or no names to check gives false.
     */
    public static boolean hasAnyPermissions(String permissionsFromResponse, String... permissionsToCheck) {
        if(permissionsFromResponse != null) {
            for (String permission : permissionsToCheck) {
                if (permissionsFromResponse.contains(permission)) {
                    return true;
                }
            }
        }

        return false;
    }

}
