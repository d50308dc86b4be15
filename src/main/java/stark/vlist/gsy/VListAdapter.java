/*
 * Binds each video entry to a row that holds its own player view. convert lets the base adapter
 * bind the item, then configures that row's player with the entry's URL, title and play position
 * under the tag "VListAdapter". It then hides the title and back button, wires the fullscreen
 * button and loads the cover. playerBuilder is one shared builder reused by every bind.
 * Implementing LoadMoreModule is what gives the activity a load-more module from
 * getLoadMoreModule.
 */
package stark.vlist.gsy;

import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.vlist.base.VListModel;
import stark.vlist.gsy.databinding.ItemVideoListBinding;

import ysm.fullformat.player.R;

public class VListAdapter extends BaseDBRVAdapter<VListModel, ItemVideoListBinding> implements LoadMoreModule {

    public VListAdapter() {
        // 14: 数据绑定变量的 BR id
        super(R.layout.item_video_list, 14);
    }


    public VListJzvdStd player;
    /**
     * Shared by all rows; each value set in convert is set again on each bind, so a row does not
     * keep another row's URL, title or position.
     */
    public GSYVideoOptionBuilder playerBuilder = new GSYVideoOptionBuilder();


    @Override
    public void convert(BaseDataBindingHolder<ItemVideoListBinding> holder, VListModel item) {
        super.convert(holder, item);

        // Passed to setPlayPosition, which the activity's scroll listener compares with the
        // visible range to decide when to release playback.
        final int adapterPosition = holder.getAdapterPosition();

        // player is replaced on every bind. The callbacks and the fullscreen click use the local
        // copy itemPlayer, so they keep this row's player.
        player = holder.getDataBinding().player;
        final VListJzvdStd itemPlayer = player;
        playerBuilder.setIsTouchWiget(false)
                        .setUrl(item.getReadUrl())
                        .setVideoTitle(item.getName())
                        .setCacheWithPlay(false)
                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setPlayTag("VListAdapter")
                        .setShowFullAnimation(true)
                        .setNeedLockFull(true)
                        .setPlayPosition(adapterPosition)
                        .setVideoAllCallBack(new GSYSampleCallBack(){
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                itemPlayer.isIfCurrentIsFullscreen();
                            }
                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                            }
                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                // The first extra argument is cast to String and set as the title
                                // of the fullscreen player.
                                itemPlayer.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
                            }
                        }).build(player);
        //隐藏标题
        player.getTitleTextView().setVisibility(View.GONE);
        //设置返回键
        player.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        // Fullscreen opens from the player of the row that was clicked.
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemPlayer.startWindowFullscreen(getContext(), true, true);
            }
        });
        //上面设置完后再设置封面
        player.loadCoverImage(item.getThumbnailUrl(), R.drawable.icon_default);
    }

}
