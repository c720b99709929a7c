package handlers;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crop step of the avatar picker (UserEditActivity). The crop screen (uCrop) is not served here, so
 * the picked image is taken whole: it is copied to the destination the picker names and handed back
 * as the crop result.
 */
public final class AvatarCropEngine implements CropFileEngine {
    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        ContentResolver resolver = fragment.requireContext().getContentResolver();
        Intent data = new Intent();
        try (InputStream in = resolver.openInputStream(srcUri); OutputStream out = resolver.openOutputStream(destinationUri)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data.putExtra(Crop.EXTRA_ERROR, e));
            return;
        }
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri));
    }
}
