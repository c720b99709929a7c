package util;

import com.zz.studyroom.utils.CommonUtils;

/**
 * The screens' debug log line: both names write through CommonUtils.log.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String msg) {
        CommonUtils.log(msg);
    }

    public static void log(String msg) {
        d(msg);
    }
}
