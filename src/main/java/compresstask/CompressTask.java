package compresstask;

import com.google.android.material.textfield.CompressOptions;

import imagecompress.ImageCompressor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Compresses one picture with the options of an ImageCompressor of kind 17: kept at its own size,
 * turned upright by its EXIF orientation, written to a new Luban_ file in the options' output
 * directory at the highest quality that stays under options.maxSizeKb KB.
 */
public final class CompressTask implements Callable<File> {
    public final ImageCompressor compressor;
    public final File file;

    public CompressTask(ImageCompressor compressor, File file) {
        this.compressor = compressor;
        this.file = file;
    }

    @Override
    public File call() throws IOException {
        String path = file.getAbsolutePath();
        int[] size = ImageCompressor.getImageSize(path);
        return compressor.compressImage(path, size[0], size[1], ((CompressOptions) compressor.data).maxSizeKb, ImageCompressor.getExifRotation(path), compressor.buildFileName());
    }
}
