/*
 * Wraps Manifest permission names as IPermission objects that carry only the name, which toString
 * also returns.
 */
package com.hjq.permissions.permission;

import android.Manifest;
import android.os.Build;

import com.hjq.permissions.permission.base.IPermission;

/** Stand-in for XXPermissions' PermissionLists (not served by Maven Central): the permissions the app asks for. */
public final class PermissionLists {
    private PermissionLists() {
    }

    /** READ_MEDIA_IMAGES from Android 13 on, READ_EXTERNAL_STORAGE before. */
    public static IPermission getReadMediaImagesPermission() {
        return of(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static IPermission getReadCalendarPermission() {
        return of(Manifest.permission.READ_CALENDAR);
    }

    public static IPermission getWriteCalendarPermission() {
        return of(Manifest.permission.WRITE_CALENDAR);
    }

    public static IPermission of(String name) {
        return new IPermission() {
            @Override
            public String getPermissionName() {
                return name;
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }
}
