/*
 * Shows a checkable list of reward products backed by a shared ShoppingCart. Each cell's checkbox
 * mirrors whether the cart holds a positive quantity of that product. Tapping an available
 * product's card or checkbox toggles it between quantity 1 and 0 in the cart and then notifies the
 * listener. setProducts replaces the whole list and redraws every row. Each view holder also
 * watches layout passes on its description text and shows a "more" button, which opens a product
 * dialog, when the last visible line is ellipsized.
 */
package com.daldalor.fan_engine.adapters;

import android.content.Context;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.order.Product;
import com.daldalor.fan_engine.databinding.CellRewardsItemBinding;
import com.daldalor.fan_engine.models.ShoppingCart;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.fan_engine.views.ProductInformationDialog;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RewardsOrderAdapter extends RecyclerView.Adapter<RewardsOrderAdapter.RewardsItemViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(RewardsOrderAdapter.class);

    private List<Product> products;
    private Context context;
    private ShoppingCart cart;
    private ProductsListener listener;

    public RewardsOrderAdapter(Context context, ShoppingCart cart, ProductsListener listener) {
        this.context = context;
        this.cart = cart;
        this.listener = listener;
        products = new ArrayList<>();

        setHasStableIds(true);
    }

    public void setProducts(List<Product> items) {
        // List equality compares elements in order, so passing the same contents skips the redraw;
        // a null argument is never equal, so it clears the list to empty.
        if (this.products.equals(items)) return;

        this.products.clear();
        if (items != null) {
            this.products.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public long getItemId(int position) {
        // With stable ids turned on in the constructor, this id derived from the product id lets
        // RecyclerView match rows across notifyDataSetChanged calls.
        return products.get(position).id.hashCode();
    }

    @Override
    public RewardsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CellRewardsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cell_rewards_item, parent, false);
        // viewType equals the position (see getItemViewType), so it picks the product the holder
        // starts with.
        return new RewardsItemViewHolder(binding, products.get(viewType), context);
    }

    @Override
    public void onBindViewHolder(RewardsItemViewHolder holder, int position) {
        Product product = products.get(position);
        // Refreshing the holder's product keeps the "more" dialog showing the product now bound,
        // not the one the holder was created with.
        holder.product = product;

        setupRewardsCell(product, holder.layout);
    }

    private void setupRewardsCell(final Product product, final CellRewardsItemBinding layout) {
        layout.productNameTextView.setText(product.name);
        layout.productDescriptionTextView.setText(product.description);
        layout.productDescriptionTextView.setVisibility(product.description.isEmpty() ? View.GONE : View.VISIBLE);
        ImageHelper.loadImage(context, product.getCLCroppedURL(), layout.itemImageView, R.drawable.product_rewards_default);

        // The checked state is read from the cart on every bind rather than kept in the cell, so
        // the checkbox always reflects the current cart.
        boolean active = cart.getQuantity(product.id) > 0;
        layout.checkBox.setChecked(active);
        // The price arrives as text; a value that is not a number makes parseDouble throw
        // NumberFormatException.
        String formattedRewardsBalance = Utils.getFormattedRewardsBalance(Double.parseDouble(product.price));
        layout.rewardsTextView.setText(formattedRewardsBalance);
        layout.specialItemCardView.setEnabled(product.available);
        layout.checkBox.setEnabled(product.available);

        // Unavailable products have their card and checkbox disabled just above, so they deliver
        // no clicks.
        if (product.available) {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleSelection(product, layout);
                }
            };

            layout.specialItemCardView.setOnClickListener(clickListener);
            layout.checkBox.setOnClickListener(clickListener);
        }
    }

    private void handleSelection(Product product, CellRewardsItemBinding binding) {
        // The new state is the opposite of the cart's: a product with quantity 2 gives active
        // false and is written back with quantity 0, and one with quantity 0 is written with
        // quantity 1.
        boolean active = !(cart.getQuantity(product.id) > 0);
        cart.addProduct(product, active ? 1 : 0);
        binding.checkBox.setChecked(active);
        // The listener is called only after the cart and the checkbox are both updated, so it sees
        // the new quantity.
        listener.onProductSelected(product);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, and RecyclerView pools holders by type, so a
        // holder is reused only for the same position.
        return position;
    }

    public interface ProductsListener {
        void onProductSelected(Product product);
    }

    public static class RewardsItemViewHolder extends RecyclerView.ViewHolder {
        private CellRewardsItemBinding layout;
        private Product product;
        private Context context;

        public RewardsItemViewHolder(final CellRewardsItemBinding layout, Product product, Context context) {
            super(layout.getRoot());
            this.layout = layout;
            this.product = product;
            this.context = context;
            //check description
            final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    showMoreButton(layout);
                }
            };
            // The global layout listener is added while the description is attached to a window
            // and removed on detach, so it never stays registered on a tree observer the view has
            // left.
            layout.productDescriptionTextView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                }
            });
        }

        private void showMoreButton(CellRewardsItemBinding layout) {
            //check description for the need to show "more" button
            int linesCount = layout.productDescriptionTextView.getLineCount();
            // A line count of 0 means there is no text layout yet, so the button is left as it is.
            if (linesCount > 0) {
                Layout labelLayout = layout.productDescriptionTextView.getLayout();
                // Only the last visible line can carry the ellipsis, so a positive count there
                // means the description is cut off.
                int ellipsisCount = labelLayout.getEllipsisCount(linesCount - 1);
                if (ellipsisCount > 0) {
                    //show "Show More" button
                    layout.moreButton.setVisibility(View.VISIBLE);
                    layout.moreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the holder's product field when clicked, which
                            // onBindViewHolder keeps current.
                            ProductInformationDialog productDialog = new ProductInformationDialog(context, product);
                            productDialog.show();
                        }
                    });
                } else {
                    // INVISIBLE hides the button but keeps its space, so the cell height does not
                    // change between truncated and full descriptions.
                    layout.moreButton.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
