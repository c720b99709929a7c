package app.nativelib;

import java.util.ArrayList;
import java.util.List;

/** The base APK paths the app has run from; appendTo adds them to a failure report. */
public class BaseApkPathHistory {
    public final List<String> paths = new ArrayList<>();

    public void appendTo(StringBuilder report) {
        report.append("Previous base apk paths: ").append(paths);
    }
}
