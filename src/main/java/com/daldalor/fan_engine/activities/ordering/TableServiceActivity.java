/*
 * Presents a table-service store's menu for the current event, lets the user fill a shared cart,
 * and walks them through a table and name sheet, a confirmation sheet and then checkout. The
 * static getIntent decides which screen opens first. Once the screen is shown, onResume, a
 * repeating refresh runnable and bus events keep reloading the store and calling refreshUi, which
 * redirects away when the store is unavailable or closed and otherwise filters products by
 * category and redraws the list and footer. The cart and store state come from the
 * TableServiceStoreDataManager singleton, so the adapter, the footer totals and checkout all work
 * on the same cart. The table value and name are kept in preferences, so the sheets come prefilled
 * next time.
 */
package com.daldalor.fan_engine.activities.ordering;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.daldalor.fan_engine.adapters.TableServiceOrderAdapter;
import com.daldalor.fan_engine.api.events.StoresEvent;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.order.OpenOrder;
import com.daldalor.fan_engine.api.models.order.Product;
import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.api.models.order.StoreType;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.databinding.ActivityTableServiceBinding;
import com.daldalor.fan_engine.databinding.IncludeTableAndNameSetBinding;
import com.daldalor.fan_engine.databinding.IncludeTableServiceTableSelectionBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.TableServiceStoreDataManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.models.ShoppingCart;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.fan_engine.views.CertifyAgeDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.otto.Subscribe;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TableServiceActivity extends BaseActivity
{
    private static final Logger log = LoggerFactory.getLogger(TableServiceActivity.class);
    /**
     * Request code whose OK result makes onActivityResult redraw the screen through refreshUi.
     */
    private static final int REQUEST_CODE_SELECT_SEAT = 1019;
    /**
     * Request code used when launching checkout; an OK result from it finishes this activity.
     */
    public static final int REQUEST_CODE_CHECKOUT = 1020;
    /**
     * Formats footer totals as US currency whatever the device locale, e.g. 10.5 becomes "$10.50".
     */
    private NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US);

    public static final String DEFAULT_SEAT_VALUE = "0";

    private TableServiceOrderAdapter adapter;
    private ActivityTableServiceBinding binding;

    private boolean isSeatsSelected;
    /**
     * Read and set in onQuantityChanged; once true it stays true for the life of the activity, so
     * that branch is taken at most once.
     */
    private boolean isSeatsSelectPromptShown;
    /**
     * The overflow dialog currently tracked, or null; showOverflowMenu replaces it and
     * dismissOverflowMenu clears it.
     */
    private AlertDialog overflowMenu;
    /**
     * Shared cart from TableServiceStoreDataManager; the adapter is built with this same object,
     * so quantity edits in the list and the totals in refreshTotals see one set of quantities.
     */
    private ShoppingCart cart;
    /**
     * Category name that refreshUi filters products by; null stands for the all-items choice,
     * meaning no filtering.
     */
    private String selectedCategory;
    private int enabledColor;
    private int disabledColor;
    /**
     * Results of the last OK press in the table sheet; both must be true before the confirmation
     * sheet opens.
     */
    private boolean isTableNumberSet = false;
    private boolean isNameSet = false;

    /**
     * Reloads the store now, then again every STORE_REFRESH_INTERVAL. onResume starts the chain and
     * onPause removes it, so at most one chain runs while the screen is visible.
     */
    private final Runnable refreshStoreRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            loadStoreData();
            handler.postDelayed(this, Constants.STORE_REFRESH_INTERVAL);
        }
    };

    /**
     * Picks the entry screen. An existing open order wins and opens the status screen for the
     * first order in the list. Otherwise, with a current event that was not picked manually (or
     * when ignoreManualEvent is true), the store is checked for availability and then for being
     * open before this activity is returned. With no usable event the event picker opens with
     * table service as its destination. Example: event present, manual selection true and
     * ignoreManualEvent false gives the event picker.
     */
    public static Intent getIntent(Context context, boolean ignoreManualEvent)
    {
        if (TableServiceStoreDataManager.getInstance().hasOpenOrders())
        {
            ArrayList<OpenOrder> openOrders = TableServiceStoreDataManager.getInstance().getOpenOrders();

            log.debug("getIntent: open orders: {}", GsonFactory.toJson(openOrders));

            return TableServiceOrderStatusActivity.getIntent(context, openOrders.get(0).id, null);
        }
        Event currentEvent = EventManager.getInstance().getCurrentEvent();
        boolean isManualEventSelected = EventManager.getInstance().isManualEventSelected();
        if (currentEvent != null && (ignoreManualEvent || !isManualEventSelected))
        {
            if (!TableServiceStoreDataManager.getInstance().isStoreAvailable())
            {
                return InSeatNoStoreAvailableActivity.getIntent(context);
            }

            if (!TableServiceStoreDataManager.getInstance().isStoreOpen())
            {
                return TableServiceNoStoreActivity.getIntent(context);
            }

            // all good to go
            return new Intent(context, TableServiceActivity.class);
        }

        // need to present event select first
        return SelectEventActivity.getIntent(context, false, SelectEventActivity.SelectEventDestination.DESTINATION_TABLE_SERVICE);
    }

    /**
     * Inflates the data-bound layout, builds the adapter on the shared cart, sets localized labels
     * and wires the footer buttons. Both checkout buttons lead to the same handler because
     * refreshTotals shows only one of them at a time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_table_service);
        setTitle("Table Service");

        this.cart = TableServiceStoreDataManager.getInstance().getCart();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TableServiceOrderAdapter(this, cart, true, new TableServiceOrderAdapter.TableServiceOrderListener()
        {
            @Override
            public void onQuantityChanged(Product product, int quantity)
            {
                // Totals are refreshed first so the footer shows the new quantity even if the age
                // dialog below later reverts it.
                refreshTotals();

                // The age dialog appears only when an alcoholic product goes above zero and the
                // over-21 check has not yet been accepted; lowering a quantity to zero never
                // triggers it.
                if (product.alcohol && quantity > 0 && !EventManager.getInstance().isHasOver21DialogBeenAccepted())
                {
                    showOver21Dialog(product);
                }
                else if (!isSeatsSelected && !isSeatsSelectPromptShown)
                {
                    isSeatsSelectPromptShown = true;
                }
            }

            @Override
            public void onCategoryFilterClicked()
            {
                showCategoryFilter();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // The adapter starts on the all-items label, matching selectedCategory being null, so the
        // filter dialog preselects index 0.
        adapter.setSelectedCategory(AppStringManager.INSTANCE.getString("inseat.filter.all.items"));

        binding.footerView.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.apply.rewards"));
        binding.footerView.checkoutNoRewardsButton.setText(AppStringManager.INSTANCE.getString("inseat.menu.order.details.checkout"));
        binding.emptyView.setStatusImage(R.drawable.empty_state_in_seat, 211);

        binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString(R.string.no_products_available));
        binding.footerView.checkoutButton.textView.setText(AppStringManager.INSTANCE.getString("inseat.menu.order.details.checkout"));

        String rewardsUrl = FanEngine.getFanEngineImages().getRewardsIconUrl();
        if (rewardsUrl != null)
        {
            ImageHelper.loadImage(this, rewardsUrl, binding.footerView.rewardsIconImageView);
        }

        binding.footerView.checkoutButton.buttonView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                handleCheckoutClicked();
            }
        });

        binding.footerView.checkoutNoRewardsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                handleCheckoutClicked();
            }
        });

        binding.footerView.rewardsApplyTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                handleApplyClicked();
            }
        });

        enabledColor =  getColor2(R.color.gray_1E1E1E);
        disabledColor = getColor2(R.color.gray_B5B5B5);

    }

    @Override
    protected boolean canShowPopups() {
        return false;
    }

    /**
     * Leaves at once with a toast if no event is current. Otherwise it starts the store refresh
     * chain, asks for the rewards balance when the user is logged in and a team is known, and
     * draws from the data already held while those requests run.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        Event currentEvent = EventManager.getInstance().getCurrentEvent();
        if (currentEvent == null)
        {
            showToast(AppStringManager.INSTANCE.getString(R.string.must_be_at_event));
            finish();
            return;
        }

        adapter.setEventName(currentEvent.name);

        // Posting runs the first load on a later pass of the handler rather than inside onResume;
        // the runnable then schedules its own repeats.
        handler.post(refreshStoreRunnable);

        Team team = DataManager.getInstance().getTeam();
        if (UserManager.getInstance().isLoggedIn() && team != null)
        {
            NetworkManager.getUserService().getBalance(team.id);
        }

        refreshUi();
    }


    @Override
    protected void onPause()
    {
        super.onPause();

        // Stops the periodic reload; without this the runnable would keep reposting itself and
        // firing store requests after the screen leaves the foreground.
        handler.removeCallbacks(refreshStoreRunnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case REQUEST_CODE_SELECT_SEAT:
                if (resultCode == RESULT_OK)
                {
                    refreshUi();
                }
                break;
            case REQUEST_CODE_CHECKOUT:
                if (resultCode == RESULT_OK)
                {
                    // A completed checkout ends this screen; any other result leaves it open.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the ordering menu and routes its action_menu item to the custom overflow dialog;
     * returning true from the click marks it handled.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_in_seat_ordering, menu);
        menu.findItem(R.id.action_menu).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                showOverflowMenu();
                return true;
            }
        });
        return true;
    }

    /**
     * Redirects and finishes when the store is missing or closed. Otherwise it shows the available
     * products filtered by selectedCategory, swaps the list for the empty view when nothing is
     * left, updates totals, and reports and clears any products the cart marks as invalid.
     */
    @Override
    protected void refreshUi()
    {
        super.refreshUi();

        Intent i = null;
        if (!TableServiceStoreDataManager.getInstance().isStoreAvailable())
        {
            i = TableServiceNoStoreActivity.getIntent(TableServiceActivity.this);
        }
        else if (!TableServiceStoreDataManager.getInstance().isStoreOpen())
        {
            i = InSeatStoreClosedActivity.getIntent(TableServiceActivity.this);
        }

        // Finishing after startActivity takes this menu off the back stack, so back from the
        // redirect screen does not return here.
        if (i != null)
        {
            startActivity(i);
            finish();
            return;
        }

        List<Product> products = TableServiceStoreDataManager.getInstance().getAvailableProducts();
        if (selectedCategory != null)
        {
            // Any active filter drops products without a category. Example: filter "beer" keeps a
            // product in category "Beer" (case is ignored) but drops one in "Snacks" or one with
            // no category. Removal goes through the iterator so the list is not changed under a
            // running for-each loop.
            Iterator<Product> iterator = products.iterator();
            Product product;
            while (iterator.hasNext()) {
                product = iterator.next();
                if (product.category == null || !StringUtils.equalsIgnoreCase(selectedCategory, product.category.name))
                {
                    iterator.remove();
                }
            }
        }

        adapter.setProducts(products);
        boolean isEmpty = adapter.isEmpty();
        binding.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

        refreshTotals();

        // Invalid products are shown once, joined with commas, e.g. "Nachos,Soda", and then
        // removed from the cart, so the next refresh does not repeat the message.
        List<String> invalidProducts = cart.getInvalidProducts();
        if (invalidProducts != null && invalidProducts.size() > 0)
        {
            String invalidProductsString = TextUtils.join(",", invalidProducts);

            String message = getString(R.string.products_unavailable, invalidProductsString);
            showSnackbar(message, true);

            cart.removeInvalidProducts();
        }

    }

    /**
     * Recomputes the footer from the cart and the user's rewards balance. The rewards row and the
     * rewards-style checkout button show only for a logged-in user in a store that allows coins;
     * otherwise the plain checkout button shows. Both buttons are disabled while the cart holds
     * zero items.
     */
    private void refreshTotals()
    {
        double subtotal = cart.getTotalPrice();
        double rewardsApplied = cart.getRewardsApplied();
        double rewardsBalance = UserManager.getInstance().getRewardsBalance();
        int totalCount = cart.getTotalQuantity();

        Store store = TableServiceStoreDataManager.getInstance().getStore();

        boolean isLoggedIn = UserManager.getInstance().isLoggedIn();
        boolean isRewardsEnabled = (isLoggedIn && store != null && store.allowsCoins);

        binding.footerView.rewardsLayout.setVisibility((isRewardsEnabled) ? View.VISIBLE : View.GONE);

        // The shown total already subtracts applied rewards: a subtotal of 12.50 with 2.00 applied
        // displays "$10.50".
        String subtotalText = currencyFormatter.format(subtotal - rewardsApplied);
        binding.footerView.totalPriceTextView.setText(subtotalText);
        String totalCountText = String.valueOf(totalCount);
        binding.footerView.totalCountTextView.setText(totalCountText);

        // With rewards applied, the row shows the deducted amount with a leading minus and offers
        // undo; otherwise it shows the available balance and offers apply, matching the toggle in
        // handleApplyClicked.
        if (rewardsApplied > 0.0)
        {
            binding.footerView.rewardsBalanceTextView.setText("-" + Utils.getFormattedRewardsBalance(rewardsApplied));
            binding.footerView.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.undo.rewards"));
        }
        else
        {
            binding.footerView.rewardsBalanceTextView.setText(Utils.getFormattedRewardsBalance(rewardsBalance));
            binding.footerView.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.apply.rewards"));
        }

        boolean isEnabled = (totalCount > 0);

        binding.footerView.checkoutNoRewardsButton.setEnabled(isEnabled);
        binding.footerView.checkoutButton.buttonView.setEnabled(isEnabled);
        binding.footerView.checkoutNoRewardsButton.setVisibility((isRewardsEnabled) ? View.GONE : View.VISIBLE);
        binding.footerView.checkoutButton.buttonView.setVisibility((isRewardsEnabled) ? View.VISIBLE : View.GONE);

    }

    /**
     * Builds the choice list from all available products rather than the filtered list, so every
     * category stays selectable while a filter is on.
     */
    private void showCategoryFilter()
    {
        List<Product> allAvailableProducts = TableServiceStoreDataManager.getInstance().getAvailableProducts();

        // sorted, de-duplicated category names
        Set<String> set = new TreeSet<>();
        for (Product product : allAvailableProducts)
        {
            if (product.category != null && product.category.name != null)
            {
                set.add(product.category.name);
            }
        }

        // The all-items label is put at index 0, which the listener treats as clearing the filter.
        // Example: products in "Snacks", "Beer" and "Beer" give [all items, Beer, Snacks]. If the
        // adapter's current category is not in the array, indexOf yields -1.
        String[] categoriesArray = set.toArray(new String[set.size()]);
        categoriesArray = ArrayUtils.add(categoriesArray, 0,  AppStringManager.INSTANCE.getString("inseat.filter.all.items"));

        int checked = ArrayUtils.indexOf(categoriesArray, adapter.getSelectedCategory());
        UiUtils.showFilterDialog(this, AppStringManager.INSTANCE.getString("inseat.filter.modal.title"), categoriesArray, checked, new UiUtils.FilterSelectionListener()
        {
            @Override
            public void onChoiceSelected(String name, int which)
            {
                // The adapter keeps the chosen label for the next dialog's preselection, while
                // selectedCategory holds the filter that refreshUi applies.
                adapter.setSelectedCategory(name);
                if (which == 0)
                {
                    selectedCategory = null;
                }
                else
                {
                    selectedCategory = name;
                }
                refreshUi();

            }
        });
    }

    /**
     * Flips whether rewards are used for this cart; refreshUi then redraws the footer so the
     * amount and the apply or undo label match the new state.
     */
    private void handleApplyClicked()
    {
        cart.setRewardsApplied(!cart.isRewardsApplied());

        refreshUi();
    }

    /**
     * Checkout first asks for a table and a name in the selection sheet; the checkout screen
     * itself is launched from checkout after the confirmation sheet.
     */
    private void handleCheckoutClicked()
    {
        showSelectTableDialog();
    }

    /**
     * Asks the user to certify their age and reads the answer when the dialog is dismissed.
     * Acceptance is stored in EventManager, so later alcoholic additions skip the dialog. Refusal
     * passes quantity 0 for the product to the cart and redraws the rows and totals.
     */
    private void showOver21Dialog(final Product product)
    {
        final CertifyAgeDialog certifyAgeDialog = new CertifyAgeDialog(this);
        certifyAgeDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                boolean isAccepted = certifyAgeDialog.isAccepted;
                log.debug("onDismiss: isAccepted:{}", isAccepted);
                if (isAccepted)
                {
                    EventManager.getInstance().setHasOver21DialogBeenAccepted(true);
                }
                else
                {
                    cart.addProduct(product, 0);
                    adapter.notifyDataSetChanged();
                    refreshTotals();
                }
            }
        });
        certifyAgeDialog.show();
        // The window is resized only after show, to full width and content height.
        Window window = certifyAgeDialog.getWindow();
        if (window != null)
        {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Requests the current store as a table-service store; nothing is requested while no store id
     * is known. onStoreFetched redraws the screen when a StoreFetched event arrives.
     */
    private void loadStoreData()
    {
        String storeId = TableServiceStoreDataManager.getInstance().getStoreId();
        if (storeId != null)
        {
            NetworkManager.getStoreService().getStore(storeId, StoreType.TABLE_SERVICE);
        }
    }

    @Override
    protected String getAnalyticsKey()
    {
        return "Table Service";
    }

    /**
     * Builds a custom overflow dialog holding one transaction-history row, placed at the top-left
     * at full screen width on a transparent background. Any earlier overflow dialog is dismissed
     * before the new one is stored, so only one is tracked. Tapping the content view or touching
     * the window's decor view dismisses it.
     */
    private void showOverflowMenu()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.overflow_menu_layout, null, false);
        builder.setView(view);

        final LinearLayout optionsLayout = view.findViewById(R.id.navLayout);
        optionsLayout.removeAllViews();
        addMenuOption(optionsLayout, OverflowMenuOptions.OPTION_TRANSACTION_HISTORY);

        dismissOverflowMenu();

        overflowMenu = builder.create();
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismissOverflowMenu();
            }
        });
        overflowMenu.requestWindowFeature(Window.FEATURE_NO_TITLE);
        overflowMenu.setCanceledOnTouchOutside(true);
        overflowMenu.show();

        int statusBarHeight = 60;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(overflowMenu.getWindow().getAttributes());
        overflowMenu.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // The vertical offset is the toolbar height minus statusBarHeight; for example, a
        // 168-pixel toolbar gives y = 108.
        layoutParams.y = toolbar.getHeight() - statusBarHeight;
        layoutParams.width = UiUtils.getScreenWidth(this);
        overflowMenu.getWindow().setAttributes(layoutParams);

        // Returning false lets the touch carry on to the views below after the dialog is
        // dismissed.
        overflowMenu.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                dismissOverflowMenu();
                return false;
            }
        });
    }

    /**
     * Inflates one menu row and fills it from the option. An icon id of 0 hides the icon, and
     * empty text leaves the layout's own text in place. Clicks are taken by the row's root layout
     * rather than by the whole inflated view.
     */
    private void addMenuOption(LinearLayout optionsLayout, final OverflowMenuOptions option)
    {
        @SuppressLint("InflateParams") View menuItemView = getLayoutInflater().inflate(R.layout.overflow_menu_item, null, true);
        View rootLayout = menuItemView.findViewById(R.id.rootLinearLayout);

        ImageView iconImageView = menuItemView.findViewById(R.id.iconImageView);
        TextView itemTextView = menuItemView.findViewById(R.id.itemTextView);

        int iconId = 0;
        String text = "";
        switch (option)
        {
            case OPTION_TRANSACTION_HISTORY:
                iconId = R.drawable.overflow_transactions;
                text = AppStringManager.INSTANCE.getString("transactions.title");
                break;
        }

        iconImageView.setVisibility((iconId > 0) ? View.VISIBLE : View.GONE);
        if (iconId > 0)
        {
            iconImageView.setImageResource(iconId);
        }
        if (text.length() > 0)
        {
            itemTextView.setText(text);
        }

        rootLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                handleOptionClick(option);
            }
        });

        optionsLayout.addView(menuItemView);

    }

    /**
     * Only a dialog that is showing is dismissed and cleared; one that is no longer showing keeps
     * its reference until showOverflowMenu replaces it.
     */
    private void dismissOverflowMenu()
    {
        if (overflowMenu != null && overflowMenu.isShowing())
        {
            overflowMenu.dismiss();
            overflowMenu = null;
        }
    }

    /**
     * Closes the overflow dialog before opening the chosen screen; an option without a case is
     * logged as a warning.
     */
    private void handleOptionClick(OverflowMenuOptions option)
    {
        dismissOverflowMenu();
        switch (option)
        {
            case OPTION_TRANSACTION_HISTORY:
                showTransactionHistoryScreen();
                break;
            default:
                log.warn("handleOptionClick: {}", (option));
                break;
        }
    }

    private void showTransactionHistoryScreen()
    {
        showScreen(new Intent(this, TransactionActivity.class));
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an instance of the target that is already in the task and
     * removes the activities above it, instead of stacking a second copy.
     */
    private void showScreen(Intent intent)
    {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * When the store list arrives, a known store id leads to fetching that store's details.
     * Without one the UI is redrawn at once, so refreshUi can apply its redirect for an
     * unavailable store.
     */
    @Subscribe
    public void onStoresFetched(StoresEvent.StoresFetched e)
    {
        if (TableServiceStoreDataManager.getInstance().getStoreId() != null)
        {
            loadStoreData();
        }
        else
        {
            refreshUi();
        }
    }

    /**
     * Each fetched store redraws the menu, so the periodic reload keeps products, totals and the
     * open or closed redirects current.
     */
    @Subscribe
    public void onStoreFetched(StoresEvent.StoreFetched e)
    {
        refreshUi();
    }

    /**
     * Shows a bottom sheet that cannot be cancelled, asking for a table and a name, prefilled from
     * saved preferences. Only the close button, the cancel button or a valid OK press dismisses
     * it. On OK both fields are checked every time, so both errors can show together, and each
     * valid value is saved untrimmed. Only when both pass does the sheet close and the
     * confirmation sheet open.
     */
    public void showSelectTableDialog()
    {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        IncludeTableServiceTableSelectionBinding bind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_table_service_table_selection, null, false);
        dialog.setContentView(bind.getRoot());
        dialog.setCancelable(false);
        dialog.show();

        bind.closeSheet.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        bind.buttonsLayout.cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        bind.tableNUmber.setText(AppStringManager.INSTANCE.getString("store.tableservice.selection.table"));
        bind.tableNumberInput.setHint(AppStringManager.INSTANCE.getString("store.tableservice.selection.table.hint"));
        bind.userName.setText(AppStringManager.INSTANCE.getString("store.tableservice.selection.name"));
        bind.userNameInput.setHint(AppStringManager.INSTANCE.getString("store.tableservice.selection.name.hint"));

        bind.tableNumberInput.setText(PreferenceUtils.getPreferenceStr("PREF_SAVED_DELIVERY_INSTRUCTIONS"));
        bind.userNameInput.setText(PreferenceUtils.getPreferenceStr("PREF_SAVED_NAME"));

        bind.buttonsLayout.okButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The table entry must be non-blank after trimming and must not be exactly one
                // "-", "." or ","; Pattern.matches tests the whole string, so "12" passes and "-"
                // fails.
                if (!bind.tableNumberInput.getText().toString().trim().isEmpty() && !Pattern.matches("[-., ]", bind.tableNumberInput.getText().toString().trim()))
                {
                    isTableNumberSet = true;
                    PreferenceUtils.setPreference("PREF_SAVED_DELIVERY_INSTRUCTIONS", bind.tableNumberInput.getText().toString());
                }
                else
                {
                    isTableNumberSet = false;
                    bind.tableNumberInput.setError(AppStringManager.INSTANCE.getString("store.tableservice.table.error"));
                }

                if (!bind.userNameInput.getText().toString().trim().isEmpty())
                {
                    isNameSet = true;
                    PreferenceUtils.setPreference("PREF_SAVED_NAME", bind.userNameInput.getText().toString());
                }
                else
                {
                    isNameSet = false;
                    bind.userNameInput.setError(AppStringManager.INSTANCE.getString("store.tableservice.name.error"));
                }

                if (isNameSet && isTableNumberSet)
                {
                    dialog.dismiss();
                    showTableAndNameSet();
                }
            }
        });

    }

    /**
     * Guards against an empty cart even though the checkout buttons are disabled at zero items,
     * then opens checkout for a result that onActivityResult handles.
     */
    private void checkout()
    {
        if ( cart.getTotalQuantity() == 0)
        {
            showSnackbar(R.string.order_select_product, true);
            return;
        }

        startActivityForResult(TableServiceCheckoutActivity.getIntent(FanEngine.getContext()), REQUEST_CODE_CHECKOUT);

    }

    /**
     * Shows the saved name and table read back from preferences, which reflects what the OK press
     * just stored. Change reopens the selection sheet, and the checkout button dismisses this
     * sheet and calls checkout. Like the first sheet, back and outside touches do not cancel it.
     */
    public void showTableAndNameSet()
    {
        BottomSheetDialog dialog1 = new BottomSheetDialog(this);
        IncludeTableAndNameSetBinding bind1 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_table_and_name_set, null, false);
        dialog1.setContentView(bind1.getRoot());

        bind1.checkout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog1.dismiss();
                checkout();
            }
        });

        bind1.btnChange.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog1.dismiss();
                showSelectTableDialog();
            }
        });

        bind1.btnChange.setText(AppStringManager.INSTANCE.getString("store.tableservice.selection.button.change"));
        bind1.checkout.setText(AppStringManager.INSTANCE.getString("inseat.checkout.title"));

        bind1.name.setText(PreferenceUtils.getPreferenceStr("PREF_SAVED_NAME"));
        bind1.table.setText(PreferenceUtils.getPreferenceStr("PREF_SAVED_DELIVERY_INSTRUCTIONS"));

        bind1.userName.setText(AppStringManager.INSTANCE.getString("store.tableservice.selection.name"));
        bind1.tableNUmber.setText(AppStringManager.INSTANCE.getString("store.tableservice.selection.table"));

        dialog1.setCancelable(false);
        dialog1.show();


    }

    /**
     * Options for the custom overflow menu; addMenuOption and handleOptionClick both switch on
     * them, so a new value needs a case in each.
     */
    private enum OverflowMenuOptions
    {
        OPTION_TRANSACTION_HISTORY, ;
    }
}
