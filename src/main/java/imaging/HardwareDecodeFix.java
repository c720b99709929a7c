package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Decoding straight into a hardware bitmap is done in two steps: decode in software, then copy. */
public final class HardwareDecodeFix {
    private HardwareDecodeFix() {
    }

    public static boolean requestsHardware(BitmapFactory.Options options) {
        return options.inPreferredConfig == Bitmap.Config.HARDWARE;
    }

    /** The two-step decode is used for JPEG sources. */
    public static boolean isSupported(ImageLoadCallback reader) {
        try {
            return reader.getImageType() == ImageHeaderParser.ImageType.JPEG;
        } catch (IOException e) {
            return false;
        }
    }

    public static Bitmap copyToHardware(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.HARDWARE, false);
    }
}
