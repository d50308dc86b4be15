/*
 * Renders one resource per row, with its name, its description and a nested grid of its thumbnail
 * images. Each bind builds a new MovieImageAdapter that holds the row's resource, and passes down
 * this adapter's item click listener.
 */
package flc.ast.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemNewChildBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResourceBean;

import ysm.fullformat.player.R;

public class NewChildAdapter extends BaseDBRVAdapter<StkResourceBean, ItemNewChildBinding> {
    public NewChildAdapter() {
        super(R.layout.item_new_child, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemNewChildBinding> holder, StkResourceBean item) {
        super.convert(holder, item);
        ItemNewChildBinding dataBinding = holder.getDataBinding();
        dataBinding.tvNewChildName.setText(item.getName());
        dataBinding.tvNewChildDesc.setText(item.getDesc());
        // Gives one grid column per thumbnail so they all share a single row, e.g. 3 thumbnails
        // make 3 columns. An empty list still gets one column.
        dataBinding.rvNewChild.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, item.getThumbnailUrlList().size())));
        MovieImageAdapter movieImageAdapter = new MovieImageAdapter();
        dataBinding.rvNewChild.setAdapter(movieImageAdapter);
        movieImageAdapter.setList(item.getThumbnailUrlList());
        // Lets code holding the image adapter reach the resource behind the thumbnails, for
        // example in the shared click listener.
        movieImageAdapter.resource = item;
        // Read at bind time, so thumbnail clicks reach the listener only if it was set on this
        // adapter before binding.
        movieImageAdapter.setOnItemClickListener(getOnItemClickListener());
    }
}
