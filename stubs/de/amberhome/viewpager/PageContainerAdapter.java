// Stand-in for the AHViewPager library's page container (no registry serves it): a support-v4
// PagerAdapter over a list of page views.
package de.amberhome.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class PageContainerAdapter extends PagerAdapter {
	private final ArrayList<View> pages = new ArrayList<View>();

	public void Initialize(BA ba) {
		pages.clear();
	}

	public void AddPage(View page, String title) {
		// The title is dropped in this stub and the adapter gives no page titles, unlike
		// AHViewPager's container, which keeps each title for the pager.
		pages.add(page);
		notifyDataSetChanged();
	}

	public View GetPageObject(int position) {
		return pages.get(position);
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = pages.get(position);
		if (page.getParent() != null)
			((ViewGroup) page.getParent()).removeView(page);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
