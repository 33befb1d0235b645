/*
 * Stand-in for the page change callback of androidx.viewpager2's FragmentMaxLifecycleEnforcer
 * (package-private there): a settled or newly selected page updates the fragments' lifecycles.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

public final class PageCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final LifecycleEnforcer enforcer;

    public PageCallback(int kind, LifecycleEnforcer enforcer) {
        this.kind = kind;
        this.enforcer = enforcer;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        enforcer.updateMaxLifecycle(false);
    }

    @Override
    public void onPageSelected(int position) {
        enforcer.updateMaxLifecycle(false);
    }
}
