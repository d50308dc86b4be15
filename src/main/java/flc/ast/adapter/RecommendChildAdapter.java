/*
 * Binds resource entries to the item_recommend_child row layout through the shared data-binding
 * adapter base, adding no behaviour.
 */
package flc.ast.adapter;

import flc.ast.databinding.ItemRecommendChildBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResourceBean;

import ysm.fullformat.player.R;

public class RecommendChildAdapter extends BaseDBRVAdapter<StkResourceBean, ItemRecommendChildBinding> {
    public static final int defaultIndex = 0;

    public RecommendChildAdapter() {
        super(R.layout.item_recommend_child, 10);
    }
}
