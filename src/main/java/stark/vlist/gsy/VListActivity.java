/*
 * Shows a paged, pull-to-refresh list of videos with an inline player in each row. initView builds
 * the RecyclerView, the adapter and a scroll listener, and initData relies on that adapter, so
 * initView must run first. initData requests page 1 and observes the view model's LiveData, which
 * both refresh and load-more feed. Page 1 replaces the list and later pages append to it. A short
 * page ends load-more, while null rolls mPage back and reports failure. mPage is the shared state
 * that ties each response to its request, and the lifecycle callbacks pause, resume and finally
 * release the shared GSYVideoManager player.
 */
package stark.vlist.gsy;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.hjq.bar.OnTitleBarListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.List;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.base.BaseActivity;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.core.util.UmengUtil;
import stark.vlist.base.VListModel;
import stark.vlist.base.VListVM;
import stark.vlist.gsy.databinding.ActivityVideoListBinding;

import ysm.fullformat.player.R;

public class VListActivity extends BaseActivity<VListVM, ActivityVideoListBinding> {

    /**
     * The last page requested. Refresh resets it to 1, load-more raises it by one, and a failed
     * load-more lowers it again.
     */
    public int mPage = 1;
    /**
     * Also the last-page threshold: a response shorter than this ends load-more.
     */
    public int mPageSize = 20;
    public BaseDBRVAdapter mAdapter;
    public LinearLayoutManager linearLayoutManager;

    @Override
    public VListVM initViewModel() {
        // NewInstanceFactory builds VListVM through its no-argument constructor.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(VListVM.class);
    }

    @Override
    public void onBackPressed() {
        // When GSYVideoManager.backFromWindowFull(this) returns true, the back press ends here.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusTransparent(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);
        UmengUtil.umEvent(this, "ID_Boon");
        return R.layout.activity_video_list;
    }

    @Override
    public void initData() {
        // Sending the request before observing is fine: the response arrives later on the main
        // thread, and LiveData also hands a new observer its latest value.
        mViewModel.getVideoList(mPage, mPageSize);
        mViewModel.getLiveData().observe(this, new Observer<List<VListModel>>() {
            @Override
            public void onChanged(List<VListModel> vListModels) {
                // The view model posts null on a failed request or status 10000.
                if (vListModels == null) {
                    // A failed load-more page is asked for again on the next load more.
                    if (mPage > 1) {
                        mPage = mPage - 1;
                    }
                    mDataBinding.refreshLayout.setRefreshing(false);
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    Toast.makeText(mContext, "数据解析异常，请检测网络", Toast.LENGTH_SHORT).show();
                } else {
                    // mPage still holds the page that was requested, so 1 means a first load or a
                    // refresh and the list is replaced, not appended.
                    if (mPage == 1) {
                        mAdapter.setList(vListModels);
                    } else {
                        mAdapter.addData(vListModels);
                    }
                    mDataBinding.refreshLayout.setRefreshing(false);
                    // With mPageSize 20, a page of 20 calls loadMoreComplete so another page can
                    // be asked for, while a page of 7 means no more data and calls loadMoreEnd.
                    if (vListModels.size() < mPageSize) {
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }
        });

        mDataBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, so the response replaces the adapter data.
                mPage = 1;
                mViewModel.getVideoList(mPage, mPageSize);
            }
        });

        // With this false, load-more does not fire while the rows do not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                int size = mAdapter.getData().size();
                // Asks for the next page only when every page requested so far came back full.
                // With page 2 and size 20, 40 or more items request page 3, while fewer leave
                // mPage unchanged and send nothing.
                if (size >= mPage*mPageSize){
                    mPage = mPage + 1;
                    mViewModel.getVideoList(mPage, mPageSize);
                }
                Log.e("TAG", "   onLoadMore: " + mPage);
            }
        });
        loadMoreModule.setEnableLoadMore(true);
    }

    @Override
    public void initView() {
        RecyclerView rv = mDataBinding.recyclerView;
        // Kept in a field because the scroll listener reads the visible positions from it.
        linearLayoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(linearLayoutManager);
        // The adapter tags each player with "VListAdapter", which is the tag the scroll listener
        // checks.
        mAdapter = new VListAdapter();
        rv.setAdapter(mAdapter);
        initGSYVideo();

        mDataBinding.titleBar.getTitleView().setTextColor(Color.WHITE);
        mDataBinding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title button goes through onBackPressed, so a windowed fullscreen
                // player is closed first.
                onBackPressed();
            }

            @Override
            public void onRightClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // listener() is null when no player is attached, and the check keeps the call from failing
        // on it.
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoResume(false);
        }
    }

    private void initGSYVideo() {
        mDataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisible;//第一个可见的ITEM
            int lastVisible;//最后一个可见的ITEM
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positions are read on each scroll event, so the check below compares the playing
                // row with the current visible range.
                firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                //不小于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("VListAdapter")
                            && (position < firstVisible || position > lastVisible)) {
                        //滑出屏幕且不在全屏状态时释放播放器
                        View fullView = ((ViewGroup) CommonUtil.scanForActivity(VListActivity.this)
                                .findViewById(android.R.id.content)).findViewById(R.id.full_id);
                        if (fullView == null) {
                            GSYVideoManager.releaseAllVideos();
                            // Rebinding the row runs the adapter's convert again, which sets up
                            // its player and cover after the shared player was released.
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void showError(Object errorMsg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player so playback does not outlive the screen.
        GSYVideoManager.releaseAllVideos();
    }
}
