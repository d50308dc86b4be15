// Stand-in for SmartRefreshLayout v1's RefreshState (not served).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
