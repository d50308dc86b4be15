// Stand-in for the TitleBar view (com.hjq.bar, not served): a back button, the title (field d, text
// from android:text) and an empty right button, whose clicks go to the listener set with b(z2.b).
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    public final TextView c, d, e;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        c = new TextView(context);
        c.setText("<");
        c.setTextColor(0xFFFFFFFF);
        c.setPadding(32, 16, 32, 16);
        addView(c, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        d = new TextView(context);
        int text = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
        if (text != 0) {
            d.setText(text);
        }
        addView(d, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        e = new TextView(context);
        addView(e, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void b(z2.b listener) {
        c.setOnClickListener(listener::onLeftClick);
        d.setOnClickListener(listener::onTitleClick);
        e.setOnClickListener(listener::onRightClick);
    }
}
