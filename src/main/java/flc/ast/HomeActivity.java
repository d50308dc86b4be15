package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.EditFragment;
import flc.ast.fragment.HomeFragment;

import ysm.fullformat.player.R;

/**
 * The launcher: a bottom bar switches between the home page and the edit page.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private final Fragment mHomeFragment = new HomeFragment();
    private final Fragment mEditFragment = new EditFragment();

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flHomeContent, mHomeFragment)
                .add(R.id.flHomeContent, mEditFragment)
                .commitNow();
        mDataBinding.tvHomeTab.setOnClickListener(this::onClick);
        mDataBinding.tvEditTab.setOnClickListener(this::onClick);
        showPage(mDataBinding.tvHomeTab);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        showPage(view);
    }

    private void showPage(View tab) {
        boolean home = tab.getId() == R.id.tvHomeTab;
        mDataBinding.tvHomeTab.setSelected(home);
        mDataBinding.tvEditTab.setSelected(!home);
        getSupportFragmentManager().beginTransaction()
                .show(home ? mHomeFragment : mEditFragment)
                .hide(home ? mEditFragment : mHomeFragment)
                .commitNow();
    }
}
