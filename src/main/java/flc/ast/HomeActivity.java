/*
 * Holds the home page and the edit page in a single container. Both pages are added once and then
 * toggled with show and hide, so each keeps its state. Both tab views route to showPage. showPage
 * marks the chosen tab as selected and shows the matching page.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.EditFragment;
import flc.ast.fragment.HomeFragment;

import ysm.fullformat.player.R;

/**
 * The launcher: a bottom bar switches between the home page and the edit page.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private Fragment mHomeFragment;
    private Fragment mEditFragment;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // After a recreation the restored pages are kept, and the one that was shown stays shown.
        FragmentManager manager = getSupportFragmentManager();
        mHomeFragment = manager.findFragmentByTag("home");
        mEditFragment = manager.findFragmentByTag("edit");
        // Both pages are added in one transaction, so the home tag alone decides whether they need
        // creating.
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
            mEditFragment = new EditFragment();
            manager.beginTransaction()
                    .add(R.id.flHomeContent, mHomeFragment, "home")
                    .add(R.id.flHomeContent, mEditFragment, "edit")
                    .commitNow();
        }
        mDataBinding.tvHomeTab.setOnClickListener(this::onClick);
        mDataBinding.tvEditTab.setOnClickListener(this::onClick);
        // On a first start neither page is hidden, so the home tab is selected. After a
        // recreation, a hidden home page means the edit page was the one showing.
        showPage(mHomeFragment.isHidden() ? mDataBinding.tvEditTab : mDataBinding.tvHomeTab);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        showPage(view);
    }

    private void showPage(View tab) {
        // Any view other than the home tab selects the edit page.
        boolean home = tab.getId() == R.id.tvHomeTab;
        mDataBinding.tvHomeTab.setSelected(home);
        mDataBinding.tvEditTab.setSelected(!home);
        // commitNow applies the change at once, so isHidden reflects it straight away.
        getSupportFragmentManager().beginTransaction()
                .show(home ? mHomeFragment : mEditFragment)
                .hide(home ? mEditFragment : mHomeFragment)
                .commitNow();
    }
}
