package com.zz.studyroom.utils;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Files picked for a post.
 */
public abstract class FileUtil {
    /**
     * Copies a picked image into the app's cache folder and marks that copy as the media's
     * compressed file, the one the post upload sends.
     */
    public static void sendToAppCache(Context context, File src, LocalMedia media) {
        File target = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + src.getName());
        try {
            Files.copy(src.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            media.setCompressed(true);
            media.setCompressPath(target.getPath());
            CommonUtils.log("cache copy::" + target.getPath());
        } catch (IOException e) {
            CommonUtils.logError(e.toString());
        }
    }
}
