/*
 * Shows one titled section per child-resource group, and each row holds a horizontally scrolling
 * nested list of that group's resources.
 */
package flc.ast.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemHomeRecommendBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkChildResourceBean;

import ysm.fullformat.player.R;

public class HomeRecommendAdapter extends BaseDBRVAdapter<StkChildResourceBean, ItemHomeRecommendBinding> {
    public HomeRecommendAdapter() {
        super(R.layout.item_home_recommend, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemHomeRecommendBinding> holder, StkChildResourceBean item) {
        super.convert(holder, item);
        ItemHomeRecommendBinding dataBinding = holder.getDataBinding();
        dataBinding.tvHomeRecommendTitle.setText(item.getAlias());
        dataBinding.rvHomeRecommend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        RecommendChildAdapter recommendChildAdapter = new RecommendChildAdapter();
        dataBinding.rvHomeRecommend.setAdapter(recommendChildAdapter);
        recommendChildAdapter.setList(item.getResource());
        recommendChildAdapter.setOnItemClickListener(getOnItemClickListener());
    }
}
