/*
 * Fetches stores over Retrofit, keeps the per-type store data managers filled, and maps a store
 * type to the screen that shows it. Fetched stores are put into their type's manager before a
 * StoresEvent is posted, so bus and download listeners read updated managers. getStoreType ties
 * these together for a link: it takes the id from the URL, fetches the store, and when the reply
 * arrives opens the activity for its type. OrderService picks managers through
 * getStoreDataManagerByType as well.
 */
package com.daldalor.fan_engine.services;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.activities.ordering.ExpressStoreActivity;
import com.daldalor.fan_engine.activities.ordering.InSeatOrderActivity;
import com.daldalor.fan_engine.activities.ordering.RewardsActivity;
import com.daldalor.fan_engine.activities.ordering.TableServiceActivity;
import com.daldalor.fan_engine.adapters.RewardsPagerAdapter;
import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.core.RetrofitCallback;
import com.daldalor.fan_engine.api.core.RetrofitFactory;
import com.daldalor.fan_engine.api.core.RetrofitResponse;
import com.daldalor.fan_engine.api.endpoints.StoreEndpoints;
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent;
import com.daldalor.fan_engine.api.events.StoresEvent;
import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.api.models.order.StoreType;
import com.daldalor.fan_engine.fragments.ordering.RewardsFragment;
import com.daldalor.fan_engine.interfaces.DownloadFinishListener;
import com.daldalor.fan_engine.managers.BaseStoreDataManager;
import com.daldalor.fan_engine.managers.ExpressStoreDataManager;
import com.daldalor.fan_engine.managers.InSeatStoreDataManager;
import com.daldalor.fan_engine.managers.RewardsStoreDataManager;
import com.daldalor.fan_engine.managers.TableServiceStoreDataManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;

public class StoreService extends BaseService {
    private static final Logger log = LoggerFactory.getLogger(StoreService.class);
    private final StoreEndpoints api;

    StoreService() {
        api = RetrofitFactory.getInstance().create(StoreEndpoints.class);
    }

    public void getStores() {
        api.getStores().enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<ArrayList<Store>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<Store>> payload) {
                // Managers are replaced only for a non-empty list; a null or empty reply leaves
                // both lists as they were, but the event is still posted with that data.
                if (payload.data != null && payload.data.size() > 0) {
                    List<Store> inSeatStores = new ArrayList<>();
                    List<Store> rewardsStores = new ArrayList<>();

                    for (Store store : payload.data) {
                        if (store.storeType == null)
                            continue;

                        // Only IN_SEAT and REWARDS stores are collected. Example: IN_SEAT A,
                        // REWARDS B, EXPRESS C and a store with no type give in-seat [A] and
                        // rewards [B], a warning for C, and the last is skipped.
                        switch (store.storeType) {
                            case IN_SEAT:
                                inSeatStores.add(store);
                                break;

                            case REWARDS:
                                rewardsStores.add(store);
                                break;

                            default:
                                log.warn("onSuccess: unknown store type: {}", store);
                                break;
                        }
                    }

                    // Both lists are replaced together, so a type missing from a non-empty reply
                    // ends up with an empty list.
                    InSeatStoreDataManager.getInstance().setStoreList(inSeatStores);
                    RewardsStoreDataManager.getInstance().setStoreList(rewardsStores);
                }

                bus.post(new StoresEvent.StoresFetched(payload.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new StoresEvent.StoresFetched(null).addError(error));
            }
        }));
    }

    /**
     * The caller's type picks the manager and is echoed in the event, whatever type the fetched
     * store reports.
     */
    public void getStore(String storeId, final StoreType type) {
        api.getStore(storeId).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Store>>() {
            @Override
            public void onSuccess(ApiResponse<Store> payload) {
                Store store = payload.data;

                getStoreDataManagerByType(type).updateStore(store);

                bus.post(new StoresEvent.StoreFetched(type, store));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new StoresEvent.StoreFetched(type, null).addError(error));
            }
        }));
    }

    /**
     * Unlike the overload above, the manager and the event's type come from the fetched store's
     * own storeType; with a null type the manager is skipped but the event is still posted.
     */
    public void getStore(String id) {
        api.getStore(id).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Store>>() {
            @Override
            public void onSuccess(ApiResponse<Store> payload) {
                Store store = payload.data;

                BaseStoreDataManager manager = getStoreDataManagerByType(store.storeType);
                if (manager != null)
                    manager.updateStore(store);

                bus.post(new StoresEvent.StoreFetched(store.storeType, store));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
            }
        }));
    }

    /**
     * On success the result goes to the listener and then to the bus; on failure only the listener
     * is told.
     */
    public void getStoreWithListener(String id, final DownloadFinishListener downloadFinishListener) {
        Call<ApiResponse<Store>> call = api.getStore(id);
        Log.v("store_id", "waiting task");
        call.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Store>>() {
            @Override
            public void onSuccess(ApiResponse<Store> payload) {
                Store store = payload.data;
                Log.v("store_id", store.toString());
                // The manager is updated first: the listener opens the store's screen, which reads it.
                BaseStoreDataManager manager = getStoreDataManagerByType(store.storeType);
                if (manager != null)
                    manager.updateStore(store);
                downloadFinishListener.onSuccess(store);

                bus.post(new StoresEvent.StoreFetched(store.storeType, store));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                Log.v("store_id", "failure");
                downloadFinishListener.onFailure(error);
            }
        }));
    }

    /**
     * A null type gives null; IN_SEAT and any type without its own case map to the in-seat
     * manager.
     */
    public BaseStoreDataManager getStoreDataManagerByType(StoreType type) {
        if (type == null)
            return null;

        switch (type) {

            case EXPRESS:
                return ExpressStoreDataManager.getInstance();

            case TABLE_SERVICE:
                return TableServiceStoreDataManager.getInstance();

            case REWARDS:
                return RewardsStoreDataManager.getInstance();

            case IN_SEAT:
            default:
                return InSeatStoreDataManager.getInstance();
        }
    }

    /**
     * Only REWARDS has a fragment, opened on the rewards tab; any other type gives null.
     */
    public Fragment getStoreFragment(StoreType store) {
        Fragment fragment = null;
        if (store == StoreType.REWARDS) {
            fragment = RewardsFragment.Companion.newInstance(RewardsPagerAdapter.MyAccountTab.REWARDS);
        }
        return fragment;
    }

    /**
     * Each of the four known types gets an intent built from the app context; null or any other
     * type gives null.
     */
    public Intent getStoreActivity(StoreType store) {
        if (store == StoreType.IN_SEAT) {
            Intent inSeatIntent = InSeatOrderActivity.getIntent(FanEngine.getContext(), true);
            return inSeatIntent;
        } else if (store == StoreType.REWARDS) {
            Intent storeIntent = RewardsActivity.getIntent(FanEngine.getContext(), RewardsPagerAdapter.MyAccountTab.REWARDS);
            return storeIntent;
        } else if (store == StoreType.EXPRESS) {
            Intent storeIntent = ExpressStoreActivity.getIntent(FanEngine.getContext(), true);
            return storeIntent;
        } else if (store == StoreType.TABLE_SERVICE) {
            Intent storeIntent = TableServiceActivity.getIntent(FanEngine.getContext(), true);
            return storeIntent;
        } else {
            return null;
        }
    }

    /**
     * URL must have at least 17 characters or substring throws; an empty id after the prefix
     * returns null with no fetch.
     */
    public StoreType getStoreType(String URL, final Store store, final Activity activity) {
        // the store id follows the 17-character prefix "daldalor://store/"
        String storeId = URL.substring(17, URL.length());
        if (StringUtils.isEmpty(storeId)) {
            return null;
        } else {
            Log.v("store_id", storeId);
            // The fetch is asynchronous, so this listener runs only when the reply arrives, after
            // the store id has been sent off.
            getStoreWithListener(storeId, new DownloadFinishListener() {
                @Override
                public void onSuccess(Object result) {
                    Store fetchedStore = (Store) result;
                    // The fetched type is written into the caller's store object, which is how the
                    // caller learns the real type later.
                    store.storeType = fetchedStore.storeType;
                    // Without an activity the type is still recorded but no screen opens; a type
                    // with no intent also opens nothing.
                    if (activity != null) {
                        Intent intent = getStoreActivity(store.storeType);
                        if (intent != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                    }
                }

                @Override
                public void onFailure(Object error) {
                    // Failure only shows a toast; store.storeType keeps whatever it held.
                    Toast.makeText(FanEngine.getContext(), "Couldn't navigate to the requested store", Toast.LENGTH_LONG).show();
                }
            });
        }
        // Returns whatever storeType store holds at this point, which the callback above changes
        // only when the reply arrives; store must be non-null here.
        return store.storeType;
    }
}
