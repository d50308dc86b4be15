/*
 * Binds thumbnail URL strings to the item_movie_image layout. resource holds the parent entry
 * whose thumbnails the list shows.
 */
package flc.ast.adapter;

import flc.ast.databinding.ItemMovieImageBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResourceBean;

import ysm.fullformat.player.R;

public class MovieImageAdapter extends BaseDBRVAdapter<String, ItemMovieImageBinding> {
    public static final int defaultIndex = 0;
    public StkResourceBean resource;

    public MovieImageAdapter() {
        super(R.layout.item_movie_image, 7);
    }
}
