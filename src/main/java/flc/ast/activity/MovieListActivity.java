package flc.ast.activity;

import helper.DecoderInfo;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import flc.ast.BaseAc;
import flc.ast.adapter.MovieListAdapter;
import flc.ast.databinding.ActivityMovieListBinding;

import java.util.List;

import callback.ResultCallback;

import refresh.RefreshRunnable;

import constant.RefreshState;

import footer.ClassicFooter;

import header.ClassicHeader;

import listener.StateListener;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.device.NetUtil;

import ysm.fullformat.player.R;

public class MovieListActivity extends BaseAc<ActivityMovieListBinding> {

    public static String movieListHashId;
    public static String movieListTitle;

    public int page = 1;
    private MovieListAdapter movieListAdapter;

    @Override
    public void initData() {
        // trigger an automatic refresh
        SmartRefreshLayout layout = mDataBinding.refreshLayout;
        int delay = layout.E0 ? 0 : 400;
        int duration = layout.f;
        float dragRate = (layout.p0 / 2.0F + 0.5F) * layout.j0 * 1.0F / (layout.j0 == 0 ? 1 : layout.j0);
        if (layout.z0 == RefreshState.None && layout.m(layout.A)) {
            RefreshRunnable runnable = new RefreshRunnable(layout, dragRate, duration, false);
            layout.setViceState(RefreshState.Refreshing);
            if (delay > 0) {
                layout.x0.postDelayed(runnable, delay);
            } else {
                runnable.run();
            }
        }

        mDataBinding.refreshLayout.t(new ClassicHeader(mContext));
        mDataBinding.refreshLayout.s(new ClassicFooter(mContext));
        mDataBinding.refreshLayout.d0 = mDataBinding.refreshLayout.c0 = new StateListener() {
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
        mDataBinding.refreshLayout.B = mDataBinding.refreshLayout.B || !mDataBinding.refreshLayout.U;
    }

    public final void getMovieListData() {
        StkApi.getTagResourceList(this,
                DecoderInfo.newBuilder("https://api.example/resource/getTagResourceList/").append(movieListHashId).toString(),
                StkApi.createParamMap(page, 10), new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable Object data) {
                        List list = (List) data;
                        if (success) {
                            if (page == 1) {
                                movieListAdapter.setList(list);
                                mDataBinding.refreshLayout.j();
                            } else {
                                movieListAdapter.addData(list);
                                mDataBinding.refreshLayout.h();
                            }
                        } else {
                            ToastUtils.showShort(msg);
                            if (page == 1) {
                                mDataBinding.refreshLayout.j();
                            } else {
                                // the failed page is asked for again on the next load more
                                page--;
                                mDataBinding.refreshLayout.h();
                            }
                        }
                    }
                });
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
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
        movieListAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_movie_list;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        BaseWebviewActivity.open(mContext, movieListAdapter.getItem(position).getRead_url(), movieListAdapter.getItem(position).getName());
    }
}
