// Stand-in for the TitleBar's OnTitleBarListener (R8 name z2.b, not served): its three clicks.
package z2;

import android.view.View;

public interface b {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
