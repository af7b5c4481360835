package com.daldalor.fan_engine.managers;

import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.order.OpenOrder;
import com.daldalor.fan_engine.api.models.order.Order;
import com.daldalor.fan_engine.api.models.order.Product;
import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.api.models.order.StoreType;
import com.daldalor.fan_engine.models.ShoppingCart;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cache for one store type: its stores, the shopping cart shared by the ordering screens and the
 * fan's open orders. Subclasses fix the type in their constructor.
 */
public abstract class BaseStoreDataManager {
    private static final Logger log = LoggerFactory.getLogger(BaseStoreDataManager.class);

    protected final StoreType storeType;

    private final List<Store> storeList = new ArrayList<>();
    /**
     * The store last passed to updateStore, kept in step with setStoreList.
     */
    private Store currentStore;
    private ShoppingCart cart;
    /**
     * Only open orders are kept; closed and cancelled ones are dropped.
     */
    private ArrayList<OpenOrder> openOrders = new ArrayList<>();

    protected BaseStoreDataManager(StoreType storeType) {
        this.storeType = storeType;
    }

    /**
     * True when the store depends on the current event (see getStore). False here.
     */
    protected boolean isEventStore() {
        return false;
    }

    /**
     * Replaces the stores; null empties the list. The current store is swapped for its new copy,
     * or dropped if it is no longer listed.
     */
    public void setStoreList(List<Store> stores) {
        storeList.clear();
        if (stores != null) {
            storeList.addAll(stores);
        }
        if (currentStore != null) {
            currentStore = findStoreById(currentStore.id);
        }
    }

    /**
     * Replaces the listed store with the same id, or adds it, and makes it the current store.
     */
    public void updateStore(Store store) {
        if (store == null) {
            return;
        }
        boolean isReplaced = false;
        for (int i = 0; i < storeList.size(); i++) {
            if (StringUtils.equals(storeList.get(i).id, store.id)) {
                storeList.set(i, store);
                isReplaced = true;
                break;
            }
        }
        if (!isReplaced) {
            storeList.add(store);
        }
        currentStore = store;
        log.debug("updateStore: {}: {}", storeType, store.id);
    }

    /**
     * For event stores, the store at the current event's location (null without an event).
     * Otherwise the store last updated, else the first listed store.
     */
    public Store getStore() {
        if (isEventStore()) {
            return getStoreByEvent(EventManager.getInstance().getCurrentEvent());
        }
        if (currentStore != null) {
            return currentStore;
        }
        return storeList.isEmpty() ? null : storeList.get(0);
    }

    /**
     * The store whose location is the event's location, or null.
     */
    public Store getStoreByEvent(Event event) {
        if (event == null || event.location == null || event.location.id == null) {
            return null;
        }
        for (Store store : storeList) {
            if (StringUtils.equals(store.locationId, event.location.id)) {
                return store;
            }
        }
        return null;
    }

    public String getStoreId() {
        Store store = getStore();
        return store != null ? store.id : null;
    }

    public boolean isStoreAvailable() {
        return getStore() != null;
    }

    public boolean isStoreOpen() {
        Store store = getStore();
        return store != null && store.open;
    }

    /**
     * The current store's products that are available; empty without a store.
     */
    public List<Product> getAvailableProducts() {
        List<Product> products = new ArrayList<>();
        Store store = getStore();
        if (store == null || store.products == null) {
            return products;
        }
        for (Product product : store.products) {
            if (product != null && product.available) {
                products.add(product);
            }
        }
        return products;
    }

    /**
     * Looks among all the current store's products, available or not.
     */
    public Product getProductById(String productId) {
        Store store = getStore();
        if (store == null || store.products == null || productId == null) {
            return null;
        }
        for (Product product : store.products) {
            if (product != null && StringUtils.equals(productId, product.id)) {
                return product;
            }
        }
        return null;
    }

    /**
     * One cart per store type, created on first use.
     */
    public ShoppingCart getCart() {
        if (cart == null) {
            cart = new ShoppingCart(this);
        }
        return cart;
    }

    public ArrayList<OpenOrder> getOpenOrders() {
        return openOrders;
    }

    /**
     * Keeps only the orders that are still open; null empties the list.
     */
    public void setOpenOrders(ArrayList<OpenOrder> orders) {
        ArrayList<OpenOrder> list = new ArrayList<>();
        if (orders != null) {
            for (OpenOrder order : orders) {
                if (order != null && isOpen(order.status)) {
                    list.add(order);
                }
            }
        }
        openOrders = list;
    }

    /**
     * Puts a newly placed order first, replacing an entry with the same id.
     */
    public void addOpenOrder(Order order) {
        if (order == null || order.id == null) {
            return;
        }
        removeOpenOrder(order.id);
        if (!isOpen(order.status)) {
            return;
        }
        OpenOrder openOrder = new OpenOrder();
        openOrder.id = order.id;
        openOrder.name = order.name;
        openOrder.status = order.status;
        openOrder.date = new Date();
        openOrders.add(0, openOrder);
    }

    /**
     * Updates the status of the listed order with this id, or removes it once it is closed or
     * cancelled. Unlisted orders are ignored.
     */
    public void updateOpenOrder(Order order) {
        if (order == null || order.id == null) {
            return;
        }
        for (Iterator<OpenOrder> iterator = openOrders.iterator(); iterator.hasNext(); ) {
            OpenOrder openOrder = iterator.next();
            if (!StringUtils.equals(openOrder.id, order.id)) {
                continue;
            }
            if (isOpen(order.status)) {
                openOrder.status = order.status;
            } else {
                log.debug("updateOpenOrder: {}: removing {} ({})", storeType, order.id, order.status);
                iterator.remove();
            }
            return;
        }
    }

    public boolean hasOpenOrders() {
        return !openOrders.isEmpty();
    }

    /**
     * Clears the stores, the cart and the open orders.
     */
    public void clearCachedData() {
        storeList.clear();
        currentStore = null;
        if (cart != null) {
            cart.clearSelectedItems();
        }
        openOrders = new ArrayList<>();
    }

    private Store findStoreById(String storeId) {
        for (Store store : storeList) {
            if (StringUtils.equals(store.id, storeId)) {
                return store;
            }
        }
        return null;
    }

    private void removeOpenOrder(String orderId) {
        for (Iterator<OpenOrder> iterator = openOrders.iterator(); iterator.hasNext(); ) {
            if (StringUtils.equals(iterator.next().id, orderId)) {
                iterator.remove();
            }
        }
    }

    /**
     * A missing status counts as open, because the server only lists orders it considers open.
     */
    private static boolean isOpen(Order.OrderStatus status) {
        if (status == null) {
            return true;
        }
        switch (status) {
            case CLOSED:
            case CANCELLED_ORDER:
            case CANCELLED_TRANSACTION:
                return false;
            default:
                return true;
        }
    }
}
