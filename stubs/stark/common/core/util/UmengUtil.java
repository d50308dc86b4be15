// Stand-in for the statistics service: does nothing.
package stark.common.core.util;

import android.content.Context;

public class UmengUtil {
    public static void umEvent(Context context, String eventId) {
    }
}
