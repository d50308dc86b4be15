/*
 * Binds speed option entries to the item_video_speed row layout through the shared data-binding
 * adapter base, adding no behaviour.
 */
package flc.ast.adapter;

import bean.VideoSpeedBean;

import flc.ast.databinding.ItemVideoSpeedBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import ysm.fullformat.player.R;

public class VideoSpeedAdapter extends BaseDBRVAdapter<VideoSpeedBean, ItemVideoSpeedBinding> {
    public static final int defaultIndex = 0;

    public VideoSpeedAdapter() {
        super(R.layout.item_video_speed, 13);
    }
}
