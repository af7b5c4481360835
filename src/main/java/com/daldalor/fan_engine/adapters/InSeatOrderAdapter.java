/*
 * Lists menu products for in-seat ordering in a RecyclerView, with an optional header row at
 * position 0 that shows the event name and the selected category. Each product row shows either an
 * add button or a quantity stepper. Every tap goes through updateItem, which reads the current
 * quantity from the shared ShoppingCart and clamps it against a per-item cap or the store's
 * alcohol limit. It then writes the quantity back to the cart and reports it to the
 * InSeatOrderListener. Binding a row calls updateItem with a refresh action, so the count shown
 * comes from the cart, and header dropdown taps go to the listener.
 */
package com.daldalor.fan_engine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class InSeatOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Quantity ceiling for non-alcohol products, and for alcohol products when the store has no
     * positive alcoholCartLimit; it is also the number put into the item-max error text.
     */
    private final static int MAX_PRODUCT_QUANTITY = 12;
    private final static int MAX_DRINKS_PER_ORDER = 0;
    /**
     * View type ids from getItemViewType; the header type occurs only at position 0 and only when
     * showCategoryHeader is true.
     */
    private final static int VIEW_TYPE_HEADER = 0;
    private final static int VIEW_TYPE_ITEM = 1;
    private static final Logger log = LoggerFactory.getLogger(InSeatOrderAdapter.class);

    private ShoppingCart cart;
    private Context context;
    private List<Product> productList;
    private NumberFormat currencyFormatter;
    private String eventName, selectedCategory;
    private boolean showCategoryHeader;
    private InSeatOrderListener inSeatOrderListener;
    /**
     * Ids of products the user has tapped add or remove on; such a product keeps its stepper
     * visible even when its count returns to 0. Entries are only ever added, and setProducts
     * leaves them in place.
     */
    private Set<String> addedItemSet = new HashSet<>();

    public InSeatOrderAdapter(Context context, ShoppingCart cart, boolean showCategoryHeader, InSeatOrderListener listener) {
        this.context = context;
        this.cart = cart;
        this.showCategoryHeader = showCategoryHeader;
        inSeatOrderListener = listener;
        productList = new ArrayList<>();
        currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US);
        // Stable ids require getItemId to give the same value for the same row; it derives them
        // from product ids, with a fixed value for the header.
        setHasStableIds(true);
    }

    public void setProducts(List<Product> items) {
        // Every row is rebound after productList is updated, since positions and stable ids may
        // all have shifted.
        Utils.setList(productList, items);
        notifyDataSetChanged();
    }

    /**
     * Counts only products, so the header row alone does not make the adapter non-empty.
     */
    public boolean isEmpty() {
        return productList.size() == 0;
    }

    public String getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(String selectedCategory) {
        // The new category is drawn only when the header is next bound; this setter does not
        // notify the RecyclerView.
        this.selectedCategory = selectedCategory;
    }

    public void setEventName(String eventName) {
        // Like setSelectedCategory, this takes effect on the next header bind.
        this.eventName = eventName;
    }

    @Override
    public int getItemCount() {
        // With the header shown, 5 products give 6 rows, and positions 1 to 5 map to products 0 to
        // 4.
        return productList.size() + (showCategoryHeader ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showCategoryHeader && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public long getItemId(int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            // Fixed id for the header row, kept apart from the product ids, which come from id
            // hash codes.
            return -100L;
        }
        return getProductAtPosition(position).id.hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case VIEW_TYPE_ITEM:
                CellInSeatOrderItemBinding layout = DataBindingUtil.inflate(inflater, R.layout.cell_in_seat_order_item, parent, false);
                // The listeners below are attached once per holder and read
                // productViewHolper.product when tapped, so they act on whichever product the
                // holder was last bound to.
                ProductViewHolder productViewHolper = new ProductViewHolder(layout);
                holder = productViewHolper;

                // properly hookup event listeners here
                layout.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateItem(ProductAction.ACTION_ADD_ITEM, productViewHolper.product, layout);
                    }
                });

                // The minus and plus buttons share updateItem with the add button; only the action
                // passed differs.
                layout.leftStepButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateItem(ProductAction.ACTION_REMOVE_ITEM, productViewHolper.product, layout);
                    }
                });

                layout.rightStepButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateItem(ProductAction.ACTION_ADD_ITEM, productViewHolper.product, layout);
                    }
                });
                break;
                
            case VIEW_TYPE_HEADER:
                CellInSeatOrderHeaderBinding headerLayout = DataBindingUtil.inflate(inflater, R.layout.cell_in_seat_order_header, parent, false);
                HeaderViewHolder headerViewHolder = new HeaderViewHolder(headerLayout);
                // Only the header's dropdown area responds, and the tap is passed on without
                // changing any adapter state.
                headerLayout.categoryFilter.dropdownLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inSeatOrderListener.onCategoryFilterClicked();
                    }
                });
                holder = headerViewHolder;
                break;

            // Unknown types are logged and null is returned; getItemViewType only yields the two
            // known types.
            default:
                log.warn("onCreateViewHolder: unknown type:{}", viewType);
                break;
                
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type, matching what onCreateViewHolder built for it.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_HEADER:
                setupHeader(((HeaderViewHolder) holder).layout);
                break;

            case VIEW_TYPE_ITEM:
                Product product = getProductAtPosition(position);
                ProductViewHolder productHolder = (ProductViewHolder) holder;
                // setProduct must run before any button on this row is tapped, because the click
                // listeners read the holder's product.
                productHolder.setProduct(product);
                setupProductCell(product, productHolder.layout);
                break;

            default:
                log.warn("onBindViewHolder: unknown type: {}", holder.getItemViewType());
                break;
        }
    }

    /**
     * Skips past the header row when it is shown, so position 1 maps to product 0.
     */
    private Product getProductAtPosition(int position) {
        if (showCategoryHeader) {
            position--;
        }
        return productList.get(position);
    }

    private void setupProductCell(Product product, CellInSeatOrderItemBinding layout) {
        ImageHelper.loadImage(context, product.getCLCroppedURL(), layout.productImageView, R.drawable.product_default);

        layout.productName.setText(product.name);
        layout.productDescription.setText(product.description);
        layout.productPrice.setText(currencyFormatter.format(product.getPrice()));
        // The refresh action leaves the cart untouched and only redraws the count, stepper and
        // error state for this product.
        updateItem(ProductAction.ACTION_REFRESH, product, layout);
    }

    /**
     * Works out the quantity cap, applies the action, then redraws the cell. For an alcohol
     * product with a store, the cap is the store's alcoholCartLimit minus what other alcohol
     * products already hold. For example, a limit of 4 with 3 other drinks in the cart gives a cap
     * of 1. A limit of 0 or less sets no drink cap, so the per-item maximum applies.
     */
    private void updateItem(ProductAction action, Product product, CellInSeatOrderItemBinding layout) {
        // The starting count is read from the cart, not from the row, so a recycled view never
        // keeps another product's quantity.
        int productCount = cart.getQuantity(product.id);
        Store store = cart.getDataManager().getStore();
        // Stays 0 unless the product is alcohol and a store exists; a positive value later selects
        // the drink error message.
        int maxTotalAlcohol = 0;
        int maxQuantity = MAX_PRODUCT_QUANTITY;
        if (product.alcohol && store != null) {
            maxTotalAlcohol = store.alcoholCartLimit;
            if (maxTotalAlcohol > 0) {
                maxQuantity = store.alcoholCartLimit;
                // Sums the cart quantities of the other alcohol products; equals excludes the
                // product itself, so its own count is compared against the remaining cap.
                List<Product> products = cart.getProducts();
                for (Product p : products) {
                    if (p.alcohol && !product.equals(p)) {
                        maxQuantity -= cart.getQuantity(p.id);
                    }
                }
            }
        }

        // Only taps reach this branch; recording the id keeps the stepper shown even if the count
        // drops back to 0.
        if (action != ProductAction.ACTION_REFRESH) {
            addedItemSet.add(product.id);

            if (action == ProductAction.ACTION_ADD_ITEM) {
                productCount++;
                // With a cap of 12, a count of 12 plus one becomes 13 and is clamped back to 12,
                // so the cart is rewritten with the same quantity.
                productCount = Math.min(productCount, maxQuantity);
            } else {
                productCount--;
                // Removing at a count of 0 stays at 0.
                productCount = Math.max(productCount, 0);
            }
            // update the cart quantity
            cart.addProduct(product, productCount);
            // The listener receives the clamped count that was just written to the cart.
            inSeatOrderListener.onQuantityChanged(product, productCount);
        }

        // The add button shows only for a product with no quantity that has never been tapped;
        // once tapped, the stepper stays up.
        boolean showAddButton = productCount == 0 && !addedItemSet.contains(product.id);
        layout.addButton.setVisibility(showAddButton ? View.VISIBLE : View.GONE);
        layout.stepLayout.setVisibility(showAddButton ? View.GONE : View.VISIBLE);
        layout.productCountTextView.setText(String.valueOf(productCount));
        layout.leftStepButton.setEnabled(productCount > 0);

        // With a drink cap of 1 and a count of 1 this is true, which disables the plus button and
        // shows the error text.
        boolean isAtMaxQuantity = productCount >= maxQuantity;
        layout.rightStepButton.setEnabled(!isAtMaxQuantity);
        // The earlier visibility is read before it is overwritten, so a change in error state can
        // be detected below.
        boolean wasErrorShown = layout.errorTextView.getVisibility() == View.VISIBLE;
        layout.errorTextView.setVisibility(isAtMaxQuantity ? View.VISIBLE : View.GONE);
        if (isAtMaxQuantity) {
            // The drink message quotes the store's total limit, not the remaining cap for this
            // product.
            if (product.alcohol && maxTotalAlcohol > 0) {
                layout.errorTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.drinkmax.error", maxTotalAlcohol));
            } else {
                layout.errorTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.itemmax.error", MAX_PRODUCT_QUANTITY));
            }
        }

        // the alcohol limit is shared across products, so other cells need a refresh
        if (product.alcohol && isAtMaxQuantity != wasErrorShown) {
            // The full rebind runs every row through the refresh action again, so other alcohol
            // rows recompute their caps against the new cart totals.
            Utils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    InSeatOrderAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Header text comes from the fields set through setEventName and setSelectedCategory.
     */
    private void setupHeader(CellInSeatOrderHeaderBinding layout) {
        layout.eventTitleView.setText(eventName);
        layout.categoryFilter.dropdownTextView.setText(selectedCategory);
    }

    /**
     * Holds the row binding and the product last bound to the row; the click listeners act on that
     * product field.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        private CellInSeatOrderItemBinding layout;
        private Product product;

        public void setProduct(Product product) {
            this.product = product;
        }

        ProductViewHolder(CellInSeatOrderItemBinding layout) {
            super(layout.getRoot());
            this.layout = layout;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private CellInSeatOrderHeaderBinding layout;

        HeaderViewHolder(CellInSeatOrderHeaderBinding layout) {
            super(layout.getRoot());
            this.layout = layout;
        }
    }

    /**
     * onQuantityChanged is called after each add or remove, with the count already stored in the
     * cart; onCategoryFilterClicked is called on header dropdown taps.
     */
    public interface InSeatOrderListener {
        void onQuantityChanged(Product product, int quantity);

        void onCategoryFilterClicked();
    }

    /**
     * REFRESH only redraws; ADD and REMOVE change the cart and notify the listener.
     */
    private enum ProductAction {
        ACTION_ADD_ITEM,
        ACTION_REMOVE_ITEM,
        ACTION_REFRESH
    }

}
