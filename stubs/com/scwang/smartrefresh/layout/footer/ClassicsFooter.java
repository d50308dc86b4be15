// Stand-in for SmartRefreshLayout v1's ClassicsFooter (not served): shows "正在加载...".
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        // This text is fixed here, whereas the library's ClassicsFooter changes its text as the
        // load state changes.
        setText("正在加载...");
        setVisibility(GONE);
    }
}
