// Stand-in for SmartRefreshLayout v1 (not served): a vertical layout around its content with a header
// shown while refreshing and a footer shown while loading more; pull down refreshes, pull up or
// scrolling to the end loads more. Field and method names are the R8 names the app's code uses.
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

import constant.RefreshState;
import footer.ClassicFooter;
import header.ClassicHeader;
import listener.StateListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    /** attached to the window (auto refresh without delay) */
    public boolean E0;
    /** rebound duration */
    public int f = 300;
    /** header max drag rate */
    public float p0 = 2.5f;
    /** header height */
    public int j0;
    /** state */
    public RefreshState z0 = RefreshState.None;
    /** refresh enabled */
    public boolean A = true;
    /** load more enabled; manual load more */
    public boolean B, U;
    /** refresh listener, load more listener */
    public StateListener c0, d0;
    public Handler x0 = new Handler(Looper.getMainLooper());

    private View content, header, footer;
    private float downY;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = () -> {
        if (z0 == RefreshState.None && B && content != null
                && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            loadMore();
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        j0 = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** isEnableRefreshOrLoadMore */
    public boolean m(boolean enable) {
        return enable;
    }

    /** shows the coming state before it starts */
    public void setViceState(RefreshState state) {
        if (z0 == RefreshState.None) show(state);
    }

    /** setRefreshHeader */
    public void t(ClassicHeader header) {
        this.header = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        show(z0);
    }

    /** setRefreshFooter */
    public void s(ClassicFooter footer) {
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void refresh() {
        setState(RefreshState.Refreshing);
        if (c0 != null) c0.onRefresh(this);
    }

    public void loadMore() {
        setState(RefreshState.Loading);
        if (d0 != null) d0.onLoadMore(this);
    }

    /** finishRefresh */
    public void j() {
        setState(RefreshState.None);
    }

    /** finishLoadMore */
    public void h() {
        setState(RefreshState.None);
    }

    private void setState(RefreshState state) {
        z0 = state;
        show(state);
    }

    private void show(RefreshState state) {
        if (header != null) header.setVisibility(state == RefreshState.Refreshing ? VISIBLE : GONE);
        if (footer != null) footer.setVisibility(state == RefreshState.Loading ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        E0 = true;
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        E0 = false;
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
        return z0 == RefreshState.None && (dy > slop && A && !content.canScrollVertically(-1)
                || dy < -slop && B && !content.canScrollVertically(1));
    }
}
