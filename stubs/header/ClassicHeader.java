// Stand-in for SmartRefreshLayout v1's ClassicHeader (not served; R8 moved it to package header): shows "正在刷新...".
package header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicHeader extends TextView {
    public ClassicHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        setText("正在刷新...");
        setVisibility(GONE);
    }
}
