// Stand-in for SmartRefreshLayout v1's auto-refresh runnable (not served).
package com.scwang.smartrefresh.layout;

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
