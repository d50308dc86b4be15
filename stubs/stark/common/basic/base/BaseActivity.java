// Stand-in for the maker's framework (not served): a data-binding activity with a view model.
package stark.common.basic.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.lifecycle.BaseViewModel;

public abstract class BaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    public VM mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mViewModel = initViewModel();
        super.onCreate(savedInstanceState);
    }

    public abstract VM initViewModel();

    public abstract void showError(Object errorMsg);
}
