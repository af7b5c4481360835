/*
 * Lists a fan's points per category and a total, either for the current game or for the current
 * season. The type and an optional fan id come from the arguments built by newInstance. onResume
 * falls back to the signed-in fan, asks the user service for points and redraws. Results arrive
 * later as bus events, which store the points and redraw again; until then the empty view shows.
 * Rows are rebuilt from scratch on every refresh.
 */
package com.daldalor.fan_engine.fragments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.team.Season;
import com.daldalor.fan_engine.api.models.user.PointCategory;
import com.daldalor.fan_engine.api.models.user.Points;
import com.daldalor.fan_engine.databinding.FragmentProfilePointsBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.squareup.otto.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfilePointsFragment extends BaseFragment {

    private static final Logger log = LoggerFactory.getLogger(ProfilePointsFragment.class);

    /**
     * Argument keys; the type is stored as its enum ordinal.
     */
    private static final String EXTRA_POINTS_TYPE = "EXTRA_POINTS_TYPE";
    public static final String EXTRA_FAN_ID = "EXTRA_FAN_ID";

    private FragmentProfilePointsBinding binding;
    private PointsTypeEnum type;
    private String fanId;
    private Points points;
    private boolean isDataLoaded;

    public enum PointsTypeEnum {
        GAME,
        SEASON
    }

    /**
     * A null fanId is left out of the arguments, so the fragment later shows the signed-in fan's
     * points.
     */
    public static ProfilePointsFragment newInstance(PointsTypeEnum type, final String fanId) {
        ProfilePointsFragment fragment = new ProfilePointsFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_POINTS_TYPE, type.ordinal());
        if(fanId != null)
            args.putString(EXTRA_FAN_ID, fanId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_points, container, false);
        Bundle args = getArguments();
        if (args != null) {
            // getInt yields 0 when the key is absent, which maps to GAME. The ordinal only decodes
            // correctly while the enum order matches the order used when the arguments were
            // written.
            int ordinal = args.getInt(EXTRA_POINTS_TYPE);
            type = PointsTypeEnum.values()[ordinal];
            fanId = args.getString(EXTRA_FAN_ID);
        }

        // The empty view is visible from the start and stays so until points with at least one
        // subtotal arrive.
        binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString("profile.points.empty.title"));
        binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("profile.points.empty.detail"));
        binding.emptyView.setVisibility(View.VISIBLE);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Falls back to the signed-in fan when none was passed; if that is also null, nothing is
        // fetched and the empty view remains.
        if(fanId == null)
            fanId = UserManager.getInstance().getFanId();

        if(fanId != null)
            fetchPoints();

        // Redraws right away with the points already held, possibly from an earlier fetch, before
        // the new result arrives.
        refreshUi();
    }

    private void fetchPoints() {
        Event currentEvent = EventManager.getInstance().getCurrentEvent();
        if(fanId == null) {
            log.warn("fetchPoints: fan is null");
            return;
        }
        if(type == PointsTypeEnum.GAME && currentEvent != null) {
            binding.emptyView.setLoading(true);
            NetworkManager.getUserService().getFanEventPoints(fanId, currentEvent.id);
        }
        else if(type == PointsTypeEnum.SEASON) {
            Season season = DataManager.getInstance().getSeason();
            if (season != null && season.id != null) {
                binding.emptyView.setLoading(true);
                NetworkManager.getUserService().getFanSeasonPoints(fanId, season.id);
            }
        }
    }

    @Override
    protected void refreshUi() {
        // Clears earlier rows so repeated refreshes do not duplicate them.
        binding.mainLayout.removeAllViews();

        // Null points, null subtotals or an empty list all count as empty, and the total row is
        // then skipped too.
        boolean isEmpty = points == null || points.subtotals == null || points.subtotals.size() == 0;
        binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if(isEmpty)
            return;

        boolean isFanMe = isFanMe();

        for(PointCategory pointCategory : points.subtotals) {
            String categoryName = pointCategory.displayName;
            // When viewing another fan, the received-upvote category uses its own configured
            // wording. For the signed-in fan, and for every other category, the server's display
            // name is used.
            switch(pointCategory.category) {
                case "vote_received_up":
                    if(!isFanMe) {
                        categoryName = AppStringManager.INSTANCE.getString("profile.points.details.vote_received_up");
                    }
                    break;
            }
            addCategory(categoryName, pointCategory.points, false);
        }

        // The total row is appended last, after every category row.
        addCategory(getString(R.string.totals), points.total, true);
    }

    private void addCategory(String details, String points, boolean isTotal) {
        // Inflated without a parent, so layout attributes on the row's root are ignored and
        // addView gives it default layout params.
        View pointsItem = LayoutInflater.from(getContext()).inflate(R.layout.layout_points_item, null);
        TextView categoryDetailsTextView = pointsItem.findViewById(R.id.pointsItemLabel);
        TextView categoryPointsTextView = pointsItem.findViewById(R.id.pointsItemValue);
        categoryDetailsTextView.setText(details);
        categoryPointsTextView.setText(points);

        // The total row stands out with the primary colour, 20 dip text and a hidden divider.
        if(isTotal) {
            int primaryColor = getColor(R.color.colorPrimary);
            categoryDetailsTextView.setTextColor(primaryColor);
            categoryPointsTextView.setTextColor(primaryColor);
            Float fontSize = 20f;
            categoryDetailsTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
            categoryPointsTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
            pointsItem.findViewById(R.id.pointsItemDivider).setVisibility(View.GONE);
        }

        binding.mainLayout.addView(pointsItem);
    }

    private boolean isFanMe() {
        return UserManager.getInstance().isFanMe(fanId);
    }

    @Subscribe
    public void onFanEventPointsFetched(UserEvent.FanEventPointsFetched event) {
        // Both event types reach every resumed instance, so a GAME instance ignores season results
        // and a SEASON instance ignores game results. Only the matching type stops the loading
        // indicator and stores the points.
        if(type != PointsTypeEnum.GAME)
            return;

        binding.emptyView.setLoading(false);
        isDataLoaded = true;
        points = event.points;
        refreshUi();
    }

    @Subscribe
    public void onFanSeasonPointsFetched(UserEvent.FanSeasonPointsFetched event) {
        if(type != PointsTypeEnum.SEASON)
            return;

        binding.emptyView.setLoading(false);
        isDataLoaded = true;
        points = event.points;
        refreshUi();
    }
}
