package flc.ast.adapter;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemAlbumBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import ysm.fullformat.player.R;

/** The device album's grid; albumType 4 (play) hides the selection marks. */
public class AlbumAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemAlbumBinding> {

    public static int albumType;

    public AlbumAdapter() {
        super(R.layout.item_album, 2);
    }
}
