// Stand-in for the AHViewPager library's pager (no registry serves it): support-v4's ViewPager; the
// page that becomes current raises X_pagechanged(position).
package de.amberhome.viewpager;

import android.support.v4.view.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ViewPagerWrapper extends ViewWrapper<ViewPager> {
	public void Initialize(final BA ba, PageContainerAdapter adapter, final String eventName) {
		final ViewPager pager = new ViewPager(ba.context);
		pager.setAdapter(adapter);
		setObject(pager);
		innerInitialize(ba, eventName, false);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				ba.raiseEvent(pager, eventName + "_pagechanged", position);
			}
		});
	}

	public void GotoPage(int page, boolean smoothScroll) {
		getObject().setCurrentItem(page, smoothScroll);
	}
}
