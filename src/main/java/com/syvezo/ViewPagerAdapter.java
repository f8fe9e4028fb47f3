/*
 * Turns a list of drawable names into pages; the page count is the list's size. Each page is a new
 * ImageView, added to the pager's container and returned as its own key. That is why
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.syvezo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * A page per pose name, each showing the drawable of that name.
 */
public class ViewPagerAdapter extends PagerAdapter{

	Context context;
	List<String> arrexercise;

	public ViewPagerAdapter(Context context, List<String> arrexercise) {
		this.context = context;
		this.arrexercise = arrexercise;
	}

	@Override
	public int getCount() {
		return arrexercise.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView ivpose = new ImageView(context);
		// getIdentifier looks the name up at run time and returns 0 when no drawable has that
		// name.
		ivpose.setImageResource(context.getResources().getIdentifier(arrexercise.get(position),
				"drawable", context.getPackageName()));
		container.addView(ivpose);
		return ivpose;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
