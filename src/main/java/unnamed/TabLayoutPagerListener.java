/*
 * Forwards a pager's adapter change to a TabLayout, together with the autoRefresh flag.
 */
package unnamed;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

public final class TabLayoutPagerListener implements ViewPagerAdapterListener
{
	public boolean autoRefresh;
	final TabLayout tabLayout;

	public TabLayoutPagerListener(TabLayout tabLayout)
	{
		this.tabLayout = tabLayout;
	}

	@Override
	public final void onAdapterChanged(ViewPager viewPager, ViewPagerAdapter oldAdapter, ViewPagerAdapter newAdapter)
	{
		// Acts only when viewPager is the same object as tabLayout.w; oldAdapter is never used.
		if (this.tabLayout.w == viewPager) {
			this.tabLayout.a(newAdapter, this.autoRefresh);
		}
	}
}
