// Stand-in for SmartRefreshLayout v1's auto-refresh runnable (not served; R8 named it refresh.RefreshRunnable).
package refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshRunnable implements Runnable {
    private final SmartRefreshLayout layout;

    public RefreshRunnable(SmartRefreshLayout layout, float dragRate, int duration, boolean animationOnly) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.refresh();
    }
}
