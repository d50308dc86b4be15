// Stand-in for SmartRefreshLayout v1's ClassicFooter (not served; R8 moved it to package footer): shows "正在加载...".
package footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicFooter extends TextView {
    public ClassicFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        setText("正在加载...");
        setVisibility(GONE);
    }
}
