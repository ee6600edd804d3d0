/*
 * Binds the review-suggested-order screen's views and its right button for ButterKnife. The
 * constructor looks up each required view under the source view, stores it in the activity's
 * fields and routes btnRight clicks to done(); unbind() clears those fields and the listener
 * again.
 */
package com.dalvoza.android.screen.resturant_orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoza.android.R;

import de.mivotor.fontinator.FontButton;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ReviewSuggestedOrderActivity_ViewBinding implements Unbinder {
	private ReviewSuggestedOrderActivity target;

	/**
	 * Kept so unbind() can remove the click listener from btnRight.
	 */
	private View view2131296325;

	@UiThread
	public ReviewSuggestedOrderActivity_ViewBinding(ReviewSuggestedOrderActivity target) {
		// For an activity, the window's decor view is the root used to look up views.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ReviewSuggestedOrderActivity_ViewBinding(final ReviewSuggestedOrderActivity target, View source) {
		this.target = target;

		View view;
		// A missing view or a view of the wrong type throws, and the quoted field name goes into
		// the error message.
		target.listItems = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'listItems'", StickyListHeadersListView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.viewNoHistory = Utils.findRequiredView(source, R.id.viewNoHistory, "field 'viewNoHistory'");
		target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
		target.viewNoInternet = Utils.findRequiredView(source, R.id.viewNoInternet, "field 'viewNoInternet'");
		view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'done'");
		target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", FontButton.class);
		view2131296325 = view;
		// The debouncing listener drops taps that follow too fast, so a double tap opens one
		// dialog, not two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.done();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ReviewSuggestedOrderActivity target = this.target;
		// target is cleared first, so a second call to unbind() finds it null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.listItems = null;
		target.toolbar = null;
		target.viewNoHistory = null;
		target.viewLoading = null;
		target.viewNoInternet = null;
		target.btnRight = null;

		view2131296325.setOnClickListener(null);
		view2131296325 = null;
	}
}
