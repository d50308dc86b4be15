// Stand-in for SmartRefreshLayout v1's ClassicsHeader (not served): shows "正在刷新...".
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        // This text is fixed here, whereas the library's ClassicsHeader changes its text as the
        // pull state changes.
        setText("正在刷新...");
        setVisibility(GONE);
    }
}
