/*
 * Shows the superfan leaderboard for the current event: a full list in a RecyclerView plus a
 * top-three layout with centre, left and right slots. refreshUi reads EventManager's cached
 * superfans, copies up to three into topThreeFans when in the stadium, and redraws the slots, the
 * list visibility and the empty view. onResume posts a runnable that requests fresh superfans, and
 * the SuperfansFetched event feeds them back through refreshUi. The arrow buttons rotate
 * topThreeFans, and the slot click listeners read it at click time. setRankIcon still ranks each
 * fan by position in the full superfans list.
 */
package com.daldalor.fan_engine.fragments.in_stadium;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.profile.ProfileActivity;
import com.daldalor.fan_engine.adapters.inStadium.RankingAdapter;
import com.daldalor.fan_engine.api.events.EventsEvent;
import com.daldalor.fan_engine.api.models.Sponsor;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.user.Superfan;
import com.daldalor.fan_engine.databinding.FragmentRankingBinding;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.DividerItemDecoration;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RankingFragment extends BaseFragment {

    private static final Logger log = LoggerFactory.getLogger(RankingFragment.class);

    private FragmentRankingBinding binding;
    /**
     * Order of the three shown slots, where index 0 is the centre. The arrows rotate it, and every
     * refreshUi resets it to rank order. It stays empty outside the stadium.
     */
    List<Superfan> topThreeFans;
    /**
     * Full list last read from EventManager. setRankIcon looks ranks up here, not in topThreeFans.
     */
    List<Superfan> superfans;
    private RankingAdapter adapter;

    private Handler refreshHandler;
    /**
     * Requests superfans only when a current event exists, and the reply comes back through
     * onSuperfansFetched.
     */
    private final Runnable fetchDataRunnable = new Runnable() {
        @Override
        public void run() {
            Event event = EventManager.getInstance().getCurrentEvent();
            if (event != null) {
                NetworkManager.getEventService().getSuperfans(event.id);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking, container, false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration());
        adapter = new RankingAdapter(getContext(), new RankingAdapter.SuperfanClickListener() {

            @Override
            public void onSuperfanClicked(Superfan fan) {
                fanClicked(fan);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Created before any refreshUi can use it. The 3 is only the initial capacity.
        topThreeFans = new ArrayList<>(3);
        setUpClickListeners();
        refreshHandler = new Handler();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUi();
        UiUtils.setupSponsor(binding.sponsorView, Sponsor.SponsorType.LEADERS_TOP);

//      checked if is selected, if not, fetch data after 1 sec
        refreshHandler.postDelayed(fetchDataRunnable, isSelected ? 0 : 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshHandler.removeCallbacks(fetchDataRunnable);
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();
        superfans = EventManager.getInstance().getSuperfans();
        // The adapter always gets the full list, but outside the stadium the RecyclerView is
        // hidden and topThreeFans stays empty.
        adapter.setFans(superfans);
        topThreeFans.clear();

        boolean isInStadium = isInStadium();

        if (isInStadium) {
            // addAll copies the subList, so clearing topThreeFans later leaves superfans
            // untouched. Five fans give the first three, and two fans give both.
            if (superfans.size() > 3) {
                topThreeFans.addAll(superfans.subList(0, 3));
            } else {
                topThreeFans.addAll(superfans);
            }
        }
        refreshTopThreeFans();

        binding.recyclerView.setVisibility(isInStadium ? View.VISIBLE : View.GONE);

        refreshEmptyView();
    }

    @Override
    protected boolean sponsorIsVisible() {
        return binding.sponsorView.sponsorView.getVisibility() == View.VISIBLE;
    }

    @Override
    protected Sponsor.SponsorType getSponsorByType() {
        return Sponsor.SponsorType.LEADERS_TOP;
    }

    /**
     * Index 0 goes to the centre slot, 1 to the left and 2 to the right, and slots beyond the
     * count are hidden. With two fans the centre and left are shown and the right is hidden. With
     * none the whole layout, arrows included, is hidden.
     */
    private void refreshTopThreeFans() {
        int fanCount = topThreeFans.size();
        binding.top3Layout.getRoot().setVisibility(fanCount >= 1 ? View.VISIBLE : View.GONE);
        if (fanCount <= 0) {
            return;
        }
        loadCenterLayout(topThreeFans.get(0));
        binding.top3Layout.fanRelativeLayout2.setVisibility(fanCount >= 2 ? View.VISIBLE : View.GONE);
        if (fanCount >= 2) {
            loadLeftLayout(topThreeFans.get(1));
        }
        binding.top3Layout.fanRelativeLayout3.setVisibility(fanCount >= 3 ? View.VISIBLE : View.GONE);
        if (fanCount >= 3) {
            loadRightLayout(topThreeFans.get(2));
        }
    }

    private void refreshEmptyView() {
        //anything to show?
        boolean isEmpty = 0 == adapter.getItemCount();
        boolean inStadium = isInStadium();

        // Shown when the list is empty or the user is outside the stadium. The outside case wins
        // and shows the geofence image and a detail text that depends on whether location is
        // enabled.
        binding.emptyView.setVisibility(isEmpty || !inStadium ? View.VISIBLE : View.GONE);
        if (!inStadium) {
            binding.emptyView.setStatusImage(R.drawable.empty_outside_geofence, 180);
            binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString("fanstream.instadium.outgeo.title"));
            if (false == Utils.isLocationEnabled(getContext(), true)) {
                binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("fanengine.location.services.needed.short.text"));
            } else {
                binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("fanstream.instadium.outgeo.detail"));
            }
        }
        else if (isEmpty) {
            binding.emptyView.setStatusImage(R.drawable.empty_get_in_the_game_leaders, 180);
            binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString("superfans.empty.heading"));
            binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("superfans.empty.detail"));
        }
    }

    private void loadCenterLayout(Superfan superfan) {
        UiUtils.setupProfileView(binding.top3Layout.profile1View, superfan.toFan());
        setRankIcon(superfan, binding.top3Layout.fanRankImageView, binding.top3Layout.fanRankTextMiddle);
        // Only the centre slot shows a name and points, while the side slots show just the profile
        // and rank.
        binding.top3Layout.top3NameTextView.setText(String.format(getString(R.string.full_name), superfan.firstName, superfan.lastName));
        binding.top3Layout.top3PtsTextView.setText(String.format(getString(R.string.pts_format), superfan.total, getString(R.string.pts)));
    }

    private void loadLeftLayout(Superfan superfan) {
        UiUtils.setupProfileView(binding.top3Layout.profile2View, superfan.toFan());
        setRankIcon(superfan, binding.top3Layout.fanRankImageView2, binding.top3Layout.fanRankText2);
    }

    private void loadRightLayout(Superfan superfan) {
        UiUtils.setupProfileView(binding.top3Layout.profile3View, superfan.toFan());
        setRankIcon(superfan, binding.top3Layout.fanRankImageView3, binding.top3Layout.fanRankText3);
    }

    /**
     * The rank comes from matching ids against the first three entries of superfans, so after
     * rotation the trophy stays with the leader. The leader gets the trophy with no background and
     * hidden text, and second and third get a number over the circle background. Each size check
     * keeps superfans.get(1) and get(2) in range, because topThreeFans holds at most as many fans
     * as superfans. If nothing matches, the views keep their earlier state.
     */
    private void setRankIcon(Superfan superfan, ImageView imageView, TextView textView) {
        if (superfan.id.equals(superfans.get(0).id)) {
            imageView.setImageResource(R.drawable.icon_trophy);
            imageView.setBackgroundResource(0);
            textView.setVisibility(View.INVISIBLE);
        } else if (topThreeFans.size() > 1 && superfan.id.equals(superfans.get(1).id)) {
            textView.setText("2");
            textView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.drawable.circle_primary_border_white);
            imageView.setImageResource(0);
        } else if (topThreeFans.size() > 2 && superfan.id.equals(superfans.get(2).id)) {
            textView.setText("3");
            textView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.drawable.circle_primary_border_white);
            imageView.setImageResource(0);
        }
    }

    private void setUpClickListeners() {
        binding.top3Layout.leftArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //left arrow clicked
                leftArrowClicked(v);
            }
        });
        binding.top3Layout.rightArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //right arrow clicked
                rightArrowClicked(v);
            }
        });

        // Each listener reads topThreeFans when clicked, so it follows the current rotation. Slots
        // two and three are hidden when they have no fan.
        binding.top3Layout.fanRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fanClicked(topThreeFans.get(0));
            }
        });
        binding.top3Layout.fanRelativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fanClicked(topThreeFans.get(1));
            }
        });
        binding.top3Layout.fanRelativeLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fanClicked(topThreeFans.get(2));
            }
        });
    }

    /**
     * Moves the last fan to the front, so [A, B, C] becomes [C, A, B] and C takes the centre.
     */
    public void leftArrowClicked(View v) {
        Superfan topSuperfan = topThreeFans.remove(topThreeFans.size() - 1);
        topThreeFans.add(0, topSuperfan);
        refreshTopThreeFans();
    }

    /**
     * Moves the first fan to the end, so [A, B, C] becomes [B, C, A] and B takes the centre.
     */
    public void rightArrowClicked(View v) {
        Superfan topSuperfan = topThreeFans.remove(0);
        topThreeFans.add(topSuperfan);
        refreshTopThreeFans();
    }

    /**
     * Opens the profile of the given fan, used for both list rows and the top-three slots.
     */
    private void fanClicked(Superfan superfan) {
        startActivity(ProfileActivity.getIntent(getContext(), superfan.toFan()));
    }

    @Subscribe
    public void onSuperfansFetched(EventsEvent.SuperfansFetched event) {
        // Fresh superfans rebuild everything, which also resets any arrow rotation.
        refreshUi();
    }

    /**
     * Name this screen reports to analytics.
     */
    @Override
    protected String getAnalyticsKey() {
        return "Leaders";
    }
}
