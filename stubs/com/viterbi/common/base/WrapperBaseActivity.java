/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.base;

import androidx.databinding.ViewDataBinding;

/**
 * A BaseActivity whose screen can be rebuilt from its layout for a new intent with init().
 */
public abstract class WrapperBaseActivity<VB extends ViewDataBinding, P extends IBasePresenter> extends BaseActivity<VB, P> {
    private int layoutId;

    @Override
    protected void setDataBindingLayout(int layoutId) {
        this.layoutId = layoutId;
        super.setDataBindingLayout(layoutId);
    }

    protected void init() {
        if (layoutId != 0) setDataBindingLayout(layoutId);
    }
}
