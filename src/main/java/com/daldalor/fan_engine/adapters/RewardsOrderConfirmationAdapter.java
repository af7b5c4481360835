/*
 * Lists the products chosen for an order with image, name, a two-decimal price and the quantity
 * held in the shared cart. Tapping an available product that has stock opens a dialog of
 * quantities from 1 up to the smaller of 12 and qtyAvailable. Picking one writes that quantity to
 * the cart, updates the cell's text and tells the listener. Unavailable products have their item
 * view collapsed.
 */
package com.daldalor.fan_engine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.order.Product;
import com.daldalor.fan_engine.databinding.CellRewardsConfirmationItemBinding;
import com.daldalor.fan_engine.models.ShoppingCart;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.views.CustomListDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RewardsOrderConfirmationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Product> items;
    private Context context;
    private ShoppingCart cart;
    private ProductsListener productsListener;
    /**
     * Every row uses this single type, so any holder can be recycled for any position.
     */
    private static final int VIEW_TYPE_ITEM = 1;

    public RewardsOrderConfirmationAdapter(Context context, ShoppingCart cart, ProductsListener productsListener) {
        this.context = context;
        this.cart = cart;
        this.productsListener = productsListener;
        items = new ArrayList<>();
    }

    public void setItems(List<Product> list) {
        // The same contents skip the redraw; a null list is never equal and leaves the adapter
        // empty.
        if (items.equals(list)) return;
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        getItemViewType(position);
        // The id is derived from the product id's hash.
        return items.get(position).id.hashCode();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CellRewardsConfirmationItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cell_rewards_confirmation_item, parent, false);
        return new RewardsProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RewardsProductViewHolder.
        RewardsProductViewHolder productViewHolder = (RewardsProductViewHolder) holder;
        Product product = items.get(position);
        setupProductCell(product, productViewHolder.layout);
    }

    private void setupProductCell(final Product product, final CellRewardsConfirmationItemBinding layout) {
        //display data
        ImageHelper.loadImage(context, product.getCLCroppedURL(), layout.itemImageView, R.drawable.product_rewards_default);
        layout.nameTextView.setText(product.name);
        double productPrice = Double.parseDouble(product.price);
        // Locale.US fixes a dot as the decimal separator whatever the device locale, so a price of
        // "4.5" shows as "4.50".
        layout.priceTextView.setText(String.format(Locale.US, "%.2f", productPrice));
        int quantity = cart.getQuantity(product.id);
        layout.quantityTextView.setText(String.valueOf(quantity));

        if (product.available) {
            layout.productListItem.setVisibility(View.VISIBLE);
            //check how much available for the product
            if (product.qtyAvailable != null && product.qtyAvailable < 1) {
                layout.quantityDropDown.setVisibility(View.GONE);
                layout.productListItem.setOnClickListener(null);
            } else {
                layout.quantityDropDown.setVisibility(View.VISIBLE);
                //product quantity select listener
                layout.productListItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showQuantityDialog(layout, product);
                    }
                });
            }
            // The bucks container is shown only on the available branch; unavailable rows collapse
            // the whole item instead.
            layout.bucksContainer.setVisibility(View.VISIBLE);
        } else {
            layout.productListItem.setVisibility(View.GONE);
        }
    }

    private void showQuantityDialog(final CellRewardsConfirmationItemBinding layout, final Product product) {
        List<String> list = new ArrayList<>();

        //max quantity can be selected
        Integer max = 12;
        // The cap is 12 unless stock is lower: qtyAvailable 5 gives choices "1" to "5", and a null
        // qtyAvailable gives "1" to "12".
        if (product.qtyAvailable != null && product.qtyAvailable < max) {
            max = product.qtyAvailable;
        }

        //fill list with possible values
        for (Integer i = 1; i <= max; i++) {
            list.add(Integer.toString(i));
        }

        final CustomListDialog listDialog = new CustomListDialog(context);
        listDialog.initialize(list, "Choose Quantity", new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The dialog is dismissed before the choice is applied.
                listDialog.cancel();
                // The clicked index is zero-based while the list starts at "1", so index 0 means
                // quantity 1 and index 4 means quantity 5.
                int quantity = i + 1;
                layout.quantityTextView.setText(String.valueOf(quantity));
                cart.addProduct(product, quantity);
                productsListener.onQuantityChanged(product, quantity);

            }
        });
        listDialog.show();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    public interface ProductsListener {
        void onQuantityChanged(Product product, int quantity);
    }

    public static class RewardsProductViewHolder extends RecyclerView.ViewHolder {
        private CellRewardsConfirmationItemBinding layout;

        public RewardsProductViewHolder(CellRewardsConfirmationItemBinding layout) {
            super(layout.getRoot());
            this.layout = layout;
        }
    }
}
