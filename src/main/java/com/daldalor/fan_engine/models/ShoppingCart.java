/*
 * Keeps a cart of product ids with quantities and names, and looks up each product's price and
 * availability in the store data manager each time a total, product list or order is built. Items
 * whose product is missing or unavailable stay in the map but are skipped by totals, the product
 * list and createOrder. getInvalidProducts reports them by stored name, and removeInvalidProducts
 * drops them. createOrder combines the cart with the current event, saved preference values and
 * the rewards amount into a CreateOrder.
 */
package com.daldalor.fan_engine.models;

import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.order.CreateOrder;
import com.daldalor.fan_engine.api.models.order.CreateOrderItem;
import com.daldalor.fan_engine.api.models.order.Product;
import com.daldalor.fan_engine.api.models.order.StoreType;
import com.daldalor.fan_engine.managers.BaseStoreDataManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.utilities.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ShoppingCart {

    private static final String KEY_SHOPPING_CART = "KEY_SHOPPING_CART";
    private static final Logger log = LoggerFactory.getLogger(ShoppingCart.class);

    /**
     * Keyed by product id; each key holds at most one Item, so a product appears once however
     * often it is added.
     */
    private Map<String, Item> itemMap;
    private boolean isRewardsApplied;

    @SuppressWarnings("FieldCanBeLocal")
    private transient BaseStoreDataManager dataManager;

    public ShoppingCart(BaseStoreDataManager dm) {
        dataManager = dm;
        itemMap = new HashMap<>();
    }

    public int getQuantity(String productId) {
        Item item = itemMap.get(productId);
        if (item != null) {
            return item.getQuantity();
        }
        return 0;
    }

    public void addProduct(Product product, int quantity) {
        String productId = product.id;

        // Zero or a negative quantity removes the product instead of storing a non-positive count.
        if (quantity <= 0) {
            itemMap.remove(productId);
            return;
        }

        Item item = itemMap.get(productId);
        if (item == null) {
            item = new Item(productId, quantity, product.name);
            itemMap.put(productId, item);
        } else {
            // Replaces the quantity rather than adding to it: adding 2 and then 3 of one product
            // leaves 3.
            item.setQuantity(quantity);
        }
    }

    public void clearSelectedItems() {
        itemMap.clear();
    }

    public double getTotalPrice() {
        double totalPrice = 0;
        for (Map.Entry<String, Item> entry : itemMap.entrySet()) {
            String productId = entry.getKey();
            Item item = entry.getValue();

            Product p = dataManager.getProductById(productId);
            //noinspection SimplifiableIfStatement
            if (p == null || !p.available) continue;

            totalPrice += p.getPrice() * item.getQuantity();
        }

        return totalPrice;
    }

    public int getTotalQuantity() {
        int totalQuantity = 0;
        for (Map.Entry<String, Item> entry : itemMap.entrySet()) {
            String productId = entry.getKey();
            Item item = entry.getValue();

            Product p = dataManager.getProductById(productId);
            //noinspection SimplifiableIfStatement
            if (p == null || !p.available) continue;

            totalQuantity += item.getQuantity();
        }

        return totalQuantity;
    }

    public List<Product> getProducts() {
        List<Product> products = new ArrayList<>();
        for (Map.Entry<String, Item> entry : itemMap.entrySet()) {
            String productId = entry.getKey();
            Item item = entry.getValue();

            // Skips non-positive quantities, although addProduct never stores them.
            if (item.getQuantity() <= 0) continue;

            Product p = dataManager.getProductById(productId);
            //noinspection SimplifiableIfStatement
            if (p == null || !p.available) continue;

            products.add(p);
        }

        return products;
    }

    public boolean isRewardsApplied() {
        return isRewardsApplied;
    }

    public double getRewardsApplied() {

        // Rewards can't exceed the cart total: a balance of 10 against a total of 7.5 applies 7.5,
        // and a balance of 4 applies 4. The result is 0 when the flag is off.
        return isRewardsApplied ? Math.min(UserManager.getInstance().getRewardsBalance(), getTotalPrice()) : 0;
    }

    public CreateOrder createOrder(String paymentToken, double tip) {
        CreateOrder order = new CreateOrder();
        order.storeId = dataManager.getStoreId();
        order.paymentToken = paymentToken;
        Event event = EventManager.getInstance().getCurrentEvent();
        // eventId stays unset when no event is current.
        if (event != null)
            order.eventId = event.id;
        // Seat location is only sent for in-seat stores; other store types leave section, row and
        // seat unset.
        if( dataManager.getStore().storeType == StoreType.IN_SEAT ){
            order.section = PreferenceUtils.getPreferenceStr("PREF_SAVED_SEAT_SECTION");
            order.row = PreferenceUtils.getPreferenceStr("PREF_SAVED_SEAT_ROW");
            order.seat = PreferenceUtils.getPreferenceStr("PREF_SAVED_SEAT_SEAT");
        }
        order.tip = tip;

        order.coinsApplied = getRewardsApplied();
        // Missing contact preferences fall back to defaults, such as "not provided" for the phone
        // number.
        order.phoneNumber = PreferenceUtils.getPreferenceStr("PREF_SAVED_PHONE_NUMBER", "not provided");
        order.emailAddress = PreferenceUtils.getPreferenceStr("PREF_SAVED_EMAIL", "");
        order.address = PreferenceUtils.getPreferenceStr("PREF_SAVED_SHIPPING", "");
        order.name = PreferenceUtils.getPreferenceStr("PREF_SAVED_NAME", "");
        order.deliveryInstructions = PreferenceUtils.getPreferenceStr("PREF_SAVED_DELIVERY_INSTRUCTIONS", "Not provided");

        List<CreateOrderItem> createOrderItems = new ArrayList<>();
        // Only available products with a positive quantity become order lines, and each quantity
        // is read back from the map by product id.
        List<Product> selectedProducts = getProducts();
        for (Product product : selectedProducts) {
            CreateOrderItem createOrderItem = new CreateOrderItem();
            createOrderItem.productId = product.id;
            createOrderItem.quantity = getQuantity(createOrderItem.productId);
            createOrderItems.add(createOrderItem);
        }

        order.products = createOrderItems;

        return order;
    }

    public List<String> getInvalidProducts() {
        // Stays null unless an invalid item is found, so callers get null rather than an empty
        // list when every item is valid.
        List<String> invalidProductNames = null;

        for (Map.Entry<String, Item> entry : itemMap.entrySet()) {
            String productId = entry.getKey();
            Item item = entry.getValue();
            Product p = dataManager.getProductById(productId);
            //noinspection SimplifiableIfStatement
            if (p != null && p.available) continue;

            if (invalidProductNames == null) {
                invalidProductNames = new ArrayList<>();
            }
            // Uses the name stored at add time, since the product may no longer be available from
            // the data manager.
            invalidProductNames.add(item.getName());
        }

        return invalidProductNames;
    }

    public void removeInvalidProducts() {
        // Removes through the iterator so entries can be dropped while the map is being traversed
        // without a ConcurrentModificationException.
        Iterator<Map.Entry<String, Item>> iterator = itemMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Item> entry = iterator.next();
            String productId = entry.getKey();
            Product p = dataManager.getProductById(productId);
            if (p == null || !p.available) {
                log.info("removeInvalidProducts: removing: " + "id:{}, item:{}", productId, entry.getValue());
                iterator.remove();
            }
        }
    }

    /**
     * Cart entry holding the product's name so it can be reported after the product itself is
     * gone.
     */
    @Setter
    @Getter
    @ToString
    private static class Item {

        public Item(String pid, int q, String n) {
            productId = pid;
            quantity = q;
            name = n;
        }

        private String productId;
        private int quantity;
        private String name;
    }
}
