/*
 * Fills the home page's two section lists from the resource API and routes taps from them.
 * initData requests the first page of up to ten child sections for each of two tag ids. Each
 * result goes to its adapter, or a failure is shown as a toast. Both adapters report clicks to
 * onItemClick, which tells a section from a resource by the clicked item's type: a section sets
 * MovieListActivity's static id and title and starts it, and a resource opens its read URL in the
 * web view page.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import callback.ResultCallback;
import flc.ast.activity.MovieListActivity;
import flc.ast.adapter.HomeNewAdapter;
import flc.ast.adapter.HomeRecommendAdapter;
import flc.ast.adapter.MovieImageAdapter;
import flc.ast.databinding.FragmentHomeBinding;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkChildResourceBean;
import stark.common.bean.StkResourceBean;
import stark.vlist.gsy.VListActivity;

import ysm.fullformat.player.R;

/**
 * The home page: online resource sections and the short videos. A section's title opens its full
 * list; a resource in a section opens its page.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> implements OnItemClickListener {

    /**
     * Each tag id is appended to the request path and selects which set of sections a list shows.
     */
    private static final String RECOMMEND_HASH_ID = "homeRecommend";
    private static final String NEW_HASH_ID = "homeNew";

    /**
     * The adapters are created with the fragment, so the listeners set in initView stay on the
     * same instances that getSections fills later.
     */
    private final HomeRecommendAdapter recommendAdapter = new HomeRecommendAdapter();
    private final HomeNewAdapter newAdapter = new HomeNewAdapter();

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // the listeners go before the rows are bound: the child lists take theirs from these adapters
        recommendAdapter.setOnItemClickListener(this);
        newAdapter.setOnItemClickListener(this);
        mDataBinding.rvHomeRecommendList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvHomeRecommendList.setAdapter(recommendAdapter);
        mDataBinding.rvHomeNewList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvHomeNewList.setAdapter(newAdapter);
        // Starts VListActivity with an intent that carries no extras.
        mDataBinding.tvHomeShortVideo.setOnClickListener(v -> startActivity(new Intent(mContext, VListActivity.class)));
    }

    @Override
    public void initData() {
        getSections(RECOMMEND_HASH_ID, recommendAdapter);
        getSections(NEW_HASH_ID, newAdapter);
    }

    private void getSections(String hashId, BaseQuickAdapter<StkChildResourceBean, ?> adapter) {
        // Requests page 1 with page size 10. The callback runs on the main thread and is dropped
        // if this fragment is destroyed first, because StkApi.request disposes the request on
        // ON_DESTROY.
        StkApi.getChildTagAndResource(this, "https://api.example/resource/getChildTagAndResource/" + hashId,
                StkApi.createParamMap(1, 10), new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable Object data) {
                        if (success) {
                            // On success, getChildTagAndResource delivers a List of
                            // StkChildResourceBean, which makes this cast hold. setList replaces
                            // the adapter's rows rather than appending to them.
                            adapter.setList((List<StkChildResourceBean>) data);
                        } else {
                            // On failure the list keeps whatever rows it had, and only the message
                            // is shown.
                            ToastUtils.showShort(msg);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof StkChildResourceBean) {
            StkChildResourceBean section = (StkChildResourceBean) item;
            // The section reaches the list screen through static fields rather than intent extras.
            // They are set before startActivity, and a later tap overwrites them.
            MovieListActivity.movieListHashId = section.getHashid();
            MovieListActivity.movieListTitle = section.getAlias();
            startActivity(new Intent(mContext, MovieListActivity.class));
            return;
        }
        // A tap from a MovieImageAdapter uses the resource that adapter holds, not its item at
        // that position. Any other adapter reaching this line must hold StkResourceBean items for
        // the cast to succeed.
        StkResourceBean resource = adapter instanceof MovieImageAdapter ? ((MovieImageAdapter) adapter).resource : (StkResourceBean) item;
        BaseWebviewActivity.open(mContext, resource.getRead_url(), resource.getName());
    }
}
