/*
 * Builds a product list for placing an order against a shared ShoppingCart, optionally led by a
 * header row with the event name and a category dropdown. With the header on, every product sits
 * one row lower, and getProductAtPosition maps rows back to the list. Add and step buttons call
 * updateItem, which works out this product's maximum, writes the new quantity to the cart, informs
 * the listener and redraws count, buttons and error text. Binding uses the refresh mode, which
 * reads the cart without changing it. When a drink's at-limit state flips, the whole list is
 * rebound so other drinks' limits redraw.
 */
package com.daldalor.fan_engine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.order.Product;
import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.databinding.CellInSeatOrderHeaderBinding;
import com.daldalor.fan_engine.databinding.CellInSeatOrderItemBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.models.ShoppingCart;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExpressOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MAX_DRINKS_PER_ORDER = 0;
    /**
     * Cap for any product without an active store drink limit; also the number shown in the
     * item-max error text.
     */
    private static final int MAX_PRODUCT_QUANTITY = 12;

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private static final Logger log = LoggerFactory.getLogger(ExpressOrderAdapter.class);
    private Context context;
    private ShoppingCart cart;

    private List<Product> productList;

    private NumberFormat currencyFormatter;

    private String eventName;
    private String selectedCategory;
    private boolean showCategoryHeader;

    /**
     * Ids of products changed through add or remove here. It keeps the stepper showing after a
     * product drops back to 0 instead of returning to the Add button, and nothing in this class
     * clears it, not even setProducts.
     */
    private Set<String> addedItemSet = new HashSet<>();

    private ExpressOrderListener expressOrderListener;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(String selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public ExpressOrderAdapter(Context context, ShoppingCart cart, boolean showCategoryHeader, ExpressOrderListener expressOrderListener) {
        this.context = context;
        this.cart = cart;
        this.showCategoryHeader = showCategoryHeader;
        this.expressOrderListener = expressOrderListener;
        productList = new ArrayList<>();

        // Prices are formatted as US dollars, so 4.5 shows as "$4.50".
        currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US);
        // Stable ids come from getItemId: the product id's hashCode, or -100 for the header.
        setHasStableIds(true);
    }

    public void setProducts(List<Product> products) {
        Utils.setList(productList, products);
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        // Counts products only; the header row does not make the adapter non-empty.
        return productList.size() == 0;
    }

    @Override
    public int getItemCount() {
        // The header adds one row: 5 products with the header on give 6 rows.
        return productList.size() + (showCategoryHeader ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showCategoryHeader && position == 0) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public long getItemId(int position) {
        if (getItemViewType(position) != VIEW_TYPE_HEADER) {
            return getProductAtPosition(position).id.hashCode();
        }
        return -100;
    }

    private Product getProductAtPosition(int position) {
        // With the header on, row 3 maps to product index 2; without it, row 3 is index 3.
        int productPosition = showCategoryHeader ? position - 1 : position;
        return productList.get(productPosition);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case VIEW_TYPE_HEADER: {
                CellInSeatOrderHeaderBinding layout = DataBindingUtil.inflate(inflater, R.layout.cell_in_seat_order_header, parent, false);
                layout.categoryFilter.dropdownLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expressOrderListener.onCategoryFilterClicked();
                    }
                });

                holder = new HeaderViewHolder(layout);
                break;
            }

            case VIEW_TYPE_ITEM: {
                CellInSeatOrderItemBinding layout = DataBindingUtil.inflate(inflater, R.layout.cell_in_seat_order_item, parent, false);
                // The holder is created before the click handlers so they read holder.product at
                // click time, which is the product last bound, not one fixed at creation.
                ProductViewHolder productViewHolder = new ProductViewHolder(layout);

                layout.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateItem(ProductAction.ACTION_ADD_ITEM, productViewHolder.product, layout);
                    }
                });
                layout.leftStepButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateItem(ProductAction.ACTION_REMOVE_ITEM, productViewHolder.product, layout);
                    }
                });

                layout.rightStepButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The step-up button does the same as Add, so both go through the cap in
                        // updateItem.
                        updateItem(ProductAction.ACTION_ADD_ITEM, productViewHolder.product, layout);
                    }
                });
                holder = productViewHolder;
                break;
            }

            default:
                log.warn("onCreateViewHolder: unknown type:{}", viewType);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_ITEM: {
                Product product = getProductAtPosition(position);
                ProductViewHolder productHolder = (ProductViewHolder) holder;
                // The product must be set on the holder before any tap, or the handlers above
                // would act on the previous product.
                productHolder.setProduct(product);
                setupProductCell(product, productHolder.layout);
                break;
            }

            case VIEW_TYPE_HEADER: {
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                setupHeader(headerHolder.layout);
                break;
            }

            default:
                log.warn("onBindViewHolder: unknown type: {}", holder.getItemViewType());
                break;
        }
    }

    /**
     * Fills the fixed text and image, then runs updateItem in refresh mode so count, buttons and
     * error reflect the cart without changing it.
     */
    private void setupProductCell(Product product, CellInSeatOrderItemBinding layout) {
        //image
        ImageHelper.loadImage(context, product.getCLCroppedURL(), layout.productImageView, R.drawable.product_default);

        layout.productName.setText(product.name);
        layout.productDescription.setText(product.description);
        layout.productPrice.setText(currencyFormatter.format(product.getPrice()));
        //get item quantity in cart and update numbers and buttons
        updateItem(ProductAction.ACTION_REFRESH, product, layout);
    }

    private void updateItem(ProductAction operation, Product product, CellInSeatOrderItemBinding layout) {
        // The quantity is read from the cart on every call, so other screens or rows changing the
        // cart are picked up at the next bind.
        int quantityInCart = cart.getQuantity(product.id);
        Store store = cart.getDataManager().getStore();
        int currentMax = MAX_PRODUCT_QUANTITY;
        // Stays 0 for non-drinks, or when the store sets no limit, which selects the item-max
        // error text below.
        int alcoholLimit = 0;
        //check for drink limit
        if (product.alcohol && store != null) {
            // For drinks, the store's alcoholCartLimit replaces the item cap, less what other
            // alcoholic products already hold. Example: a limit of 6, with two other drinks at 2
            // and 1, gives this drink a currentMax of 3. A limit of 0 or less sets no drink cap,
            // so MAX_PRODUCT_QUANTITY stays.
            alcoholLimit = store.alcoholCartLimit;
            if (alcoholLimit > 0) {
                currentMax = alcoholLimit;
                // currentMax can reach zero or below once other drinks already fill the limit,
                // which leaves this drink's step-up button disabled.
                for (Product drink : cart.getProducts()) {
                    if (drink.alcohol && !product.equals(drink)) {
                        //use the drink limit as a max. subtract off the total alcohol quantity from the limit to dynamically determine the currentMax
                        currentMax = currentMax - cart.getQuantity(drink.id);
                    }
                }
            }
        }

        // Refresh only redraws; add and remove change the cart and call the listener.
        if (operation != ProductAction.ACTION_REFRESH) {
            // Marks the product as touched even when the clamp leaves its quantity unchanged.
            addedItemSet.add(product.id);

            if (operation == ProductAction.ACTION_ADD_ITEM) {
                // Clamped to the maximum: 11 with a cap of 12 becomes 12, and 12 stays 12.
                quantityInCart = Math.min(quantityInCart + 1, currentMax);
            } else {
                // Never goes below 0; removing at 0 still writes 0 to the cart and reports it.
                quantityInCart = Math.max(quantityInCart - 1, 0);
            }
            cart.addProduct(product, quantityInCart);
            expressOrderListener.onQuantityChanged(product, quantityInCart);
        }

        //toggle add button
        boolean showAddButton = quantityInCart == 0 && !addedItemSet.contains(product.id);
        // The Add button shows only for a product at 0 that has never been touched here; otherwise
        // the stepper shows, even at 0.
        layout.addButton.setVisibility(showAddButton ? View.VISIBLE : View.GONE);
        layout.stepLayout.setVisibility(showAddButton ? View.GONE : View.VISIBLE);

        layout.productCountTextView.setText(String.valueOf(quantityInCart));
        layout.leftStepButton.setEnabled(quantityInCart > 0);
        // Being at the cap disables step-up and shows the error; quantity 12 against a cap of 12
        // counts as reached.
        boolean maxReached = quantityInCart >= currentMax;
        layout.rightStepButton.setEnabled(!maxReached);

        // The state is taken before the visibility changes so that a flip between reached and not
        // reached can be detected below.
        boolean errorVisible = layout.errorTextView.getVisibility() == View.VISIBLE;
        layout.errorTextView.setVisibility(maxReached ? View.VISIBLE : View.GONE);
        if (maxReached) {
            if (product.alcohol && alcoholLimit > 0) {
                // Shows the store's drink limit, not the remaining currentMax.
                layout.errorTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.drinkmax.error", alcoholLimit));
            } else {
                layout.errorTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.itemmax.error", MAX_PRODUCT_QUANTITY));
            }
        }

        //if this is a drink and the error view is getting toggled.
        //the drink limit may have changed if someone updated another drink, so refresh the whole list
        if (product.alcohol && maxReached != errorVisible) {
            Utils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Rebinding runs refresh for every drink row, so each recomputes its
                    // currentMax against the new totals; a row whose error state already matches
                    // does not trigger another rebind.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * setEventName and setSelectedCategory do not notify, so the header shows new values only at
     * its next bind.
     */
    private void setupHeader(CellInSeatOrderHeaderBinding layout) {
        layout.eventTitleView.setText(eventName);
        layout.categoryFilter.dropdownTextView.setText(selectedCategory);
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private CellInSeatOrderHeaderBinding layout;

        HeaderViewHolder(CellInSeatOrderHeaderBinding v) {
            super(v.getRoot());
            this.layout = v;
        }
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        private CellInSeatOrderItemBinding layout;

        /**
         * The product this row last bound, read by the button handlers made in onCreateViewHolder.
         */
        private Product product;

        public void setProduct(Product product) {
            this.product = product;
        }

        ProductViewHolder(CellInSeatOrderItemBinding v) {
            super(v.getRoot());
            this.layout = v;
        }
    }

    public interface ExpressOrderListener {

        void onCategoryFilterClicked();

        void onQuantityChanged(Product product, int quantity);
    }

    private enum ProductAction {
        /**
         * ACTION_REFRESH redraws a row from the cart without changing quantities or marking the
         * product as touched.
         */
        ACTION_ADD_ITEM, ACTION_REMOVE_ITEM, ACTION_REFRESH;
    }
}
