package textutil;

import android.util.Base64;
import java.nio.charset.StandardCharsets;

/** String helpers of the log upload: emptiness and the Base64 form a report is sent in. */
public final class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String encode(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
