/*
 * Shows the submissions to one challenge as a list or as a grid, sorted by likes or by date, under
 * a countdown of the time remaining. The menu lets the user switch layout and post a new entry.
 * getFragment stores a sort order and a challenge id as arguments, and onCreateView looks the
 * challenge up in EntryManager. onResume then starts a handler-driven countdown and calls
 * refreshUi, which fills the submissions, sorts them and gives them to whichever adapter is shown.
 * A ChallengeDetailsFetched event replaces the challenge and redraws. Liking and posting go
 * through a login screen first when no user is logged in, and onActivityResult resumes them.
 */
package com.daldalor.fan_engine.fragments.in_stadium;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.in_stadium.EntryDetailActivity;
import com.daldalor.fan_engine.activities.posting.FanChallengePostActivity;
import com.daldalor.fan_engine.activities.profile.ProfileActivity;
import com.daldalor.fan_engine.adapters.inStadium.ChallengeDetailListAdapter;
import com.daldalor.fan_engine.adapters.inStadium.ChallengeGridAdapter;
import com.daldalor.fan_engine.api.events.ChallengesEvent;
import com.daldalor.fan_engine.api.models.entry.Challenge;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.entry.EntrySubmissionDetails;
import com.daldalor.fan_engine.databinding.FragmentChallengeDetailBinding;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EntryManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.utilities.DividerItemDecoration;
import com.daldalor.fan_engine.utilities.EntryUtils;
import com.daldalor.fan_engine.utilities.FanStreamAnimator;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.fan_engine.utilities.VideoUtils;
import com.daldalor.fan_engine.views.MessageView;
import com.squareup.otto.Subscribe;

import im.ene.toro.Toro;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChallengeDetailFragment extends BaseFragment {

    private static final Logger log = LoggerFactory.getLogger(ChallengeDetailFragment.class);
    /**
     * Keys for the argument bundle, the saved instance state and the login intent. EXTRA_ENTRY
     * carries an entry as JSON so a like can be carried out after login.
     */
    private static final String EXTRA_SORT_ORDER = "EXTRA_SORT_ORDER";
    private static final String EXTRA_CHALLENGE_ID = "EXTRA_CHALLENGE_ID";
    private static final String EXTRA_DISPLAY_ORDER = "EXTRA_DISPLAY_ORDER";
    private static final String EXTRA_ENTRY = "EXTRA_ENTRY";
    /**
     * Request codes that onActivityResult uses to tell apart the entry detail result and the two
     * login results.
     */
    private static final int REQUEST_CODE_ENTRY_DETAIL = 1017;
    private static final int REQUEST_CODE_LOGIN_NEW_POST = 1010;
    private static final int REQUEST_CODE_LOGIN_LIKE = 1011;

    /**
     * Stays null until onCreateOptionsMenu runs, which is why updateMenuIcons checks it before
     * use.
     */
    private MenuItem menuViewItem;
    /**
     * Null when the id in the arguments matched no challenge. onResume and setViewType only
     * refresh when it is set, and a fetched-details event can replace it.
     */
    private Challenge challenge;
    /**
     * Cached submissions. Once this list is non-empty, refreshUi reuses it and only sorts it
     * again, so new data arrives only through onChallengeDetailsFetched.
     */
    private List<Entry> submissions;
    enum ChallengeDisplayType {
        VIEW_TYPE_GRID,
        VIEW_TYPE_LIST
    }

    public enum ChallengeSortOrder {
        SORT_POPULAR,
        SORT_RECENT
    }

    private FragmentChallengeDetailBinding binding;
    private ChallengeGridAdapter gridAdapter;
    /**
     * Starts as a list; a value saved in onSaveInstanceState overrides it in onCreateView.
     */
    private ChallengeDisplayType displayType = ChallengeDisplayType.VIEW_TYPE_LIST;
    /**
     * Stays null when the fragment has no arguments; the comparator in refreshUi then takes its
     * date branch, because only SORT_POPULAR selects sorting by likes.
     */
    private ChallengeSortOrder sortOrder;
    private ChallengeDetailListAdapter listAdapter;
    private MenuItem menuNewPostItem;
    /**
     * Created in onCreateView and used only to schedule refreshExpiresRunnable.
     */
    private Handler handler;

    /**
     * Updates the countdown and schedules itself again while time is left: every
     * REFRESH_EXPIRES_FAST in the last two minutes (120000 ms), otherwise every
     * REFRESH_EXPIRES_SLOW. For example, 90000 ms left takes the fast delay and 300000 ms the slow
     * one. At 0 or less nothing is posted, so the ticking stops.
     */
    private final Runnable refreshExpiresRunnable = new Runnable() {
        @Override
        public void run() {
            //set up to update the time tick
            long ms = refreshExpiresTime();
            if (ms > 0) {
                if (ms <= 1000 * 60 * 2) {
                    handler.postDelayed(this, Constants.REFRESH_EXPIRES_FAST);
                } else {
                    handler.postDelayed(this, Constants.REFRESH_EXPIRES_SLOW);
                }
            }
        }
    };

    /**
     * Android recreates fragments through a public no-argument constructor, so state is passed
     * through the arguments set by getFragment.
     */
    public ChallengeDetailFragment() {

    }

    /**
     * Stores the sort order by its enum name so that onCreateView can parse it back with valueOf.
     */
    public static ChallengeDetailFragment getFragment(ChallengeSortOrder sortOrder, String challengeId) {
        ChallengeDetailFragment fragment = new ChallengeDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_SORT_ORDER, sortOrder.name());
        arguments.putString(EXTRA_CHALLENGE_ID, challengeId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both the recycler list and the grid are set up here. refreshUi shows one of them at a
        // time and gives data only to that one's adapter.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_challenge_detail, container, false);
        listAdapter = new ChallengeDetailListAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration());
        binding.recyclerView.setAdapter(listAdapter);
        binding.recyclerView.setItemAnimator(new FanStreamAnimator());

        gridAdapter = new ChallengeGridAdapter(getContext());
        binding.gridView.setAdapter(gridAdapter);

        // Nested scrolling on this view is only set from Lollipop onwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.gridView.setNestedScrollingEnabled(true);
        }

        binding.emptyView.setStatusText("challenge.detaillist.empty.title");
        binding.emptyView.setStatusDetailText("challenge.detaillist.empty.detail");
        binding.emptyView.setStatusImage(R.drawable.empty_state_challenges, 189.0F);
        binding.emptyView.setLoadingText(R.string.loading_challenge_responses);

        // The same listener goes to both adapters, so a tap in either layout opens the same detail
        // screen.
        ItemClickListener itemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(Entry entry) {
                viewChallengeResponseDetail(entry);
            }
        };

        listAdapter.setItemClickListener(itemClickListener);
        gridAdapter.setItemClickListener(itemClickListener);
        listAdapter.setMessageClickListener(new MessageView.MessageClickListener() {
            @Override
            public void onLike(Entry entry) {
                handleLikeButtonClicked(entry);
            }

            @Override
            public void onComment(Entry entry) {

            }

            @Override
            public void onShare(Entry entry) {

            }

            @Override
            public void onProfileClick(Entry entry) {
                handleProfileClicked(entry);
            }
        });

        // load bundle arguments, if any
        Bundle arguments = getArguments();
        if (arguments != null) {
            try {
                // valueOf throws IllegalArgumentException for a name that matches no constant; the
                // order then falls back to SORT_POPULAR.
                sortOrder = ChallengeSortOrder.valueOf(arguments.getString(EXTRA_SORT_ORDER));
            } catch (IllegalArgumentException e) {
                log.error("onCreateView: bad sorting: {}", e);
                sortOrder = ChallengeSortOrder.SORT_POPULAR;
            }

            String challengeId = arguments.getString(EXTRA_CHALLENGE_ID);
            // May return null for an unknown id; later steps check challenge before refreshing.
            challenge = EntryManager.getInstance().getChallenge(challengeId);
        }

        // load a saved display order
        if (savedInstanceState != null) {
            // Restores the layout the user chose before the fragment was recreated; an empty value
            // keeps the list default.
            String displayOrder = savedInstanceState.getString(EXTRA_DISPLAY_ORDER);
            if (!StringUtils.isEmpty(displayOrder)) {
                displayType = ChallengeDisplayType.valueOf(displayOrder);
            }
        }

        // The no-argument Handler uses the looper of the thread running onCreateView, so the
        // countdown runs on that thread.
        handler = new Handler();

        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved by enum name; onCreateView reads it back with valueOf.
        outState.putString(EXTRA_DISPLAY_ORDER, displayType.name());
    }

    /**
     * Collects the ids of every entry in the visible adapter except CHALLENGE and REPOST entries,
     * then opens the detail screen with that id list and the tapped entry's id. The screen's
     * result comes back under REQUEST_CODE_ENTRY_DETAIL.
     */
    private void viewChallengeResponseDetail(Entry entry) {
        log.debug("viewChallengeResponseDetail: {}", entry);

        // collect all the non-challenge items as entry IDs
        List<Entry> entries = getAdapterSubmissions();
        ArrayList<String> entryIds = new ArrayList<>();
        for (Entry entryItem : entries) {
            if (entryItem.entryType == Entry.EntryType.CHALLENGE || entryItem.entryType == Entry.EntryType.REPOST) {
                continue;
            }
            entryIds.add(entryItem.id);
        }

        startActivityForResult(EntryDetailActivity.getIntent(getContext(), entryIds, entry.id), REQUEST_CODE_ENTRY_DETAIL);
    }

    /**
     * refreshUi clears the hidden adapter, so the list that matches displayType is the one holding
     * the data.
     */
    private List<Entry> getAdapterSubmissions() {
        return displayType == ChallengeDisplayType.VIEW_TYPE_GRID ? gridAdapter.getSubmissions() : listAdapter.getSubmissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while the fragment is resumed, and undone in onPause.
        Toro.register(binding.recyclerView);
        if (challenge != null) {
            // Passing true posts the countdown with no delay, so the remaining time is drawn at
            // once.
            startRefreshTimers(true);
            refreshUi();
        } else {
            log.debug("onResume: no challenge!");
        }
    }

    @Override
    public void onPause() {
        Toro.unregister(binding.recyclerView);
        super.onPause();
        // Removes the pending countdown so it does not keep ticking while the fragment is paused.
        startRefreshTimers(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView has created the binding, hence the null check.
        if (binding != null) {
            VideoUtils.handleUserVisibleHint(isVisibleToUser, binding.recyclerView);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_challenge_detail, menu);

        menuViewItem = menu.findItem(R.id.action_view_toggle);
        menuViewItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each tap switches to the other layout; setViewType then updates the icon and
                // redraws.
                if (displayType == ChallengeDisplayType.VIEW_TYPE_LIST) {
                    setViewType(ChallengeDisplayType.VIEW_TYPE_GRID);
                } else {
                    setViewType(ChallengeDisplayType.VIEW_TYPE_LIST);
                }
                return true;
            }
        });

        menuNewPostItem = menu.findItem(R.id.action_new_post);
        menuNewPostItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                handleNewPostClicked();
                return true;
            }
        });

        updateMenuIcons();
    }

    /**
     * When no user is logged in, opens the login screen. Its result comes back as
     * REQUEST_CODE_LOGIN_NEW_POST, and onActivityResult calls this method again once the login
     * succeeds. If getLoginIntent returns null, nothing happens.
     */
    private void handleNewPostClicked() {
        if (!UserManager.getInstance().isLoggedIn()) {
            Intent intent = FanEngine.getLoginIntent(getContext());
            if (intent != null) {
                startActivityForResult(intent, REQUEST_CODE_LOGIN_NEW_POST);
            }
        } else {
            startActivity(FanChallengePostActivity.getIntent(getContext(), challenge.id));
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Keeps the icons and the new-post visibility current each time the menu is prepared.
        updateMenuIcons();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LOGIN_NEW_POST:
                if (resultCode == Activity.RESULT_OK) {
                    if (UserManager.getInstance().isLoggedIn()) {
                        handleNewPostClicked();
                    }
                }
                break;

            case REQUEST_CODE_LOGIN_LIKE:
                if (resultCode == Activity.RESULT_OK) {
                    if (UserManager.getInstance().isLoggedIn()) {
                        // Rebuilds the entry from the JSON stored under EXTRA_ENTRY in the
                        // result's extras and likes it.
                        Entry entry = Utils.getObjectFromBundle(data.getExtras(), EXTRA_ENTRY, Entry.class);
                        EntryUtils.likeEntry(entry);
                    }
                }
                break;

            case REQUEST_CODE_ENTRY_DETAIL:
                // RESULT_CODE_BLOCKED_POST: the entries were changed in the detail screen
                if (resultCode == EntryDetailActivity.RESULT_CODE_BLOCKED_POST) {
                    refreshUi();
                }
                break;

        }
    }

    /**
     * The toggle icon shows the layout a tap will switch to: the list icon in grid mode and the
     * grid icon in list mode.
     */
    private void updateMenuIcons() {
        boolean isGridView = displayType == ChallengeDisplayType.VIEW_TYPE_GRID;
        if (menuViewItem != null) {
            menuViewItem.setIcon(isGridView ? R.drawable.ic_listview_on : R.drawable.ic_gridview_on);
            menuViewItem.setTitle((AppStringManager.INSTANCE.getString("fanposts.grid.title")));
        }
        if (menuNewPostItem != null) {
            // only show the new post item if the challenge is not expired and the fan hasn't already entered
            boolean showItem = EntryUtils.getChallangeExpiresMs(challenge) < 0
                    || (challenge != null && challenge.currentFanEntered);
            menuNewPostItem.setVisible(!showItem);
        }
    }

    private void startRefreshTimers(boolean start) {
        // Removing any pending run first means repeated starts never stack up parallel countdowns.
        handler.removeCallbacks(refreshExpiresRunnable);
        if (start) {
            handler.postDelayed(refreshExpiresRunnable, 0);
        }
    }

    /**
     * Stores the layout before updateMenuIcons reads it. refreshUi is skipped when there is no
     * challenge, because it reads challenge.submissions.
     */
    private void setViewType(ChallengeDisplayType displayType) {
        this.displayType = displayType;
        updateMenuIcons();
        if (challenge != null) {
            refreshUi();
        }
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        boolean isGrid = displayType == ChallengeDisplayType.VIEW_TYPE_GRID;

        // Loads only when the cache is empty. It prefers the submissions carried by the challenge
        // and otherwise filters them out of the fan stream.
        if (submissions == null || submissions.size() == 0) {
            if (challenge.submissions != null && challenge.submissions.size() > 0) {
                // We have our submissions
                submissions = challenge.submissions;
            } else {
                // Otherwise, all challenge submission entries get stored in the fan stream.
                submissions = getSubmissionsFromFanStream();

            }
        }

        // sort by sorting preference
        Collections.sort(submissions, new Comparator<Entry>() {
            @Override
            public int compare(Entry o1, Entry o2) {
                if (sortOrder == ChallengeSortOrder.SORT_POPULAR) {
                    int likes1 = o1.submissionDetails.likesCount;
                    int likes2 = o2.submissionDetails.likesCount;
                    if (likes1 < likes2) {
                        return 1;
                    } else if (likes1 > likes2) {
                        return -1;
                    } else {
                        // equal -- compare createdAt
                        return compareByDate(o2.createdAt, o1.createdAt);
                    }
                } else {
                    return compareByDate(o2.createdAt, o1.createdAt);
                }
            }

            // Callers pass the second entry's date first, which gives newest-first order. A null
            // date sorts before dated entries: if o2's date is null, then d1 is null and the
            // result is 1, which puts o2 ahead.
            private int compareByDate(Date d1, Date d2) {
                // compare "reverse" -- future dates are better than past!
                if (d1 != null && d2 != null) {
                    return d1.compareTo(d2);
                } else if (d1 == null && d2 == null) {
                    return 0;
                } else if (d1 == null) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });

        // ui visibility shenanigans
        binding.gridView.setVisibility(isGrid ? View.VISIBLE : View.GONE);
        // Exactly one of the two views is visible, and it matches displayType.
        binding.recyclerView.setVisibility(isGrid ? View.GONE : View.VISIBLE);

        // The hidden adapter is cleared so that getAdapterSubmissions and the empty view reflect
        // only the visible one.
        if (isGrid) {
            gridAdapter.setSubmissions(submissions);
            listAdapter.setSubmissions(null);

        } else {
            listAdapter.setSubmissions(submissions);
            gridAdapter.setSubmissions(null);
        }

        // The empty state shows when the visible adapter has no entries.
        binding.emptyView.setVisibility(getAdapterSubmissions().isEmpty() ? View.VISIBLE : View.GONE);

    }

    /**
     * Keeps fan-stream entries of type CHALLENGE_SUBMISSION whose details name this challenge's
     * id. StringUtils.equals also treats two null ids as equal.
     */
    private List<Entry> getSubmissionsFromFanStream() {
        List<Entry> entries = EntryManager.getInstance().getEntries();
        List<Entry> submissions = new ArrayList<Entry>();
        for (Entry entry : entries) {
            if (entry.entryType == Entry.EntryType.CHALLENGE_SUBMISSION && entry.submissionDetails != null) {
                EntrySubmissionDetails submissionDetails = entry.submissionDetails;
                // check if entry is related to the current challenge
                if (StringUtils.equals(challenge.id, submissionDetails.challengeId)) {
                    submissions.add(entry);
                }
            }
        }
        return submissions;
    }


    /**
     * Shared by the grid and list adapters to report a tapped entry.
     */
    public interface ItemClickListener {
        void onItemClick(Entry entry);
    }

    /**
     * EntryUtils writes the remaining time into timeRemainingText and returns the remaining
     * milliseconds, which refreshExpiresRunnable uses to choose its next delay.
     */
    private long refreshExpiresTime() {
        return EntryUtils.setChallengeExpiresTime(getContext(), challenge, binding.timeRemainingText, true);
    }

    /**
     * A logged-out tap stores the entry as JSON in the login intent. onActivityResult then likes
     * it under REQUEST_CODE_LOGIN_LIKE once the login succeeds.
     */
    public void handleLikeButtonClicked(Entry entry) {
        if (!UserManager.getInstance().isLoggedIn()) {
            Intent intent = FanEngine.getLoginIntent(getContext());
            if (intent != null) {
                intent.putExtra(EXTRA_ENTRY, GsonFactory.toJson(entry));
                startActivityForResult(intent, REQUEST_CODE_LOGIN_LIKE);
            }
        } else {
            EntryUtils.likeEntry(entry);
        }
    }

    private void handleProfileClicked(Entry entry) {
        startActivity(ProfileActivity.getIntent(getContext(), entry));
    }

    /**
     * Ignores events without a challenge. The cached submissions are replaced only when the new
     * challenge carries a list; otherwise the previous list is kept. The countdown is restarted so
     * it follows the new challenge's expiry.
     */
    @Subscribe
    public void onChallengeDetailsFetched(ChallengesEvent.ChallengeDetailsFetched event) {
        if (event.challenge != null) {
            challenge = event.challenge;
            if (challenge.submissions != null) {
                submissions = challenge.submissions;
            }
            refreshUi();
            startRefreshTimers(true);
        }
    }
}
