// Stand-in for SmartRefreshLayout v1 (not served): a vertical layout around its content with a header
// shown while refreshing and a footer shown while loading more; pull down refreshes, pull up or
// scrolling to the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * This stub stacks the header, content and footer in a LinearLayout column and only swaps their
 * visibility, whereas the library's SmartRefreshLayout is a ViewGroup that moves the header and
 * content by the drag distance.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    /** attached to the window (auto refresh without delay) */
    public boolean mAttachedToWindow;
    public int mReboundDuration = 300;
    public float mHeaderMaxDragRate = 2.5f;
    public int mHeaderHeight;
    public RefreshState mState = RefreshState.None;
    public boolean mEnableRefresh = true;
    public boolean mEnableLoadMore, mManualLoadMore;
    public OnRefreshLoadMoreListener mRefreshListener, mLoadMoreListener;
    public Handler mHandler = new Handler(Looper.getMainLooper());

    private View content, header, footer;
    private float downY;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = () -> {
        if (mState == RefreshState.None && mEnableLoadMore && content != null
                && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            loadMore();
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public boolean isEnableRefreshOrLoadMore(boolean enable) {
        return enable;
    }

    /** shows the coming state before it starts */
    public void setViceState(RefreshState state) {
        if (mState == RefreshState.None) show(state);
    }

    public void setRefreshHeader(ClassicsHeader header) {
        this.header = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        show(mState);
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void refresh() {
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    public void loadMore() {
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    /**
     * This stub goes back to None at once, whereas the library's finishRefresh first waits a short
     * delay and lets the header show its finished state.
     */
    public void finishRefresh() {
        setState(RefreshState.None);
    }

    public void finishLoadMore() {
        setState(RefreshState.None);
    }

    private void setState(RefreshState state) {
        mState = state;
        show(state);
    }

    private void show(RefreshState state) {
        if (header != null) header.setVisibility(state == RefreshState.Refreshing ? VISIBLE : GONE);
        if (footer != null) footer.setVisibility(state == RefreshState.Loading ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttachedToWindow = true;
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        mAttachedToWindow = false;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulled(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled(dy)) {
            if (dy > 0) refresh();
            else loadMore();
        }
        return true;
    }

    /** pulled down past the top (refresh) or up past the end (load more) */
    private boolean pulled(float dy) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return mState == RefreshState.None && (dy > slop && mEnableRefresh && !content.canScrollVertically(-1)
                || dy < -slop && mEnableLoadMore && !content.canScrollVertically(1));
    }
}
