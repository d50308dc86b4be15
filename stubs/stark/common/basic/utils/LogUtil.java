// Stand-in for the maker's framework (not served): logging.
package stark.common.basic.utils;

import android.util.Log;

public class LogUtil {
    public static void e(Object msg) {
        Log.e("LogUtil", String.valueOf(msg));
    }
}
