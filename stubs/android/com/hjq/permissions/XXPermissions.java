package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served by Maven Central):
 * checks and requests runtime permissions with Android's own APIs.
 */
public final class XXPermissions {
    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(IPermission permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions permissions(IPermission... list) {
        permissions.addAll(Arrays.asList(list));
        return this;
    }

    public XXPermissions permissions(List<IPermission> list) {
        permissions.addAll(list);
        return this;
    }

    public XXPermissions permissions(String... names) {
        return permissions(toPermissions(names));
    }

    /** Asks Android for the permissions not yet granted; the callback gets the granted and the denied ones. */
    public void request(OnPermissionCallback callback) {
        String[] names = new String[permissions.size()];
        for (int i = 0; i < names.length; i++) names[i] = permissions.get(i).getPermissionName();
        // A context that is not a ComponentActivity gets only the current grant state and no
        // request is shown, while the library requests from any Activity.
        if (isGrantedPermissions(context, names) || !(context instanceof ComponentActivity)) {
            report(callback, null);
            return;
        }
        ((ComponentActivity) context).getActivityResultRegistry()
                .register("XXPermissions#" + System.nanoTime(), new ActivityResultContracts.RequestMultiplePermissions(),
                        result -> report(callback, result))
                .launch(names);
    }

    private void report(OnPermissionCallback callback, Map<String, Boolean> result) {
        List<IPermission> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (IPermission p : permissions) {
            boolean ok = result != null && result.containsKey(p.getPermissionName())
                    ? Boolean.TRUE.equals(result.get(p.getPermissionName())) : isGrantedPermission(context, p);
            (ok ? granted : denied).add(p);
        }
        callback.onResult(granted, denied);
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        // Every permission is checked as a runtime one here, while the library checks special
        // permissions such as the overlay one through their own system APIs.
        return ContextCompat.checkSelfPermission(context, permission.getPermissionName()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGrantedPermissions(Context context, IPermission... permissions) {
        for (IPermission p : permissions) if (!isGrantedPermission(context, p)) return false;
        return true;
    }

    public static boolean isGrantedPermissions(Context context, List<IPermission> permissions) {
        return isGrantedPermissions(context, permissions.toArray(new IPermission[0]));
    }

    public static boolean isGrantedPermissions(Context context, String... names) {
        return isGrantedPermissions(context, toPermissions(names));
    }

    /** Opens this app's page in the system settings, where the user grants permissions by hand. */
    public static void startPermissionActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static IPermission[] toPermissions(String[] names) {
        IPermission[] list = new IPermission[names.length];
        for (int i = 0; i < names.length; i++) list[i] = PermissionLists.of(names[i]);
        return list;
    }
}
