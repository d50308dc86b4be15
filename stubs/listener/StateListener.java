// Stand-in for SmartRefreshLayout v1's OnRefreshLoadMoreListener (not served; R8 named it listener.StateListener).
package listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface StateListener {
    void onLoadMore(RefreshLayout refreshLayout);

    void onRefresh(RefreshLayout refreshLayout);
}
