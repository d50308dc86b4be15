/*
 * Shows a paged list of resources for one tag and opens an entry's read URL in a web view. Callers
 * set the static movieListHashId and movieListTitle first: the hash id is appended to the request
 * URL and the title heads the screen. initData forces a first refresh by driving
 * SmartRefreshLayout's fields directly, then wires one listener for both pull-to-refresh and
 * load-more. Both go through getMovieListData, which uses the shared page counter to choose
 * between replacing and appending adapter data.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.RefreshRunnable;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.MovieListAdapter;
import flc.ast.databinding.ActivityMovieListBinding;

import java.util.List;

import callback.ResultCallback;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.device.NetUtil;

import ysm.fullformat.player.R;

public class MovieListActivity extends BaseAc<ActivityMovieListBinding> {

    public static String movieListHashId;
    public static String movieListTitle;

    /**
     * One-based page number: refresh resets it to 1, load more increments it, and a failed load
     * more takes it back.
     */
    public int page = 1;
    private MovieListAdapter movieListAdapter;

    @Override
    public void initData() {
        // trigger an automatic refresh
        SmartRefreshLayout layout = mDataBinding.refreshLayout;
        // No delay when the layout is already attached; otherwise the refresh runnable is posted
        // 400 ms later.
        int delay = layout.mAttachedToWindow ? 0 : 400;
        int duration = layout.mReboundDuration;
        // When the header has a height, this equals mHeaderMaxDragRate / 2 + 0.5, so 2.5 gives
        // 1.75. The ternary only avoids dividing by zero, and a zero-height header gives 0.
        float dragRate = (layout.mHeaderMaxDragRate / 2.0F + 0.5F) * layout.mHeaderHeight * 1.0F / (layout.mHeaderHeight == 0 ? 1 : layout.mHeaderHeight);
        // Starts only from the idle state and only when refresh is enabled, so a refresh already
        // running is not restarted.
        if (layout.mState == RefreshState.None && layout.isEnableRefreshOrLoadMore(layout.mEnableRefresh)) {
            RefreshRunnable runnable = new RefreshRunnable(layout, dragRate, duration, false);
            layout.setViceState(RefreshState.Refreshing);
            if (delay > 0) {
                layout.mHandler.postDelayed(runnable, delay);
            } else {
                runnable.run();
            }
        }

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // One object serves as both the refresh and the load-more listener, assigned straight to
        // the layout's fields.
        mDataBinding.refreshLayout.mLoadMoreListener = mDataBinding.refreshLayout.mRefreshListener = new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getMovieListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMovieListData();
            }
        };
        // Load more stays on if it is already on, and is switched on whenever mManualLoadMore is
        // false.
        mDataBinding.refreshLayout.mEnableLoadMore = mDataBinding.refreshLayout.mEnableLoadMore || !mDataBinding.refreshLayout.mManualLoadMore;
    }

    public final void getMovieListData() {
        // Requests the current page with 10 as the second parameter; the callback uses page to
        // decide whether the result replaces or extends the list.
        StkApi.getTagResourceList(this,
                new StringBuilder("https://api.example/resource/getTagResourceList/").append(movieListHashId).toString(),
                StkApi.createParamMap(page, 10), new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable Object data) {
                        // The payload is cast to a raw List before success is checked.
                        List list = (List) data;
                        if (success) {
                            if (page == 1) {
                                // Page 1 replaces the whole list and later pages are appended.
                                // Each path closes the matching refresh or load-more animation.
                                movieListAdapter.setList(list);
                                mDataBinding.refreshLayout.finishRefresh();
                            } else {
                                movieListAdapter.addData(list);
                                mDataBinding.refreshLayout.finishLoadMore();
                            }
                        } else {
                            ToastUtils.showShort(msg);
                            if (page == 1) {
                                mDataBinding.refreshLayout.finishRefresh();
                            } else {
                                // the failed page is asked for again on the next load more
                                page--;
                                mDataBinding.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // Only the initial visibility depends on the network; initData still triggers its refresh
        // either way.
        if (!NetUtil.isNetworkConnected(mContext)) {
            mDataBinding.noNetworkImage.setVisibility(View.VISIBLE);
            mDataBinding.refreshLayout.setVisibility(View.GONE);
        } else {
            mDataBinding.noNetworkImage.setVisibility(View.GONE);
            mDataBinding.refreshLayout.setVisibility(View.VISIBLE);
        }

        mDataBinding.titleText.setText(movieListTitle);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        movieListAdapter = new MovieListAdapter();
        mDataBinding.recyclerView.setAdapter(movieListAdapter);
        // The activity itself is registered as the item click listener.
        movieListAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_movie_list;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Opens the tapped item's read URL, with its name as the web view title.
        BaseWebviewActivity.open(mContext, movieListAdapter.getItem(position).getRead_url(), movieListAdapter.getItem(position).getName());
    }
}
