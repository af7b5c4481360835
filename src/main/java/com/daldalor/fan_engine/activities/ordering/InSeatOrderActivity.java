/*
 * Runs the in-seat ordering screen. The static getIntent decides whether to open it or another
 * screen, based on open orders, the current event and the store state. refreshUi is the central
 * redraw. It runs on resume, after seat selection, after filter and rewards changes and on store
 * bus events, and it leaves for the no-store or closed screen when the store state calls for it.
 * While resumed, a self-reposting runnable keeps asking the network for the store, and each
 * StoreFetched event redraws the screen. The cart comes from InSeatStoreDataManager and is shared
 * with the adapter, so quantity edits, rewards and invalid-product cleanup all act on that one
 * object.
 */
package com.daldalor.fan_engine.activities.ordering;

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
import android.view.ViewGroup;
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
import com.daldalor.fan_engine.adapters.InSeatOrderAdapter;
import com.daldalor.fan_engine.api.events.StoresEvent;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.order.OpenOrder;
import com.daldalor.fan_engine.api.models.order.Product;
import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.api.models.order.StoreType;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.databinding.ActivityInSeatOrderingBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.InSeatStoreDataManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.models.ShoppingCart;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.fan_engine.views.CertifyAgeDialog;
import com.squareup.otto.Subscribe;

import java.io.File;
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

public class InSeatOrderActivity extends BaseActivity {

    /**
     * Checkout result code; onActivityResult finishes this screen when checkout returns RESULT_OK.
     */
    public static final int REQUEST_CODE_CHECKOUT = 1020;
    /**
     * Seat selection result code; RESULT_OK triggers refreshUi, which reads the saved seat
     * preferences again.
     */
    private static final int REQUEST_CODE_SELECT_SEAT = 1019;
    private ActivityInSeatOrderingBinding binding;
    /**
     * Taken from InSeatStoreDataManager in onCreate and handed to the adapter, so the adapter's
     * quantity edits and this class's rewards toggles change the same cart.
     */
    private ShoppingCart cart;
    /**
     * Value each seat part defaults to when no preference is saved; setSeatText treats exactly
     * this string as "not chosen".
     */
    public static final String DEFAULT_SEAT_VALUE = "0";
    private static final Logger log = LoggerFactory.getLogger(InSeatOrderActivity.class);
    private InSeatOrderAdapter adapter;
    /**
     * Null means no filter. Otherwise refreshUi keeps only products whose category name matches
     * it, ignoring case.
     */
    private String selectedCategory;
    private NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US);
    /**
     * Recomputed in refreshUi: true only when section, row and seat all differ from
     * DEFAULT_SEAT_VALUE. It gates checkout and the automatic seat prompt.
     */
    private boolean isSeatsSelected;
    private int enabledColor;
    private int disabledColor;
    /**
     * Keeps the automatic seat prompt to one showing per activity instance; only the debug reset
     * clears it.
     */
    private boolean isSeatsSelectPromptShown;

    /**
     * Currently built overflow dialog, or null after dismissOverflowMenu has closed it.
     */
    private AlertDialog overflowMenu;

    // Reloads the store every 30 seconds while the screen is resumed
    private final Runnable refreshStoreRunnable = new Runnable() {
        @Override
        public void run() {
            // The fetched store arrives later through the bus and is handled by onStoreFetched.
            loadStoreData();

            // Reposting itself keeps the cycle going until onPause removes the callback; onResume
            // posts it with no delay, so the first load is immediate.
            handler.postDelayed(this, Constants.STORE_REFRESH_INTERVAL);
        }
    };


    /**
     * Routing order matters: an open order wins over everything, even a missing event. Next come
     * event selection, store availability and store opening hours. With force false and a manually
     * chosen event, the user is sent to SelectEventActivity; force true skips that step when an
     * event exists.
     */
    public static Intent getIntent(Context context, boolean force) {
        if (InSeatStoreDataManager.getInstance().hasOpenOrders()) {
            ArrayList<OpenOrder> openOrders = InSeatStoreDataManager.getInstance().getOpenOrders();
            log.debug("getIntent: open orders: {}", GsonFactory.toJson(openOrders));
            // Goes to the status screen of the first open order in the list.
            return InSeatOrderStatusActivity.getIntent(context, openOrders.get(0).id, null);
        }
        Event event = EventManager.getInstance().getCurrentEvent();
        boolean manualSelection = EventManager.getInstance().isManualEventSelected();
        if (event == null || (!force && manualSelection)) {
            return SelectEventActivity.getIntent(context, false, SelectEventActivity.SelectEventDestination.DESTINATION_IN_SEAT_ORDER);
        }
        if (!InSeatStoreDataManager.getInstance().isStoreAvailable()) {
            return InSeatNoStoreAvailableActivity.getIntent(context);
        }
        if (!InSeatStoreDataManager.getInstance().isStoreOpen()) {
            return InSeatStoreClosedActivity.getIntent(context);
        }
        return new Intent(context, InSeatOrderActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_in_seat_ordering);

        setTitle(AppStringManager.INSTANCE.getString("inseat.store.title"));

        // Cart must be set before the adapter is built, because the adapter receives it.
        cart = InSeatStoreDataManager.getInstance().getCart();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InSeatOrderAdapter(this, cart, true, new InSeatOrderAdapter.InSeatOrderListener() {
            @Override
            public void onQuantityChanged(Product product, int quantity) {
                // Totals update before any dialog, so the footer reflects the new quantity even if
                // the age dialog later resets it.
                refreshTotals();
                // Alcohol with a positive quantity and no prior acceptance opens the age dialog.
                // The return defers the seat prompt to the dialog's acceptance path.
                if (product.alcohol && quantity > 0 && !EventManager.getInstance().isHasOver21DialogBeenAccepted()) {
                    showOver21Dialog(product);
                    return;
                }
                // First item added without a saved seat opens seat selection once.
                if (!isSeatsSelected && !isSeatsSelectPromptShown) {
                    showChangeSeatDialog();
                    isSeatsSelectPromptShown = true;
                }
            }

            @Override
            public void onCategoryFilterClicked() {
                showCategoryFilter();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // The adapter shows the "all items" label while selectedCategory stays null; this matches
        // position 0 in the filter dialog.
        adapter.setSelectedCategory(AppStringManager.INSTANCE.getString("inseat.filter.all.items"));
        binding.footerView.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.apply.rewards"));
        binding.footerView.checkoutNoRewardsButton.setText(AppStringManager.INSTANCE.getString("inseat.menu.order.details.checkout"));
        binding.emptyView.setStatusImage(R.drawable.empty_state_in_seat, 211.0F);
        binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString(R.string.no_products_available));
        binding.footerView.checkoutButton.textView.setText(AppStringManager.INSTANCE.getString("inseat.menu.order.details.checkout"));

        String rewardsIcon = FanEngine.getFanEngineImages().getRewardsIconUrl();
        if (rewardsIcon != null) {
            ImageHelper.loadImage(this, rewardsIcon, binding.footerView.rewardsIconImageView);
        }

        binding.footerView.checkoutButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCheckoutClicked();
            }
        });

        binding.footerView.checkoutNoRewardsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCheckoutClicked();
            }
        });

        binding.footerView.seatLayout.changeSeatTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeSeatDialog();
            }
        });

        binding.footerView.rewardsApplyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleApplyClicked();
            }
        });

        // Debug builds only: a long press on change-seat clears the three saved seat preferences,
        // re-arms the seat prompt and redraws, which greys the seat fields again.
        if (Utils.isDebugMode()) {
            binding.footerView.seatLayout.changeSeatTextView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showYesNoAlert("DEBUG OPTION", "Reset Seat Selection?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(which == DialogInterface.BUTTON_POSITIVE){
                                PreferenceUtils.removePreference("PREF_SAVED_SEAT_SECTION");
                                PreferenceUtils.removePreference("PREF_SAVED_SEAT_ROW");
                                PreferenceUtils.removePreference("PREF_SAVED_SEAT_SEAT");
                                isSeatsSelectPromptShown = false;
                                refreshUi();
                            }
                        }
                    });
                    // Returning true consumes the long click, so the normal click does not fire.
                    return true;
                }
            });
        }

        // setSeatText uses these colours, so they must exist before onResume calls refreshUi.
        enabledColor = getColor2(R.color.gray_1E1E1E);
        disabledColor = getColor2(R.color.gray_B5B5B5);
    }

    @Override
    protected boolean canShowPopups() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a current event the screen cannot order. Returning early keeps the refresh cycle
        // from starting on a finishing activity.
        Event event = EventManager.getInstance().getCurrentEvent();
        if (event == null) {
            showToast(AppStringManager.INSTANCE.getString(R.string.must_be_at_event));
            finish();
            return;
        }
        adapter.setEventName(event.name);
        // Starts the store refresh cycle that onPause stops.
        handler.post(refreshStoreRunnable);

        Team team = DataManager.getInstance().getTeam();
        // The balance is only requested for a logged-in user with a known team.
        if (UserManager.getInstance().isLoggedIn() && team != null) {
            NetworkManager.getUserService().getBalance(team.id);
        }
        // refreshUi enables change-seat only once the chart file exists. A call made right after
        // this may still see it missing, and later refreshes pick it up.
        InSeatStoreDataManager.getInstance().downloadSeatingChart(this);

        refreshUi();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without this removal the runnable would keep reposting itself and fetching the store
        // while the screen is hidden.
        handler.removeCallbacks(refreshStoreRunnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case REQUEST_CODE_SELECT_SEAT:
                if (resultCode == RESULT_OK) {
                    refreshUi();
                }
                break;

            case REQUEST_CODE_CHECKOUT:
                if (resultCode == RESULT_OK) {
                    // A completed checkout closes the ordering screen as well.
                    finish();
                }
                break;
        }
    }

    @Override
    protected String getAnalyticsKey() {
        return "In seat";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_in_seat_ordering, menu);
        menu.findItem(R.id.action_menu).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true marks the menu click as handled here.
                showOverflowMenu();
                return true;
            }
        });
        return true;
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        Intent intent = null;
        // Same store checks as getIntent, so a store that closes or vanishes during a refresh
        // cycle moves the user off this screen.
        if (!InSeatStoreDataManager.getInstance().isStoreAvailable()) {
            intent = InSeatNoStoreAvailableActivity.getIntent(this);
        } else if (!InSeatStoreDataManager.getInstance().isStoreOpen()) {
            intent = InSeatStoreClosedActivity.getIntent(this);
        }

        if (intent != null) {
            startActivity(intent);
            finish();
        } else {
            List<Product> products = InSeatStoreDataManager.getInstance().getAvailableProducts();

            // Products are removed from the returned list in place. When a filter is active,
            // products without a category are always dropped.
            if (selectedCategory != null) {
                Iterator<Product> iter = products.iterator();
                Product p;
                while (iter.hasNext()) {
                    p = iter.next();
                    if (p.category == null || !StringUtils.equalsIgnoreCase(selectedCategory, p.category.name)) {
                        iter.remove();
                    }
                }
            }
            // Emptiness is read from the adapter after setting products, so the empty state
            // reflects the filtered list.
            adapter.setProducts(products);

            boolean isEmpty = adapter.isEmpty();

            binding.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

            // Any part never saved reads as "0" and counts as unselected.
            String section = PreferenceUtils.getPreferenceStr("PREF_SAVED_SEAT_SECTION", DEFAULT_SEAT_VALUE);
            String row = PreferenceUtils.getPreferenceStr("PREF_SAVED_SEAT_ROW", DEFAULT_SEAT_VALUE);
            String seat = PreferenceUtils.getPreferenceStr("PREF_SAVED_SEAT_SEAT", DEFAULT_SEAT_VALUE);

            boolean sectionSelected = setSeatText(section, binding.footerView.seatLayout.sectionTextView);
            boolean rowSelected = setSeatText(row, binding.footerView.seatLayout.rowTextView);
            boolean seatSelected = setSeatText(seat, binding.footerView.seatLayout.seatTextView);
            // All three parts must be chosen; for example section "112", row "0", seat "4" gives
            // false.
            isSeatsSelected = sectionSelected && rowSelected && seatSelected;

            binding.footerView.seatLayout.changeSeatTextView.setText(isSeatsSelected ? AppStringManager.INSTANCE.getString("inseat.seat.select.seat.change.button") : AppStringManager.INSTANCE.getString("inseat.seat.select.seat.button"));

            File seatingChartFile = InSeatStoreDataManager.getInstance().getSeatingChart(this);
            // Seat selection stays disabled until the seating chart file is on disk.
            binding.footerView.seatLayout.changeSeatTextView.setEnabled(seatingChartFile.exists());

            refreshTotals();

            // Invalid products are reported once and then removed from the cart. For example,
            // ["Nachos","Soda"] becomes "Nachos,Soda" in the snackbar.
            List<String> invalidProducts = cart.getInvalidProducts();
            if (invalidProducts != null && invalidProducts.size() > 0) {
                String invalidProductsText = TextUtils.join(",", invalidProducts);
                showSnackbar(getString(R.string.products_unavailable, invalidProductsText), true);
                cart.removeInvalidProducts();
            }
        }
    }

    /**
     * Returns whether value is a real choice. For example, "0" is drawn in the disabled colour and
     * returns false, while "12" uses the enabled colour and returns true.
     */
    private boolean setSeatText(String value, TextView textView) {
        textView.setText(value);
        boolean enabled = !StringUtils.equals(value, DEFAULT_SEAT_VALUE);
        textView.setTextColor(enabled ? enabledColor : disabledColor);
        return enabled;
    }

    /**
     * Redraws the footer from the cart and the user's rewards balance without reloading products,
     * so it is cheap enough to run on every quantity change.
     */
    private void refreshTotals() {
        double subtotal = cart.getTotalPrice();
        double rewardsApplied = cart.getRewardsApplied();
        double rewardsBalance = UserManager.getInstance().getRewardsBalance();
        int quantity = cart.getTotalQuantity();

        Store store = InSeatStoreDataManager.getInstance().getStore();
        // The rewards row and rewards checkout button appear only for a logged-in user and a store
        // that allows coins.
        boolean hasRewards = UserManager.getInstance().isLoggedIn() && store != null && store.allowsCoins;

        binding.footerView.rewardsLayout.setVisibility(hasRewards ? View.VISIBLE : View.GONE);

        // The shown total is the subtotal minus applied rewards; subtotal 12.50 with 2.00 applied
        // shows "$10.50" in US currency format.
        binding.footerView.totalPriceTextView.setText(currencyFormatter.format(subtotal - rewardsApplied));

        binding.footerView.totalCountTextView.setText(String.valueOf(quantity));
        // With rewards applied, the balance line shows the applied amount as a negative and the
        // button offers undo. Otherwise it shows the available balance and offers apply.
        if (rewardsApplied > 0) {
            binding.footerView.rewardsBalanceTextView.setText("-" + Utils.getFormattedRewardsBalance(rewardsApplied));
            binding.footerView.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.undo.rewards"));
        } else {
            binding.footerView.rewardsBalanceTextView.setText(Utils.getFormattedRewardsBalance(rewardsBalance));
            binding.footerView.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.apply.rewards"));
        }

        // Both checkout buttons share one enable rule, but only one of them is visible depending
        // on hasRewards.
        boolean enabled = isSeatsSelected && quantity > 0;
        binding.footerView.checkoutNoRewardsButton.setEnabled(enabled);
        binding.footerView.checkoutButton.buttonView.setEnabled(enabled);

        binding.footerView.checkoutNoRewardsButton.setVisibility(hasRewards ? View.GONE : View.VISIBLE);
        binding.footerView.checkoutButton.buttonView.setVisibility(hasRewards ? View.VISIBLE : View.GONE);
    }

    /**
     * Filter choices are the distinct category names, sorted by TreeSet in natural string order,
     * with "all items" inserted at index 0. Categories Snacks, Beer, Snacks give [all items, Beer,
     * Snacks].
     */
    private void showCategoryFilter() {
        List<Product> products = InSeatStoreDataManager.getInstance().getAvailableProducts();

        Set<String> filterSet = new TreeSet<>();
        for (Product p : products) {
            if (p.category != null && p.category.name != null) {
                filterSet.add(p.category.name);
            }
        }
        String[] filterArray = new String[filterSet.size()];
        filterArray = filterSet.toArray(filterArray);
        filterArray = ArrayUtils.add(filterArray, 0, AppStringManager.INSTANCE.getString("inseat.filter.all.items"));

        // Preselects the adapter's current category; indexOf returns -1 if it is not among the
        // choices.
        int index = ArrayUtils.indexOf(filterArray, adapter.getSelectedCategory());

        UiUtils.showFilterDialog(this, AppStringManager.INSTANCE.getString("inseat.filter.modal.title"), filterArray, index, new UiUtils.FilterSelectionListener() {
            @Override
            public void onChoiceSelected(String choice, int position) {
                adapter.setSelectedCategory(choice);
                // Position 0 is the inserted "all items" entry, so it clears the filter by setting
                // null.
                if (position == 0) {
                    selectedCategory = null;
                } else {
                    selectedCategory = choice;
                }
                refreshUi();
            }
        });
    }

    /**
     * Flips the cart's rewards flag; refreshUi then redraws the totals and the apply/undo label.
     */
    private void handleApplyClicked() {
        cart.setRewardsApplied(!cart.isRewardsApplied());
        refreshUi();
    }

    private void showChangeSeatDialog() {
        startActivityForResult(InSeatSelectionActivity.getIntent(this), REQUEST_CODE_SELECT_SEAT);
    }

    /**
     * The seat check comes first, so with no seat and an empty cart the user sees the seat
     * message.
     */
    private void handleCheckoutClicked() {
        if (!isSeatsSelected) {
            showSnackbar(AppStringManager.INSTANCE.getString("inseat.seat.selection.mainTitle"), true);
            return;
        } else if (cart.getTotalQuantity() == 0) {
            showSnackbar(R.string.order_select_product, true);
            return;
        }

        startActivityForResult(InSeatOrderCheckoutActivity.getIntent(this), REQUEST_CODE_CHECKOUT);
    }

    /**
     * Reads the outcome from the dialog's isAccepted field when it closes. Acceptance is stored in
     * EventManager, so the dialog is not shown again once that flag is set, and the deferred seat
     * prompt is offered. Declining calls addProduct with quantity 0 for that product and redraws
     * the list and totals.
     */
    private void showOver21Dialog(final Product product) {
        final CertifyAgeDialog certifyAgeDialog = new CertifyAgeDialog(this);
        certifyAgeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                boolean isAccepted = certifyAgeDialog.isAccepted;
                log.debug("onDismiss: isAccepted:{}", isAccepted);
                if (isAccepted) {
                    EventManager.getInstance().setHasOver21DialogBeenAccepted(true);
                    if (!isSeatsSelected && !isSeatsSelectPromptShown) {
                        showChangeSeatDialog();
                        isSeatsSelectPromptShown = true;
                    }
                } else {
                    cart.addProduct(product, 0);
                    adapter.notifyDataSetChanged();
                    refreshTotals();
                }
            }
        });

        // The window layout is set after show(), making the dialog full width with height that
        // wraps its content.
        certifyAgeDialog.show();
        Window window = certifyAgeDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    /**
     * Nothing is fetched until a store id is known; the result comes back as a StoreFetched bus
     * event.
     */
    private void loadStoreData() {
        String storeId = InSeatStoreDataManager.getInstance().getStoreId();
        if (storeId != null) {
            NetworkManager.getStoreService().getStore(storeId, StoreType.IN_SEAT);
        }
    }

    /**
     * Entries offered in the overflow dialog; addMenuOption maps each one to an icon and a label.
     */
    private enum OverflowMenuOptions {
        OPTION_TRANSACTION_HISTORY;
    }

    /**
     * Builds a new dialog on every open and dismisses any previous one before replacing the
     * reference. It is placed top-start, shifted down by the toolbar height minus a fixed offset,
     * with screen width and a transparent background. A touch on its decor view dismisses it, and
     * returning false lets the touch continue to its target.
     */
    private void showOverflowMenu() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.overflow_menu_layout, null, false);

        alertBuilder.setView(dialogView);

        LinearLayout navLayout = dialogView.findViewById(R.id.navLayout);
        navLayout.removeAllViews();

        addMenuOption(navLayout, OverflowMenuOptions.OPTION_TRANSACTION_HISTORY);
        dismissOverflowMenu();

        overflowMenu = alertBuilder.create();
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOverflowMenu();
            }
        });

        overflowMenu.requestWindowFeature(Window.FEATURE_NO_TITLE);
        overflowMenu.setCanceledOnTouchOutside(true);

        overflowMenu.show();
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(overflowMenu.getWindow().getAttributes());
        overflowMenu.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        wlp.gravity = Gravity.TOP | Gravity.START;
        wlp.y = toolbar.getHeight() - 60;
        wlp.width = UiUtils.getScreenWidth(this);
        overflowMenu.getWindow().setAttributes(wlp);

        overflowMenu.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismissOverflowMenu();
                return false;
            }
        });
    }

    /**
     * Inflates one row, fills its icon and text from the option, and routes clicks to
     * handleOptionClick.
     */
    private void addMenuOption(final LinearLayout navLayout, final OverflowMenuOptions option) {
        View customView = getLayoutInflater().inflate(R.layout.overflow_menu_item, null, true);
        View rootLayout = customView.findViewById(R.id.rootLinearLayout);

        ImageView iconImageView = (ImageView) customView.findViewById(R.id.iconImageView);
        TextView itemTextView = (TextView) customView.findViewById(R.id.itemTextView);

        int imageResId = 0;
        String itemText = "";
        switch (option) {
            case OPTION_TRANSACTION_HISTORY:
                imageResId = R.drawable.overflow_transactions;
                itemText = AppStringManager.INSTANCE.getString("transactions.title");
                break;
        }
        // A resource id of 0 means the option has no icon, so the image view is hidden.
        iconImageView.setVisibility(imageResId > 0 ? View.VISIBLE : View.GONE);
        if (imageResId > 0) {
            iconImageView.setImageResource(imageResId);
        }

        // An empty label leaves the layout's own text in place.
        if (itemText.length() > 0) {
            itemTextView.setText(itemText);
        }

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOptionClick(option);
            }
        });

        navLayout.addView(customView);
    }

    /**
     * The reference is nulled only when a showing dialog is dismissed.
     */
    private void dismissOverflowMenu() {
        if (overflowMenu != null && overflowMenu.isShowing()) {
            overflowMenu.dismiss();
            overflowMenu = null;
        }
    }

    /**
     * Closes the menu before acting, so the dialog is not left open over the next screen.
     */
    private void handleOptionClick(OverflowMenuOptions option) {
        dismissOverflowMenu();
        switch (option) {
            case OPTION_TRANSACTION_HISTORY:
                showTransactionHistoryScreen();
                break;
            default:
                log.warn("handleOptionClick: {}", option);
                break;
        }
    }

    private void showTransactionHistoryScreen() {
        showScreen(new Intent(this, TransactionActivity.class));
    }

    private void showScreen(Intent intent) {
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the task and
        // removes the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Once the stores list arrives, a known store id leads to fetching that store. Without one,
     * refreshUi runs, which may redirect to the no-store screen.
     */
    @Subscribe
    public void onStoresFetched(StoresEvent.StoresFetched event) {
        if (InSeatStoreDataManager.getInstance().getStoreId() != null) {
            loadStoreData();
        } else {
            refreshUi();
        }
    }

    /**
     * Each fetched store redraws the screen, including the open and closed checks in refreshUi.
     */
    @Subscribe
    public void onStoreFetched(StoresEvent.StoreFetched event) {
        refreshUi();
    }

}
