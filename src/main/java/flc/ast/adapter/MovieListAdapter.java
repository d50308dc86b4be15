/*
 * Binds resource entries to the item_movie_list row layout through the shared data-binding adapter
 * base, adding no behaviour.
 */
package flc.ast.adapter;

import flc.ast.databinding.ItemMovieListBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResourceBean;

import ysm.fullformat.player.R;

public class MovieListAdapter extends BaseDBRVAdapter<StkResourceBean, ItemMovieListBinding> {
    public static final int defaultIndex = 0;

    public MovieListAdapter() {
        super(R.layout.item_movie_list, 9);
    }
}
