// Stand-in for SmartRefreshLayout v1 (not served): the layout handed to the listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
