/*
 * Shows a product menu for in-seat ordering, with an optional header row at position 0 that holds
 * the event title and a category dropdown. Each product row shows an image, name, description and
 * US-dollar price, plus either an add button or a minus/count/plus stepper. Every tap and every
 * bind goes through updateItem. It reads the quantity from the shared ShoppingCart, works out the
 * cap, writes the new quantity back to the cart and tells the listener. When the header is shown,
 * adapter positions are one ahead of indexes into productList.
 */
package com.daldalor.fan_engine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TableServiceOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(TableServiceOrderAdapter.class);
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Per-product cap for non-alcoholic items, and for alcoholic ones when the store has no
     * positive limit. It is also the number shown in the item-max error text.
     */
    private static final int MAX_PRODUCT_QUANTITY = 12;
    private static final int MAX_DRINKS_PER_ORDER = 0;

    private Context context;
    private ShoppingCart cart;
    private List<Product> productList;
    private String eventName;
    private String selectedCategory;
    private boolean showCategoryHeader;
    /**
     * Ids of products that have been added or removed through this adapter. Nothing here clears
     * it, so a product stepped back to zero keeps its stepper instead of the add button.
     */
    private Set<String> addedItemSet = new HashSet<>();
    private TableServiceOrderListener TableServiceOrderListener;
    /**
     * A Locale.US currency instance formats 4.5 as "$4.50".
     */
    private NumberFormat currencyFormatter;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(String selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public interface TableServiceOrderListener {
        void onQuantityChanged(Product product, int quantity);
        void onCategoryFilterClicked();
    }

    public TableServiceOrderAdapter(Context context, ShoppingCart cart, boolean showCategoryHeader, TableServiceOrderListener listener) {
        this.context = context;
        this.cart = cart;
        this.showCategoryHeader = showCategoryHeader;
        this.TableServiceOrderListener = listener;
        this.productList = new ArrayList<>();
        this.currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US);

        // Stable ids depend on getItemId returning a consistent value per row: -100 for the header
        // and the id hash for each product.
        setHasStableIds(true);
    }

    public void setProducts(List<Product> products) {
        Utils.setList(productList, products);
        // A full refresh rebinds every row, the header included.
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return productList.size() == 0;
    }

    public int getItemCount() {
        // The header adds one row. With the header and 3 products this gives 4, and with an empty
        // list it still gives 1, which is why isEmpty checks productList instead.
        return productList.size() + (showCategoryHeader ? 1 : 0);
    }

    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only when showCategoryHeader is set.
        if (showCategoryHeader && position == 0) {
            return VIEW_TYPE_HEADER;
        }

        return VIEW_TYPE_ITEM;
    }

    public long getItemId(int position) {
        int type = getItemViewType(position);
        long id = -100;  // arbitrary, negative for header
        if (type != VIEW_TYPE_HEADER) {
            Product product = getProductAtPosition(position);
            id = product.id.hashCode();
        }

        return id;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case VIEW_TYPE_HEADER: {
                CellInSeatOrderHeaderBinding layout = DataBindingUtil.inflate(inflater,
                        R.layout.cell_in_seat_order_header, parent, false);

                // The header only forwards the tap. A new category reaches the view through
                // setSelectedCategory followed by a rebind.
                layout.categoryFilter.dropdownLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TableServiceOrderListener.onCategoryFilterClicked();
                    }
                });

                return new HeaderViewHolder(layout);
            }

            case VIEW_TYPE_ITEM: {
                CellInSeatOrderItemBinding layout = DataBindingUtil.inflate(inflater,
                        R.layout.cell_in_seat_order_item, parent, false);
                // The click listeners are attached once per holder and read
                // productViewHolder.product at click time. They therefore act on whichever product
                // onBindViewHolder last set on this recycled holder.
                ProductViewHolder productViewHolder = new ProductViewHolder(layout);

                layout.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add button and the right step button both increment, so the first
                        // add and later steps go through the same clamping.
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
                        updateItem(ProductAction.ACTION_ADD_ITEM, productViewHolder.product, layout);
                    }
                });

                return productViewHolder;
            }

            default: {
                log.warn("onCreateViewHolder: unknown type:{}", viewType);
                return null;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type decides the cast, matching the holder type onCreateViewHolder
        // built for it.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_HEADER: {
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                setupHeader(headerHolder.layout);
                break;
            }

            case VIEW_TYPE_ITEM: {
                Product product = getProductAtPosition(position);
                ProductViewHolder productViewHolder = (ProductViewHolder) holder;
                productViewHolder.setProduct(product);
                setupProductCell(product, productViewHolder.layout);
                break;
            }

            default: {
                log.warn("onBindViewHolder: unknown type: {}", holder.getItemViewType());
            }
        }
    }

    private Product getProductAtPosition(int position) {
        if (showCategoryHeader) {
            // Undoes the header offset. With the header shown, position 1 maps to productList
            // index 0.
            position--;
        }

        Product product = productList.get(position);
        return product;
    }

    private void setupProductCell(Product product, CellInSeatOrderItemBinding layout) {
        ImageHelper.loadImage(context, product.getCLCroppedURL(), layout.productImageView, R.drawable.product_default);
        layout.productName.setText(product.name);
        layout.productDescription.setText(product.description);
        layout.productPrice.setText(currencyFormatter.format(product.getPrice()));

        // Refresh recomputes the cap and redraws the controls from the cart without changing the
        // cart.
        updateItem(ProductAction.ACTION_REFRESH, product, layout);
    }

    private enum ProductAction { ACTION_ADD_ITEM, ACTION_REMOVE_ITEM, ACTION_REFRESH };
    private void updateItem(ProductAction action, Product product, CellInSeatOrderItemBinding layout) {
        // The quantity is read from the cart on every call, so the cart, not the row, holds the
        // count.
        int quantity = cart.getQuantity(product.id);
        Store store = cart.getDataManager().getStore();
        // For alcohol with a store, the cap is the store's alcohol limit minus the other alcoholic
        // items in the cart. For example, a limit of 6 with 4 other drinks gives a cap of 2. A
        // limit of 0 or less sets no drink cap, so MAX_PRODUCT_QUANTITY stays.
        int storeLimit = 0, maxQuantity = MAX_PRODUCT_QUANTITY;
        if (product.alcohol && store != null) {
            storeLimit = store.alcoholCartLimit;
            if (storeLimit > 0) {
                maxQuantity = store.alcoholCartLimit;
                Collection<Product> cartProducts = cart.getProducts();
                for (Product cartProduct : cartProducts) {
                    if (cartProduct.alcohol && !product.equals(cartProduct)) {
                        maxQuantity -= cart.getQuantity(cartProduct.id);
                    }
                }
            }
        }

        // Add and remove mark the product as touched, move the quantity by one and clamp it, then
        // store it and notify. For example, with a cap of 2 and quantity 2, an add gives 3, which
        // is clamped back to 2, and the cart and listener still receive 2.
        if (action != ProductAction.ACTION_REFRESH) {
            addedItemSet.add(product.id);

            if (action == ProductAction.ACTION_ADD_ITEM) {
                quantity++;
                quantity = Math.min(quantity, maxQuantity);
            } else {
                quantity--;
                quantity = Math.max(quantity, 0);
            }

            cart.addProduct(product, quantity);
            TableServiceOrderListener.onQuantityChanged(product, quantity);
        }

        // The add button appears only for a product at zero that has never been touched. Otherwise
        // the stepper shows.
        boolean showAddButton = (quantity == 0 && !addedItemSet.contains(product.id));
        layout.addButton.setVisibility(showAddButton ? View.VISIBLE : View.GONE);
        layout.stepLayout.setVisibility(showAddButton ? View.GONE : View.VISIBLE);
        layout.productCountTextView.setText(String.valueOf(quantity));

        layout.leftStepButton.setEnabled(quantity > 0);
        // At or above the cap, the plus button is disabled and the error text is shown.
        boolean atMaxQuantity = quantity >= maxQuantity;
        layout.rightStepButton.setEnabled(!atMaxQuantity);

        // The error's visibility is read before it is changed so the code can tell whether this
        // update crossed the cap in either direction.
        boolean wasAtMaxQuantity = layout.errorTextView.getVisibility() == View.VISIBLE;
        layout.errorTextView.setVisibility(atMaxQuantity ? View.VISIBLE : View.GONE);
        if (atMaxQuantity) {
            // Alcoholic items capped by a positive store limit show the drink message with that
            // limit. Every other case shows the per-item limit.
            if (product.alcohol && storeLimit > 0) {
                layout.errorTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.drinkmax.error", Integer.valueOf(storeLimit)));
            }
            else {
                layout.errorTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.itemmax.error", Integer.valueOf(MAX_PRODUCT_QUANTITY)));
            }
        }

        // Each alcoholic row's cap subtracts the quantities of the other alcoholic items, so when
        // one drink reaches or leaves its cap, the other drink rows need redrawing. A full refresh
        // is posted to the main thread.
        if (product.alcohol && atMaxQuantity != wasAtMaxQuantity) {
            Utils.runOnMainThread(new Runnable() {
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    // ****************
    // Header
    // ****************

    private void setupHeader(CellInSeatOrderHeaderBinding layout) {
        // Both values come from fields, so setEventName and setSelectedCategory must be called
        // before a rebind for the header to show them.
        layout.eventTitleView.setText(eventName);
        layout.categoryFilter.dropdownTextView.setText(selectedCategory);
    }

    // ****************
    // Header View Holder
    // ****************

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private CellInSeatOrderHeaderBinding layout;

        HeaderViewHolder(CellInSeatOrderHeaderBinding layout) {
            super(layout.getRoot());
            this.layout = layout;
        }
    }

    // ****************
    // Product View Holder
    // ****************

    class ProductViewHolder extends RecyclerView.ViewHolder {
        private CellInSeatOrderItemBinding layout;
        /**
         * Set on every bind and read by the row's click listeners.
         */
        private Product product;

        public void setProduct(Product product) {
            this.product = product;
        }

        ProductViewHolder(CellInSeatOrderItemBinding layout) {
            super(layout.getRoot());
            this.layout = layout;
        }
    }
}
