/*
 * Binds video entries to rows of the item_video_listv2 layout, configuring each row's player the
 * same way as VListAdapter. That covers the URL, title, play position, hidden title and back
 * button, a fullscreen button and a cover image. It does not implement LoadMoreModule. Its play
 * tag is the same "VListAdapter" string that the activity's scroll listener checks.
 */
package stark.vlist.gsy;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.vlist.base.VListModel;
import stark.vlist.gsy.databinding.ItemVideoListv2Binding;

import ysm.fullformat.player.R;

public class VListAdapterV2 extends BaseDBRVAdapter<VListModel , ItemVideoListv2Binding> {

    public VListAdapterV2() {
        // 14: 数据绑定变量的 BR id
        super(R.layout.item_video_listv2, 14);
    }


    public VListJzvdStd player;
    /**
     * Shared by all rows; each bind sets every value again before build applies them to that row's
     * player.
     */
    public GSYVideoOptionBuilder playerBuilder = new GSYVideoOptionBuilder();


    @Override
    public void convert(BaseDataBindingHolder<ItemVideoListv2Binding> holder, VListModel item) {
        super.convert(holder, item);

        // Passed to setPlayPosition so the player records which row it belongs to.
        final int adapterPosition = holder.getAdapterPosition();

        // The callbacks and the fullscreen click below use the local copy itemPlayer, so they keep
        // this row's player after player moves on.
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
                        // The first extra argument is cast to String and shown as the fullscreen
                        // player's title.
                        itemPlayer.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
                    }
                }).build(player);
        //隐藏标题
        player.getTitleTextView().setVisibility(View.GONE);
        //设置返回键
        player.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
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
