/*
 * Runs the express pickup menu: a product list with a category filter, a cart footer with totals
 * and rewards, and checkout. getIntent picks which screen to open before this one is shown, and
 * refreshUi repeats the store-availability check so the screen redirects to the closed or no-store
 * screen when the store state changes. While resumed, a handler runnable requests the store on a
 * fixed interval, and Otto store events call back into refreshUi, which reloads and filters the
 * products and recomputes the footer. The cart comes from ExpressStoreDataManager and is shared by
 * this activity and its adapter.
 */
package com.daldalor.fan_engine.activities.ordering;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.activities.SelectEventActivity;
import com.daldalor.fan_engine.adapters.ExpressOrderAdapter;
import com.daldalor.fan_engine.api.events.StoresEvent;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.order.OpenOrder;
import com.daldalor.fan_engine.api.models.order.Product;
import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.api.models.order.StoreType;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.databinding.ActivityExpressStoreBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.ExpressStoreDataManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.models.ShoppingCart;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.fan_engine.views.CertifyAgeDialog;
import com.squareup.otto.Subscribe;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExpressStoreActivity extends BaseActivity {

	private static final Logger log = LoggerFactory.getLogger(ExpressStoreActivity.class);

	/**
	 * Chooses the entry screen in order of priority. An open order wins and opens the status
	 * screen for the first order in the list. Otherwise a missing current event, or a manually
	 * chosen event when allowManualActivity is false, sends the user to event selection. Otherwise
	 * store availability and open state choose between the no-store screen, the closed screen and
	 * this activity. For example, a manual event with allowManualActivity true and a store that is
	 * available but closed gives ExpressStoreClosedActivity.
	 */
	public static Intent getIntent(Context context, boolean allowManualActivity) {
		if (ExpressStoreDataManager.getInstance().hasOpenOrders()) {

			// User has open orders so show the status screen for that order
			ArrayList<OpenOrder> openOrders = ExpressStoreDataManager.getInstance().getOpenOrders();
			log.debug("getIntent: open orders: {}", GsonFactory.toJson(openOrders));

			return ExpressOrderStatusActivity.getIntent(context, openOrders.get(0).id, null);
		} else {

			Event currentEvent = EventManager.getInstance().getCurrentEvent();
			boolean isManualEvent = EventManager.getInstance().isManualEventSelected();
			boolean shouldSelectEvent = currentEvent == null || (!allowManualActivity && isManualEvent);

			if (!shouldSelectEvent) {
				// We have a current event so show this based on the store status
				if (!ExpressStoreDataManager.getInstance().isStoreAvailable())
					return ExpressNoStoreAvailableActivity.getIntent(context);
				else if (!ExpressStoreDataManager.getInstance().isStoreOpen())
					return ExpressStoreClosedActivity.getIntent(context);
				else
					return new Intent(context, ExpressStoreActivity.class);
			} else {
				// No usable current event so show the select event screen which will lead
				// to the right place after choosing the event
				return SelectEventActivity.getIntent(context, false,
						SelectEventActivity.SelectEventDestination.DESTINATION_EXPRESS_PICKUP);
			}
		}
	}

	/**
	 * Matched in onActivityResult, where a RESULT_OK from checkout closes this screen.
	 */
	public static final int REQUEST_CODE_CHECKOUT = 1020;
	private ShoppingCart cart;
	private ExpressOrderAdapter adapter;
	/**
	 * Fixed to the US locale, so totals show as dollar amounts whatever the device locale; for
	 * example, 7.5 formats as $7.50.
	 */
	private NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US);

	/**
	 * Null means no filter. It is set only from the filter dialog when a real category is picked,
	 * not position 0. The adapter's own selected category is the label shown and can be the
	 * all-items text while this field stays null.
	 */
	private String selectedCategory;
	private ActivityExpressStoreBinding binding;
	private int enabledColor;
	private int disabledColor;

	// Updating the store
	private final Runnable refreshStoreRunnable = new Runnable() {
		@Override
		public void run() {
			loadStoreData();
			handler.postDelayed(this, Constants.STORE_REFRESH_INTERVAL);
		}
	};

	@Override
	protected boolean canShowPopups() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_express_store);
		setTitle("Express Pickup");

		cart = ExpressStoreDataManager.getInstance().getCart();

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// On each quantity change the listener updates the footer. When an alcohol product is set
		// above zero and the age prompt has not yet been accepted, it also asks for age
		// certification.
		adapter = new ExpressOrderAdapter(this, cart, true, new ExpressOrderAdapter.ExpressOrderListener() {
			@Override
			public void onQuantityChanged(Product product, int quantity) {
				ExpressStoreActivity.this.refreshTotals();
				if (product.alcohol && quantity > 0 && !EventManager.getInstance().isHasOver21DialogBeenAccepted()) {
					showOver21Dialog(product);
				}
			}

			@Override
			public void onCategoryFilterClicked() {
				showCategoryFilter();
			}
		});
		binding.recyclerView.setAdapter(adapter);
		// Only sets the label the adapter shows; selectedCategory stays null, so refreshUi starts
		// with an unfiltered list.
		adapter.setSelectedCategory(AppStringManager.INSTANCE.getString("inseat.filter.all.items"));

		binding.footerView.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.apply.rewards"));
		binding.footerView.checkoutNoRewardsButton.setText(AppStringManager.INSTANCE.getString("inseat.menu.order.details.checkout"));
		binding.emptyView.setStatusImage(R.drawable.empty_state_in_seat, 211);
		binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString(R.string.no_products_available));
		binding.footerView.checkoutButton.textView.setText(AppStringManager.INSTANCE.getString("inseat.menu.order.details.checkout"));

		String rewardsIcon = FanEngine.getFanEngineImages().getRewardsIconUrl();
		if (rewardsIcon != null)
			ImageHelper.loadImage(this, rewardsIcon, binding.footerView.rewardsIconImageView);

		// Both checkout buttons share one handler, and refreshTotals decides which of the two is
		// visible.
		binding.footerView.checkoutButton.buttonView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) { handleCheckoutClicked(); }
		});
		binding.footerView.checkoutNoRewardsButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) { handleCheckoutClicked(); }
		});
		binding.footerView.rewardsApplyTextView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) { handleApplyClicked(); }
		});

		enabledColor = getColor2(R.color.gray_1E1E1E);
		disabledColor = getColor2(R.color.gray_B5B5B5);
	}

	@Override
	protected void onResume() {
		super.onResume();

		Event event = EventManager.getInstance().getCurrentEvent();
		// Without a current event there is no store to show, so the screen leaves before the
		// refresh loop is started.
		if (event == null) {
			showToast(AppStringManager.INSTANCE.getString(R.string.must_be_at_event));
			finish();
			return;
		}

		adapter.setEventName(event.name);
		// Uses post rather than postDelayed so the first store request goes out right away; the
		// runnable then schedules the later ones itself.
		handler.post(refreshStoreRunnable);

		Team team = DataManager.getInstance().getTeam();
		// The balance request is keyed by team id, so it is only made for a logged-in user when a
		// team is loaded.
		if (UserManager.getInstance().isLoggedIn() && team != null)
			NetworkManager.getUserService().getBalance(team.id);

		refreshUi();
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(refreshStoreRunnable);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_CODE_CHECKOUT) {
			if (resultCode == Activity.RESULT_OK) {
				finish();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		getMenuInflater().inflate(R.menu.menu_in_seat_ordering, menu);
		MenuItem item = menu.findItem(R.id.action_menu);
		item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				showOverflowMenu();
				return true;
			}
		});

		return true;
	}

	@Override
	protected void refreshUi() {
		super.refreshUi();

		// Re-checks the store state on every refresh. If the store has become unavailable or
		// closed, the matching screen replaces this one and nothing below runs.
		Intent intent = null;
		if (!ExpressStoreDataManager.getInstance().isStoreAvailable())
			intent = ExpressNoStoreAvailableActivity.getIntent(this);
		else if (!ExpressStoreDataManager.getInstance().isStoreOpen())
			intent = ExpressStoreClosedActivity.getIntent(this);

		if (intent != null) {
			startActivity(intent);
			finish();
			return;
		}

		List<Product> products = ExpressStoreDataManager.getInstance().getAvailableProducts();
		// Filters by category name, ignoring case, and removes products with no category whenever
		// a filter is active. With selectedCategory "drinks", a product in "Drinks" stays and one
		// in "Snacks" is removed.
		if (selectedCategory != null) {
			Iterator<Product> iterator = products.iterator();
			while (iterator.hasNext()) {
				Product product = iterator.next();
				if (product.category == null || !StringUtils.equalsIgnoreCase(selectedCategory, product.category.name))
					iterator.remove();
			}
		}
		adapter.setProducts(products);
		// Visibility follows the adapter's content after filtering, so a filter that matches
		// nothing also shows the empty view.
		boolean isEmpty = adapter.isEmpty();
		binding.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
		binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

		refreshTotals();

		// Remove any invalid products
		List<String> invalidProducts = cart.getInvalidProducts();
		// Runs after the list and totals are set. The invalid names are joined with commas into
		// one snackbar message, and then the invalid entries are removed from the cart.
		if (invalidProducts != null && invalidProducts.size() > 0) {
			String message = TextUtils.join(",", invalidProducts);
			showSnackbar(getString(R.string.products_unavailable, message), true);
			cart.removeInvalidProducts();
		}
	}

	/**
	 * The shown total is the cart price minus applied rewards; a 12.50 cart with 5.00 of rewards
	 * applied shows $7.50. The rewards controls and the rewards checkout button appear only for a
	 * logged-in user at a store whose allowsCoins is set; otherwise the plain checkout button is
	 * shown instead.
	 */
	private void refreshTotals() {
		double total = cart.getTotalPrice();
		double rewardsApplied = cart.getRewardsApplied();
		double userBalance = UserManager.getInstance().getRewardsBalance();
		int totalCount = cart.getTotalQuantity();
		Store store = ExpressStoreDataManager.getInstance().getStore();
		boolean isRewardsEnabled = UserManager.getInstance().isLoggedIn() && store != null && store.allowsCoins;
		int buttonVisibility = isRewardsEnabled ? View.VISIBLE : View.GONE;

		// Show/Hide rewards layout based on if user is logged in and store supports using rewards
		binding.footerView.rewardsLayout.setVisibility(buttonVisibility);

		// Update total price
		binding.footerView.totalPriceTextView.setText(currencyFormatter.format(total - rewardsApplied));
		binding.footerView.totalCountTextView.setText(String.valueOf(totalCount));

		// With rewards applied, the footer shows the applied amount with a leading minus and
		// offers undo. Otherwise it shows the user's balance and offers apply, which is why the
		// label is reset on both branches.
		if (rewardsApplied > 0) {
			binding.footerView.rewardsBalanceTextView.setText('-' + Utils.getFormattedRewardsBalance(rewardsApplied));
			binding.footerView.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.undo.rewards"));
		} else {
			binding.footerView.rewardsBalanceTextView.setText(Utils.getFormattedRewardsBalance(userBalance));
			binding.footerView.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.apply.rewards"));
		}

		// If we have anything in the shopping cart, then allow them to checkout
		boolean enabled = totalCount > 0;

		// Set checkout button enabled state
		binding.footerView.checkoutNoRewardsButton.setEnabled(enabled);
		binding.footerView.checkoutButton.buttonView.setEnabled(enabled);

		// Show only one of the checkout buttons depending if rewards are enabled
		binding.footerView.checkoutNoRewardsButton.setVisibility(isRewardsEnabled ? View.GONE : View.VISIBLE);
		binding.footerView.checkoutButton.buttonView.setVisibility(isRewardsEnabled ? View.VISIBLE : View.GONE);
	}

	/**
	 * Builds the filter choices from every available product's category name. The TreeSet drops
	 * duplicates and sorts the names, and the all-items label is inserted at index 0. Products in
	 * Snacks, Drinks and Snacks give the all-items label, Drinks, Snacks.
	 */
	private void showCategoryFilter() {
		// Add product categories to set (removing duplicates)
		List<Product> availableProducts = ExpressStoreDataManager.getInstance().getAvailableProducts();
		Set<String> categoriesSet = new TreeSet<>();
		for (Product product : availableProducts) {
			if (product.category != null && product.category.name != null)
				categoriesSet.add(product.category.name);
		}

		// Setup categories
		// Convert set back to array to fill into dialog and select already selected category
		String[] categories = categoriesSet.toArray(new String[categoriesSet.size()]);
		categories = ArrayUtils.add(categories, 0, AppStringManager.INSTANCE.getString("inseat.filter.all.items"));

		// Determine selected category
		String selected = adapter.getSelectedCategory();
		// ArrayUtils.indexOf gives -1 when the adapter's current label is not among the choices.
		int selectedPosition = ArrayUtils.indexOf(categories, selected);

		// Launch dialog with selected categories
		UiUtils.showFilterDialog(this, AppStringManager.INSTANCE.getString("inseat.filter.modal.title"), categories, selectedPosition,
			new UiUtils.FilterSelectionListener() {
				@Override
				public void onChoiceSelected(String category, int position) {
					adapter.setSelectedCategory(category);

					// Position 0 is the all-items entry, so choosing it clears the filter; any
					// other choice makes refreshUi filter by that name.
					if (position == 0) selectedCategory = null;
					else selectedCategory = category;

					refreshUi();
				}
			});
	}

	/**
	 * Toggles rewards on the shared cart; refreshUi then recomputes the footer through
	 * refreshTotals.
	 */
	private void handleApplyClicked() {
		// Toggle the rewards
		cart.setRewardsApplied(!cart.isRewardsApplied());
		refreshUi();
	}

	private void handleCheckoutClicked() {
		// Guards against an empty cart, which the disabled buttons from refreshTotals also cover.
		// Checkout is started for a result so that a completed order can close this screen.
		if (cart.getTotalQuantity() == 0) {
			showSnackbar(R.string.order_select_product, true);
			return;
		}

		Intent intent = ExpressPickupCheckoutActivity.getIntent(this);
		startActivityForResult(intent, REQUEST_CODE_CHECKOUT);
	}

	/**
	 * When the dialog is dismissed, its isAccepted flag decides the outcome. Acceptance is stored
	 * in EventManager, so later alcohol additions skip the prompt. Refusal passes the product back
	 * to the cart with quantity 0 and redraws the list and the totals.
	 */
	private void showOver21Dialog(final Product product) {
		final CertifyAgeDialog dialog = new CertifyAgeDialog(this);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				boolean isAccepted = dialog.isAccepted;
				log.debug("onDismiss: isAccepted:{}", isAccepted);

				if (isAccepted) {
					EventManager.getInstance().setHasOver21DialogBeenAccepted(true);
				} else {
					// User did not accept age requirement so revert amounts back
					cart.addProduct(product, 0);
					adapter.notifyDataSetChanged();
					refreshTotals();
				}
			}
		});
		dialog.show();

		Window window = dialog.getWindow();
		if (window != null) {
			// Widens the dialog to full width; this is set after show() so it applies to the
			// created window.
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}
	}

	private void loadStoreData() {
		// Reload store to get updated product data
		String storeId = ExpressStoreDataManager.getInstance().getStoreId();
		// Without a store id there is nothing to request. onStoreFetched refreshes the screen when
		// a StoreFetched event is posted.
		if (storeId != null) {
			NetworkManager.getStoreService().getStore(storeId, StoreType.EXPRESS);
		}
	}

	///// OVERFLOW MENU /////
	private AlertDialog overflowMenu;

	/**
	 * Builds a custom dropdown dialog. Any previous menu is dismissed first, so only one is held
	 * in overflowMenu. The window is then made transparent, anchored top-start at the toolbar
	 * height less 60 px, and stretched to screen width. Tapping the content view or touching the
	 * window's decor view dismisses it.
	 */
	private void showOverflowMenu() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

		View view = getLayoutInflater().inflate(R.layout.overflow_menu_layout, null, false);
		dialogBuilder.setView(view);

		LinearLayout menuOptionsLayout = view.findViewById(R.id.navLayout);

		menuOptionsLayout.removeAllViews();
		addMenuOption(menuOptionsLayout, OverflowMenuOptions.OPTION_TRANSACTION_HISTORY);

		dismissOverflowMenu();

		overflowMenu = dialogBuilder.create();

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissOverflowMenu();
			}
		});

		overflowMenu.requestWindowFeature(Window.FEATURE_NO_TITLE);
		overflowMenu.setCanceledOnTouchOutside(true);
		overflowMenu.show();

		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.copyFrom(overflowMenu.getWindow().getAttributes());
		overflowMenu.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		params.gravity = Gravity.START | Gravity.TOP;
		params.y = toolbar.getHeight() - 60;
		params.width = UiUtils.getScreenWidth(this);
		overflowMenu.getWindow().setAttributes(params);

		overflowMenu.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dismissOverflowMenu();
				return false;
			}
		});
	}

	/**
	 * Inflates one row and fills it from the option. An imageResource of 0 hides the icon, and an
	 * empty string leaves the layout's default text. A click on the row goes through
	 * handleOptionClick, which closes the menu before acting.
	 */
	private void addMenuOption(LinearLayout menuOptions, final OverflowMenuOptions option) {
		View menuView = getLayoutInflater().inflate(R.layout.overflow_menu_item, null, true);
		View rootLinearLayout = menuView.findViewById(R.id.rootLinearLayout);
		ImageView iconImageView = menuView.findViewById(R.id.iconImageView);
		TextView itemTextView = menuView.findViewById(R.id.itemTextView);

		int imageResource = 0;
		String str = "";

		switch (option) {
			case OPTION_TRANSACTION_HISTORY:
				imageResource = R.drawable.overflow_transactions;
				str = AppStringManager.INSTANCE.getString("transactions.title");
				break;
		}

		iconImageView.setVisibility(imageResource > 0 ? View.VISIBLE : View.GONE);
		if (imageResource > 0)
			iconImageView.setImageResource(imageResource);

		if (str.length() > 0)
			itemTextView.setText(str);

		rootLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleOptionClick(option);
			}
		});

		menuOptions.addView(menuView);
	}

	private enum OverflowMenuOptions {
		OPTION_TRANSACTION_HISTORY
	}

	/**
	 * The field is cleared only when a showing dialog is dismissed, so calling this with no menu
	 * open changes nothing.
	 */
	private void dismissOverflowMenu() {
		if (overflowMenu != null && overflowMenu.isShowing()) {
			overflowMenu.dismiss();
			overflowMenu = null;
		}
	}

	private void handleOptionClick(OverflowMenuOptions option) {
		dismissOverflowMenu();

		switch (option) {
			case OPTION_TRANSACTION_HISTORY:
				showTransactionHistoryScreen();
				break;

			default:
				// Unknown option
				log.warn("handleOptionClick: {}", option);
				break;
		}
	}

	private void showTransactionHistoryScreen() {
		Intent intent = new Intent(this, TransactionActivity.class);
		showScreen(intent);
	}

	private void showScreen(Intent intent) {
		// CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target in the task
		// and removes the activities above it, instead of stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * When the store list arrives and an express store id is known, that specific store is
	 * requested. Otherwise refreshUi runs, which can redirect to the no-store or closed screen.
	 */
	@Subscribe
	public void onStoresFetched(StoresEvent.StoresFetched event) {
		if (ExpressStoreDataManager.getInstance().getStoreId() != null)
			loadStoreData();
		else
			refreshUi();
	}

	@Subscribe
	public void onStoreFetched(StoresEvent.StoreFetched event) {
		refreshUi();
	}

	@Override
	protected String getAnalyticsKey() {
		return "Express Pickup";
	}
}
