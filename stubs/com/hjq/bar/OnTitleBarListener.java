// Stand-in for the TitleBar's OnTitleBarListener (not served): its three clicks.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
