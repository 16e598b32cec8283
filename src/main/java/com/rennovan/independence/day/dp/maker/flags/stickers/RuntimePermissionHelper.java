/*
 * Tracks the two storage permissions against whichever activity was handed in most recently, and
 * requests just the missing ones under the editor's request code. Both isAllPermissionAvailable
 * and requestPermissionsIfDenied rebuild the denied list on every call, so they reflect grants
 * made since the last call. The outcome of a request goes to the activity's own
 * onRequestPermissionsResult; nothing here receives it.
 */
package com.rennovan.independence.day.dp.maker.flags.stickers;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks at run time for the storage permissions that the editor checks, and only for those that
 * are still denied. One instance serves whichever activity gave it last.
 */
public class RuntimePermissionHelper {

    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private static RuntimePermissionHelper instance;
    /**
     * A strong reference to the last activity, kept until replaced. Every check uses it, so
     * getInstance or setActivity must run before the other methods.
     */
    private Activity activity;

    public static synchronized RuntimePermissionHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new RuntimePermissionHelper();
        }
        instance.setActivity(activity);
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean isAllPermissionAvailable() {
        return deniedPermissions().isEmpty();
    }

    public void requestPermissionsIfDenied() {
        List<String> denied = deniedPermissions();
        if (!denied.isEmpty()) {
            // The array keeps PERMISSIONS order. With WRITE already granted, only READ is asked
            // for; with none granted, both are asked in one request.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]),
                    LogoEditorActivityDpMaker.PERM_RQST_CODE);
        }
    }

    private List<String> deniedPermissions() {
        List<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
