/*
 * Shows one titled section per child-resource group, and each row holds a vertical nested list of
 * that group's resources.
 */
package flc.ast.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemHomeNewBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkChildResourceBean;

import ysm.fullformat.player.R;

public class HomeNewAdapter extends BaseDBRVAdapter<StkChildResourceBean, ItemHomeNewBinding> {
    public HomeNewAdapter() {
        super(R.layout.item_home_new, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemHomeNewBinding> holder, StkChildResourceBean item) {
        super.convert(holder, item);
        ItemHomeNewBinding dataBinding = holder.getDataBinding();
        dataBinding.tvHomeNewTitle.setText(item.getAlias());
        dataBinding.rvHomeNew.setLayoutManager(new LinearLayoutManager(getContext()));
        NewChildAdapter newChildAdapter = new NewChildAdapter();
        dataBinding.rvHomeNew.setAdapter(newChildAdapter);
        newChildAdapter.setList(item.getResource());
        newChildAdapter.setOnItemClickListener(getOnItemClickListener());
    }
}
