/*
 * Shows a grid of recent fan posts taken from EntryManager, with an empty view in its place when
 * there are none. The empty view is set once in onCreateView to the out-of-geofence message, and
 * refreshUi only toggles visibility between it and the grid. onResume shows the cached posts, then
 * asks the team service for fresh ones, and the TeamFetched and RecentPostsFetched events each
 * trigger refreshUi again. Tapping a post opens EntryDetailActivity with the ids of all shown
 * posts, and a blocked-post result rebuilds the grid.
 */
package com.daldalor.fan_engine.fragments.in_stadium;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.in_stadium.EntryDetailActivity;
import com.daldalor.fan_engine.adapters.FanPostsAdapter;
import com.daldalor.fan_engine.api.events.TeamsEvent;
import com.daldalor.fan_engine.api.models.Sponsor;
import com.daldalor.fan_engine.api.models.entry.RecentPost;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.databinding.FragmentPopularPostsBinding;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.EntryManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PopularPostsFragment extends BaseFragment {

    /**
     * Request code paired with EntryDetailActivity.RESULT_CODE_BLOCKED_POST in onActivityResult.
     */
    private static final int REQUEST_CODE_ENTRY_DETAIL = 1017;

    private FanPostsAdapter adapter;
    private FragmentPopularPostsBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_popular_posts, container, false);

        adapter = new FanPostsAdapter(getContext());
        adapter.setRecentPostClickListener(new FanPostsAdapter.RecentPostClickListener() {
            @Override
            public void onItemClick(RecentPost recentPost) {
                handleRecentPostClicked(recentPost);
            }
        });
        binding.recentPostsGridView.setAdapter(adapter);

        // The empty-view content, including the check on whether location is enabled, is decided
        // only here at view creation. The same message shows whenever the grid is empty, whatever
        // the cause.
        binding.emptyView.setStatusImage(R.drawable.empty_outside_geofence, 180);
        binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString("fanstream.instadium.outgeo.title"));
        if (false == Utils.isLocationEnabled(getContext(), true)) {
            binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("fanengine.location.services.needed.short.text"));
        } else {
            binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("fanstream.instadium.outgeo.detail"));
        }

        //switch off the add post and enter challenge FABs
        InStadiumFragment fragment = (InStadiumFragment) getParentFragment();
        if (fragment != null) {
            fragment.getAddPostFab().hide();
            fragment.getEnterChallengeFab().hide();
            fragment.getEnterChallengeFab();
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cached posts at once, then requests fresh ones, which arrive through
        // onRecentPostsFetched.
        refreshUi();
        reloadData();
        UiUtils.setupSponsor(binding.sponsorView, Sponsor.SponsorType.FANSTREAM_TOP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a blocked-post result rebuilds the grid from EntryManager's current list.
        if (requestCode == REQUEST_CODE_ENTRY_DETAIL && resultCode == EntryDetailActivity.RESULT_CODE_BLOCKED_POST) {
            refreshUi();
        }
    }

    protected void reloadData() {
        // With no team loaded, no request is made. onTeamFetched only redraws and does not send
        // the request.
        Team team = DataManager.getInstance().getTeam();
        if (team != null) {
            NetworkManager.getTeamService().getRecentPosts(team.id);
        }
    }

    @Override
    protected void refreshUi() {
        ArrayList<RecentPost> recentPosts = EntryManager.getInstance().getRecentPosts();
        adapter.setDataList(recentPosts);
        // The grid and the empty view are mutually exclusive, decided by the adapter count.
        boolean isStadiumEmpty = 0 == adapter.getCount();

        binding.recentPostsGridView.setVisibility(isStadiumEmpty ? View.GONE : View.VISIBLE);
        binding.emptyView.setVisibility(isStadiumEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Collects the ids of every post in the adapter for the detail pager. Ids equal to 0 are
     * skipped, and ids that fail integer parsing are printed and skipped, so ids 12, 0, 7 give
     * [12, 7]. The tapped post's id is passed separately as the starting entry.
     */
    private void handleRecentPostClicked(RecentPost post) {
        List<RecentPost> recentPosts = adapter.getDataList();
        ArrayList<String> postIds = new ArrayList<>();
        for (RecentPost recentPost : recentPosts) {
            try {
                if (Integer.valueOf(recentPost.id) != 0) {
                    postIds.add(String.valueOf(recentPost.id));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        startActivityForResult(EntryDetailActivity.getIntent(getContext(), postIds, String.valueOf(post.id)), REQUEST_CODE_ENTRY_DETAIL);
    }

    @Subscribe
    public void onTeamFetched(TeamsEvent.TeamFetched event) {
        refreshUi();
    }

    @Subscribe
    public void onRecentPostsFetched(TeamsEvent.RecentPostsFetched event) {
        refreshUi();
    }
}
