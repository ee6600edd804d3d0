/*
 * Builds the main screen as bottom-navigation tabs backed by a view pager. onCreate inflates the
 * layout and calls populate. populate binds the views and sends lead or inactive accounts to their
 * own screens. It then has setContent build the fragment list and the matching navigation items in
 * the same order, recording each tab's position in an index field. The pager adapter is built over
 * that list, and each tab tap moves the pager and stores the position in AppConfig. getBadges asks
 * the network layer for counts, and setBadges places non-zero counts on the recorded tabs and
 * broadcasts a refresh when the purchase or sales count changes.
 */
package com.dalvoza.android.screen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.DashboardNavigationAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Dashboard;
import com.dalvoza.android.network.Settings;
import com.dalvoza.android.pojo.TemplateDTO;
import com.dalvoza.android.screen.accounts.AccountsFragment;
import com.dalvoza.android.screen.buyer_reports.BuyerReportsFragment;
import com.dalvoza.android.screen.inventory.InventoryFragment;
import com.dalvoza.android.screen.inventory.PhotoInventoryFragment;
import com.dalvoza.android.screen.login.UserInactiveActivity;
import com.dalvoza.android.screen.login.UserInactiveLeadActivity;
import com.dalvoza.android.screen.more.MoreFragment;
import com.dalvoza.android.screen.more.ProfileActivity;
import com.dalvoza.android.screen.receiving.ReceivingFragment;
import com.dalvoza.android.screen.reconcile.ReconcileFragment;
import com.dalvoza.android.screen.supplier_inventory.SupplierInventoryFragment;
import com.dalvoza.android.screen.supplier_reports.SupplierReportsFragment;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class DashboardActivity extends AppCompatActivity{

	@BindView(R.id.viewPager)
	AHBottomNavigationViewPager viewPagerDashboard;

	@BindView(R.id.bottomNavigation)
	AHBottomNavigation bottomNavigation;

	@BindView(R.id.txtTitle)
	FontTextView txtTitle;

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.searchView)
	public MaterialSearchView searchView;

	private DashboardNavigationAdapter adapter;


	/**
	 * Created together with the activity, before onCreate runs; setContent uses it for every tab
	 * title.
	 */
	private Strings strings = new Strings(this);


	/**
	 * Refreshed from the adapter after each tab change and after populate sets the first page.
	 */
	private Fragment currentFragment;
	private List<Fragment> fragments;

	/**
	 * Tabs added so far. setContent gives each enabled tab count++ as its index, so the index
	 * field, its page in fragments and its item in bottomNavigation line up. For example, a buyer
	 * template with only purchase and tracker gives purchase 0, reports 1, more 2 and count 3.
	 */
	int count = 0;
	/**
	 * An index stays -1 when its tab is not built, and setBadges checks for this before placing a
	 * badge.
	 */
	private int purchase = -1;
	private int inventory = -1;
	private int more = -1;
	private int sales = -1;
	private int supplierInventory = -1;
	private int invoice = -1;
	private int payments = -1;
	private int reports = -1;
	/**
	 * The last purchase and sales counts passed to setBadges. They are -1 until the first call, so
	 * the first result never triggers a refresh broadcast.
	 */
	private int purchaseBadge= -1;
	private int salesBadge = -1;

	/**
	 * Tapping the subtitle asks Settings for all businesses; any exception is shown in an error
	 * dialog.
	 */
	@OnClick(R.id.txtSub)
	void changeOutlet() {
		try {
			new Settings().getAllBusiness(this);
		} catch (Exception e) {
			e.printStackTrace();
			CustomDialog.error(this,e.getMessage());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The layout must be inflated before populate, because ButterKnife.bind looks the bound
        // views up in it.
        setContentView(R.layout.activity_dashboard);
		populate();
	}
	private void populate() {
		ButterKnife.bind(this);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setSupportActionBar(toolbar);
		// The toolbar's own title is hidden; txtTitle shows the unit name instead.
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		// Lead units are sent to UserInactiveLeadActivity in a new task that clears this one; the
		// return leaves the tabs and adapter unbuilt.
		if (AppConfig.getUnitDTO(this).is_lead()) {
			Intent i = new Intent(this,UserInactiveLeadActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
					Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			return;

		}

		// An inactive user or an inactive unit is enough to be sent to UserInactiveActivity in the
		// same way.
		if(!AppConfig.getUserDTO(this).is_account_active() ||
				!AppConfig.getUnitDTO(this).is_account_active()){
			Intent i = new Intent(this,UserInactiveActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
					Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			return;
		}

		if (AppConfig.showProfile){
			// The flag is cleared before the launch, so the profile screen opens only once each
			// time the flag is set.
			AppConfig.showProfile=false;
			startActivity(new Intent(this,ProfileActivity.class));
		}

		// Must run before the adapter is created, because it fills the fragments list the adapter
		// is given.
		setContent();


        try{
            txtTitle.setText(StringUtility.caps(AppConfig.getUnitDTO(this).getName()));
		}catch (Exception e){
			// Any failure while reading or capitalising the unit name leaves the title empty.
			txtTitle.setText("");
		}

		adapter = new DashboardNavigationAdapter(getSupportFragmentManager(), fragments);
		viewPagerDashboard.setAdapter(adapter);
		bottomNavigation.setForceTitlesDisplay(true);
		bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
			@Override
			public boolean onTabSelected(int position, boolean wasSelected) {

					// On the first tap, currentFragment is filled from the page shown before the
					// switch.
					if (currentFragment == null) {
						currentFragment = adapter.getCurrentFragment();
					}
					// Every tab tap requests fresh badge counts.
					getBadges();

				// Stored in AppConfig.lastFragmentType so that a rebuilt dashboard reopens on this
				// tab.
				AppConfig.lastFragmentType=position;
				// false switches pages without the scroll animation.
				viewPagerDashboard.setCurrentItem(position, false);
				currentFragment = adapter.getCurrentFragment();

				return true;
			}
		});
		bottomNavigation.setOnNavigationPositionListener(new AHBottomNavigation.OnNavigationPositionListener() {
			@Override
			public void onPositionChange(int y) {
			}
		});


		// -1 means no tab has been chosen yet, so the first tab is shown; otherwise the navigation
		// bar and the pager both move to the remembered index.
		if (AppConfig.lastFragmentType!=-1) {
			bottomNavigation.setCurrentItem(AppConfig.lastFragmentType);
			viewPagerDashboard.setCurrentItem(AppConfig.lastFragmentType);
		} else {
			bottomNavigation.setCurrentItem(0);
			viewPagerDashboard.setCurrentItem(0);
		}
		// Each layout builds at most five tabs, so a limit of five keeps every page alive while
		// switching.
		viewPagerDashboard.setOffscreenPageLimit(5);
		currentFragment = adapter.getCurrentFragment();

		bottomNavigation.setColored(true);

	}

	private void setContent() {
		fragments = new ArrayList<>();
		count = 0;
		TemplateDTO template = AppConfig.getUnitDTO(this).getTemplate();
		// The supplier choice comes from AppConfig.getTemplateDTO, while the tab flags come from
		// the unit's own template.
		if (!AppConfig.getTemplateDTO(this).is_supplier()) {

			if (template.isPurchase()) {
				purchase = count++;
				fragments.add(new ReceivingFragment());
				AHBottomNavigationItem item = new AHBottomNavigationItem(strings.purchase_tab(), R.drawable.ic_shopping_cart_black_18dp);
				item.setColorRes(R.color.primary);
				bottomNavigation.addItem(item);
			}
			if (template.isClosing()) {
				inventory = count++;
				// Manual units get InventoryFragment and others PhotoInventoryFragment, both under
				// the same closing tab.
				if (AppConfig.getUnitDTO(this).is_manual()) {
					fragments.add(new InventoryFragment());
				} else {
					fragments.add(new PhotoInventoryFragment());
				}
				AHBottomNavigationItem item = new AHBottomNavigationItem(strings.closing_tab(), R.drawable.ic_done_all_black_18dp);
				item.setColorRes(R.color.primary);
				bottomNavigation.addItem(item);
			}
			if (template.isAccounts()) {
				// The accounts tab's index is kept in invoice.
				invoice= count++;
				fragments.add(new AccountsFragment());
				AHBottomNavigationItem item2 = new AHBottomNavigationItem(strings.ledgers_tab(), R.drawable.ic_chrome_reader_mode_black_18dp);
				item2.setColorRes(R.color.primary);
				bottomNavigation.addItem(item2);
			}
			if (template.isTracker()) {
				reports = count++;
				fragments.add(new BuyerReportsFragment());
				AHBottomNavigationItem item2 = new AHBottomNavigationItem(strings.reports_tab(), R.drawable.ic_equalizer_black_18dp);
				item2.setColorRes(R.color.primary);
				bottomNavigation.addItem(item2);
			}
			// The settings tab is always added last, so count is at least one in either layout.
			more = count++;
			fragments.add(new MoreFragment());
			AHBottomNavigationItem item2 = new AHBottomNavigationItem(strings.settings_tab(), R.drawable.ic_settings_black_18dp);
			item2.setColorRes(R.color.primary);
			bottomNavigation.addItem(item2);
		} else {
			if (template.isSales()) {
				sales = count++;
				fragments.add(new ReconcileFragment());
				AHBottomNavigationItem item2 = new AHBottomNavigationItem(strings.sales_tab(), R.drawable.ic_playlist_add_black_18dp);
				item2.setColorRes(R.color.primary);
				bottomNavigation.addItem(item2);
			}
			if (template.isPurchase()) {
				purchase = count++;
				fragments.add(new ReceivingFragment());
				AHBottomNavigationItem item2 = new AHBottomNavigationItem(strings.purchase_tab(), R.drawable.ic_shopping_cart_black_18dp);
				item2.setColorRes(R.color.primary);
				bottomNavigation.addItem(item2);
			}
			if (template.isAccounts()) {
				invoice= count++;
				fragments.add(new AccountsFragment());
				AHBottomNavigationItem item2 = new AHBottomNavigationItem(strings.ledgers_tab(), R.drawable.ic_chrome_reader_mode_black_18dp);
				item2.setColorRes(R.color.primary);
				bottomNavigation.addItem(item2);
			}
			// In the supplier layout, closing and tracker share one slot: when both are enabled
			// only the inventory tab is built.
			if (template.isClosing()) {
				supplierInventory = count++;
				fragments.add(new SupplierInventoryFragment());
				AHBottomNavigationItem item2 = new AHBottomNavigationItem(strings.inventory_tab(), R.drawable.ic_done_all_black_18dp);
				item2.setColorRes(R.color.primary);
				bottomNavigation.addItem(item2);
			} else if (template.isTracker()) {
				reports = count++;
				fragments.add(new SupplierReportsFragment());
				AHBottomNavigationItem item2 = new AHBottomNavigationItem(strings.reports_tab(), R.drawable.ic_equalizer_black_18dp);
				item2.setColorRes(R.color.primary);
				bottomNavigation.addItem(item2);
			}
			more = count++;
			fragments.add(new MoreFragment());
			AHBottomNavigationItem item2 = new AHBottomNavigationItem(strings.settings_tab(), R.drawable.ic_settings_black_18dp);
			item2.setColorRes(R.color.primary);
			bottomNavigation.addItem(item2);
		}
		// With only the settings tab there is nothing to switch between, so the bar is hidden.
		if (count==1){
			bottomNavigation.setVisibility(View.GONE);
		}
		// Badges are requested only after every index field has been set.
		getBadges();
	}

	/**
	 * Dials AppConfig.mobile directly. Without CALL_PHONE permission it requests it under code 123
	 * and stops there; onRequestPermissionsResult calls this again once the permission is granted.
	 */
	public void call() {
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.CALL_PHONE)
				!= PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.CALL_PHONE},123);
		} else {
			startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:"+ AppConfig.mobile)));
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,@NonNull String permissions[],@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode==123){
			// An empty grantResults array, which the system can pass when the request is
			// interrupted, counts as a refusal.
			if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				call();
			} else {
				Log.d("TAG","Call Permission Not Granted");
			}
		}
	}

	public void getBadges(){
		// Failures are only printed, never shown to the user.
		try {

			new Dashboard().getBadges(this);

		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * A zero count or a tab index of -1 skips that badge. Only the buyer layout sets inventory, so
	 * in the supplier layout the inventory count has no tab to land on.
	 */
	public void setBadges(int inventoryBadge,int purchaseBadge,int salesBadge){
		if(inventoryBadge!=0&&inventory!=-1){
			bottomNavigation.setNotification(""+inventoryBadge, inventory);
		}
		if(purchaseBadge!=0&&purchase!=-1){
			bottomNavigation.setNotification(""+purchaseBadge, purchase);

		}
		if(salesBadge!=0&&sales!=-1){
			bottomNavigation.setNotification(""+salesBadge, sales);

		}
		// A refresh is broadcast only when a previous count exists and differs. For example, 3
		// then 5 sends PURCHASE_REFRESH, while the first call, with -1 stored, sends nothing.
		if (this.purchaseBadge!=-1&&this.purchaseBadge!=purchaseBadge){
			Intent localIntent = new Intent(AppConfig.PURCHASE_REFRESH);
			LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
		}
		if (this.salesBadge!=-1&&this.salesBadge!=salesBadge){
			Intent localIntent = new Intent(AppConfig.SALES_REFRESH);
			LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
		}
		// Saved after the comparisons so that the next call compares against this one.
		this.purchaseBadge=purchaseBadge;
		this.salesBadge=salesBadge;
	}

	/**
	 * Adds nothing to the base behaviour; badges are not re-requested on resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}
}
