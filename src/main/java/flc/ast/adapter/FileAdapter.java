/*
 * Binds file entries to the item_file row layout. The public static sortMode is shared by all
 * instances.
 */
package flc.ast.adapter;

import bean.FileBean;

import flc.ast.databinding.ItemFileBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import ysm.fullformat.player.R;

public class FileAdapter extends BaseDBRVAdapter<FileBean, ItemFileBinding> {
    public static int sortMode = 0;

    public FileAdapter() {
        super(R.layout.item_file, 3);
    }
}
