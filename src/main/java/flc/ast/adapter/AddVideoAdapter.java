/*
 * Binds each selected media entity to the item_add_video row layout through the shared
 * data-binding adapter base, with nothing added.
 */
package flc.ast.adapter;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemAddVideoBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import ysm.fullformat.player.R;

public class AddVideoAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemAddVideoBinding> {
    public AddVideoAdapter() {
        super(R.layout.item_add_video, 1);
    }
}
