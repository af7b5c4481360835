/*
 * Shows the in-stadium fan stream, a RecyclerView of entries taken from EntryManager. The list
 * pages in older posts as the user scrolls down and stays current through a websocket service, or
 * through two self-reposting Handler runnables once a websocket connection error switches
 * isPollingEnabled on. Replies arrive as Otto @Subscribe events that feed updateEntriesList or
 * refreshUi. Like, comment, share and profile taps go through login first when needed, and
 * onActivityResult resumes the blocked action by request code. onCreateView must run first: it
 * creates binding, adapter, the FAB references and refreshHandler, which onResume, onPause and the
 * event handlers use without null checks.
 */
package com.daldalor.fan_engine.fragments.in_stadium;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.StoryScreen;
import com.daldalor.fan_engine.activities.in_stadium.EntryDetailActivity;
import com.daldalor.fan_engine.activities.in_stadium.InStadiumActivity;
import com.daldalor.fan_engine.activities.posting.CreatePostActivity;
import com.daldalor.fan_engine.activities.posting.FanChallengePostActivity;
import com.daldalor.fan_engine.activities.profile.ProfileActivity;
import com.daldalor.fan_engine.adapters.inStadium.FanStreamAdapter;
import com.daldalor.fan_engine.api.events.AccountEvent;
import com.daldalor.fan_engine.api.events.ChallengesEvent;
import com.daldalor.fan_engine.api.events.EntriesEvent;
import com.daldalor.fan_engine.api.events.WebsocketEvent;
import com.daldalor.fan_engine.api.models.Sponsor;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.instadium.StadiumTabEnum;
import com.daldalor.fan_engine.databinding.FragmentFanStreamBinding;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.interfaces.RecyclerViewClickListener;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EntryManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.DividerItemDecoration;
import com.daldalor.fan_engine.utilities.EntryUtils;
import com.daldalor.fan_engine.utilities.FanStreamAnimator;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.MediaTransformClient;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.fan_engine.utilities.VideoUtils;
import com.daldalor.fan_engine.utilities.WebViewHelper;
import com.daldalor.fan_engine.views.MessageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.otto.Subscribe;

import im.ene.toro.Toro;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FanStreamFragment extends BaseFragment {

    private static final Logger log = LoggerFactory.getLogger(FanStreamFragment.class);

    /**
     * Intent extra keys set on the login Intent for a pending like or comment, then read from the
     * result data in onActivityResult so the blocked action can be resumed.
     */
    private static final String EXTRA_ENTRY = "EXTRA_ENTRY";
    private static final String EXTRA_ENTRY_ID = "EXTRA_ENTRY_ID";
    private static final String EXTRA_CHALLENGE_ID = "EXTRA_CHALLENGE_ID";

    /**
     * Request codes for startActivityForResult; each maps to one case in onActivityResult that
     * decides what to do once the launched screen returns.
     */
    private static final int REQUEST_CODE_LOGIN_LIKE = 1010;
    private static final int REQUEST_CODE_LOGIN_COMMENT = 1011;
    private static final int REQUEST_CODE_LOGIN_ACCEPT_CHALLENGE = 1012;
    private static final int REQUEST_CODE_LOGIN_NEW_POST = 1013;
    private static final int REQUEST_CODE_CREATE_POST = 1014;
    private static final int REQUEST_CODE_COMMENT = 1015;
    private static final int REQUEST_CODE_ENTRY_DETAIL = 1017;

    /**
     * Minimum adapter item count before scroll paging starts while polling; in websocket mode
     * handleScrollEvent uses 25 instead.
     */
    private static final int SERVER_PAGE_SIZE = 50;

    /**
     * Threshold for loading more posts, if user scrolled to this number of items before the end of
     * list, load more posts.
     */
    private static final int LOAD_MORE_THRESHOLD = 5;

    private LinearLayoutManager layoutManager;
    private FragmentFanStreamBinding binding;

    private FloatingActionButton newPostFab;
    private FloatingActionButton enterChallengeFab;

    private FanStreamAdapter adapter;
    private Handler refreshHandler;

    /**
     * Set when a TYPE_MORE request goes out and cleared by the EntriesBelowFetched reply or by
     * onResume, so only one older page is requested at a time.
     */
    private boolean isLoadingMore = false;
    /**
     * Set when an older-page request returns no entries and no network error; nothing in this
     * class clears it, so scroll paging stops for the rest of this instance's life.
     */
    private boolean isReachedEnd = false;
    /**
     * False means live updates come over the websocket. Only onWebsocketError sets it to true, and
     * nothing sets it back.
     */
    private boolean isPollingEnabled = false;

    /**
     * Reposts itself after each run, so it fetches changes in the known id range every
     * REFRESH_EXISTING_ENTRIES_INTERVAL until removeCallbacks stops it in onPause or
     * onWebsocketError.
     */
    private final Runnable refreshEntriesRunnable = new Runnable() {
        @Override
        public void run() {
            loadEntries(ReloadType.TYPE_MODIFIED);
            refreshHandler.postDelayed(this, Constants.REFRESH_EXISTING_ENTRIES_INTERVAL);
        }
    };

    /**
     * Same self-reposting loop as above, but asks for entries newer than the top of the list every
     * REFRESH_NEW_ENTRIES_INTERVAL.
     */
    private final Runnable refreshNewEntriesRunnable = new Runnable() {
        @Override
        public void run() {
            loadEntries(ReloadType.TYPE_NEW);
            refreshHandler.postDelayed(this, Constants.REFRESH_NEW_ENTRIES_INTERVAL);
        }
    };

    private enum ReloadType {TYPE_NEW, TYPE_MODIFIED, TYPE_MORE}

    @Override
    protected boolean sponsorIsVisible() {
        // Reads binding, so it is only valid after onCreateView has run.
        return binding.sponsorView.sponsorView.getVisibility() == View.VISIBLE;
    }

    @Override
    protected Sponsor.SponsorType getSponsorByType() {
        return Sponsor.SponsorType.FANSTREAM_TOP;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fan_stream, container, false);
        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration());

        adapter = new FanStreamAdapter(getContext());
        adapter.setRecyclerViewClickListener(new RecyclerViewClickListener() {
            @Override
            public void onItemClicked(int position) {
                // The click position is shifted down by one before indexing the adapter's list, so
                // adapter position 1 maps to list index 0.
                EntryManager.getInstance().setSelectedForStoryScreen(adapter.getList().get(position - 1));
                Intent intent = new Intent(getContext(), StoryScreen.class);
                startActivity(intent);
            }
        });

        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.setItemAnimator(new FanStreamAnimator());
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // All paging, banner fading and FAB visibility on scroll is driven from the
                // vertical delta here.
                handleScrollEvent(dy);
            }
        });

        adapter.setEntryClickListener(new FanStreamAdapter.EntryClickListener() {
            @Override
            public void onEntryClick(Entry entry) {
                handleEntryClick(entry);
            }

            @Override
            public void onNewPostClicked() {
                handleCreateNewPost();
            }

            @Override
            public void onEnterChallengeClicked() {
                handleEnterChallenge();
            }
        });

        adapter.setMessageClickListener(new MessageView.MessageClickListener() {
            @Override
            public void onLike(Entry entry) {
                handleLikeButtonClicked(entry);
            }

            @Override
            public void onComment(Entry entry) {
                handleCommentClicked(entry);
            }

            @Override
            public void onShare(Entry entry) {
                handleShareClicked(entry);
            }

            @Override
            public void onProfileClick(Entry entry) {
                handleProfileClicked(entry);
            }
        });

        // The FABs belong to the parent InStadiumFragment (tab bar) or, in the legacy hub, to
        // InStadiumActivity.
        if (getParentFragment() instanceof InStadiumFragment) {
            // The FABs come from the parent InStadiumFragment when nested, otherwise the host
            // activity must be an InStadiumActivity or the cast throws ClassCastException.
            newPostFab = ((InStadiumFragment) getParentFragment()).getAddPostFab();
            enterChallengeFab = ((InStadiumFragment) getParentFragment()).getEnterChallengeFab();
        } else {
            newPostFab = ((InStadiumActivity) getActivity()).getAddPostFab();
            enterChallengeFab = ((InStadiumActivity) getActivity()).getEnterChallengeFab();
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCreateNewPost();
            }
        };
        // setOnClickListener replaces any earlier listener, so the most recently created
        // FanStreamFragment view owns the shared FABs.
        newPostFab.setOnClickListener(onClickListener);

        View.OnClickListener onEnterChallengeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleEnterChallenge();
            }
        };
        enterChallengeFab.setOnClickListener(onEnterChallengeClickListener);

        // FABs start hidden and only appear after a downward scroll or when onSelectedStateChanged
        // allows it.
        showFabButtons(false);

        binding.newPostsTooltip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });

        // Created on the thread running onCreateView, the main thread, so the refresh runnables
        // post back to the UI thread.
        refreshHandler = new Handler();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with Toro.unregister in onPause so video playback tracking only runs while the
        // fragment is resumed.
        Toro.register(binding.recyclerView);

        refreshUi();

        // In polling mode new entries are fetched at once and modified entries after one interval.
        // Otherwise the websocket is connected. Outside the stadium neither starts.
        if (isInStadium() && isPollingEnabled) {
            refreshHandler.postDelayed(refreshNewEntriesRunnable,0);
            refreshHandler.postDelayed(refreshEntriesRunnable, Constants.REFRESH_EXISTING_ENTRIES_INTERVAL);
        } else if (isInStadium()) {
            NetworkManager.getFanStreamWSService().connect();
        }

        UiUtils.setupSponsor(binding.sponsorView, Sponsor.SponsorType.FANSTREAM_TOP);

        // Cleared on every resume so a page request whose reply never arrived cannot block paging
        // for good.
        isLoadingMore = false;

        dismissProgressDialog();
    }

    @Override
    public void onPause() {
        Toro.unregister(binding.recyclerView);
        super.onPause();
        // Both runnables repost themselves, so they must be removed here or they keep firing while
        // the fragment is paused.
        refreshHandler.removeCallbacks(refreshEntriesRunnable);
        refreshHandler.removeCallbacks(refreshNewEntriesRunnable);
        // In polling mode onResume never connected the socket, so only websocket mode disconnects
        // it.
        if (!isPollingEnabled) {
            NetworkManager.getFanStreamWSService().disconnect();
        }

        dismissProgressDialog();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView, when binding is still null, so video handling is
        // skipped then.
        if (binding != null)
        VideoUtils.handleUserVisibleHint(isVisibleToUser, binding.recyclerView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For each login request code the blocked action resumes only if the result is RESULT_OK
        // and the user is now logged in.
        switch (requestCode) {
            case REQUEST_CODE_LOGIN_LIKE: {
                if (resultCode == Activity.RESULT_OK) {
                    if (UserManager.getInstance().isLoggedIn()) {
                        // Rebuilds the entry from the JSON string that handleLikeButtonClicked put
                        // on the login Intent.
                        Entry entry = Utils.getObjectFromBundle(data.getExtras(), EXTRA_ENTRY, Entry.class);
                        EntryUtils.likeEntry(entry);
                    }
                }
                break;
            }
            case REQUEST_CODE_LOGIN_COMMENT: {
                if (resultCode == Activity.RESULT_OK) {
                    if (UserManager.getInstance().isLoggedIn()) {
                        String entryId = data.getStringExtra(EXTRA_ENTRY_ID);
                        startActivityForResult(com.daldalor.fan_engine.activities.in_stadium.CommentActivity.getIntent(getContext(), entryId), REQUEST_CODE_COMMENT);
                    }
                }
                break;
            }
            case REQUEST_CODE_LOGIN_ACCEPT_CHALLENGE: {
                if (resultCode == Activity.RESULT_OK) {
                    if (UserManager.getInstance().isLoggedIn()) {
                        String challengeId = data.getStringExtra(EXTRA_CHALLENGE_ID);
                        startActivity(FanChallengePostActivity.getIntent(getContext(), challengeId));
                    }
                }
                break;
            }
            case REQUEST_CODE_LOGIN_NEW_POST: {
                if (resultCode == Activity.RESULT_OK) {
                    if (UserManager.getInstance().isLoggedIn()) {
                        handleCreateNewPost();
                    }
                }
                break;
            }
            case REQUEST_CODE_CREATE_POST: {
                if (resultCode == Activity.RESULT_OK) {
                    // Jumps to the top after a successful post so the new entry at the head of the
                    // list is in view.
                    scrollToTop();
                }
                break;
            }
            case REQUEST_CODE_COMMENT: {
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // Reloads the adapter from EntryManager so the comment count shown for the
                        // entry is current.
                        refreshUi();
                        break;
                }
                break;
            }
            case REQUEST_CODE_ENTRY_DETAIL:
                switch (resultCode) {
                    case Activity.RESULT_FIRST_USER + 4:
                        // multiple entries were deleted, see EXTRA_REMOVED_ENTRIES
                        String jsonArrayString = data.getStringExtra("EXTRA_REMOVED_ENTRIES");
                        // The extra holds a JSON array, turned back into Entry objects by
                        // GsonFactory before the adapter removes them.
                        List<Entry> removedEntries = GsonFactory.stringToList(jsonArrayString, Entry.class);
                        adapter.removeEntries(removedEntries);
                        break;
                }
        }
    }

    @Override
    protected void onSelectedStateChanged(boolean isSelected) {
        super.onSelectedStateChanged(isSelected);
        // Called before onCreateView can leave adapter null, so nothing is done until the view
        // exists.
        if (adapter == null) return;

        // FABs show only while this tab is selected, the adapter's banner is hidden and there is a
        // current event.
        boolean showFabButtons = isSelected && adapter != null && !adapter.isBannerVisible() && EventManager.getInstance().getCurrentEvent() != null;
        showFabButtons(showFabButtons);

        if (isSelected) {
            updateFanChallengeBanner();
        }
    }

    // ==============================================================================================
    // Fragment UI
    // ==============================================================================================

    @Override
    protected void refreshUi() {
        // Inside the stadium the adapter gets EntryManager's full list. Outside, the list is
        // cleared and the banner alpha is set to 0.
        super.refreshUi();
        if (isInStadium()){
            adapter.setEntryList(EntryManager.getInstance().getEntries());
        } else {
            adapter.clearAllEntries();
            adapter.setBannerVisibility(0);
        }

        updateFanChallengeBanner();
        refreshEmptyView();
    }

    private void refreshEmptyView(){
        boolean visible = adapter.isEmpty();
        boolean isInStadium = isInStadium();

        // The empty view also covers the list whenever the user is outside the stadium, even with
        // entries loaded.
        binding.emptyView.setVisibility((visible || !isInStadium) ? View.VISIBLE : View.GONE);

        if (!isInStadium){

            binding.emptyView.setStatusImage(R.drawable.empty_outside_geofence, 180);
            binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString("fanstream.instadium.outgeo.title"));

            // The detail text tells the user to turn on location services when location is off,
            // otherwise it explains they are outside the venue.
            if (!Utils.isLocationEnabled(getContext(), true)){
                binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("fanstream.event.picker.enable.location.services"));
            } else {
                binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("fanstream.instadium.outgeo.detail"));
            }
        } else {
            if (visible) {
                binding.emptyView.setStatusImage(R.drawable.empty_state_fan_stream, 180);
                binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString("fanstream.empty.title.label"));
                binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("fanstream.empty.detail.label"));
            }
        }
    }
    // ==============================================================================================
    // Fragment logic
    // ==============================================================================================

    private void loadEntries(ReloadType reloadType) {
        // Every request needs the current event's id, so with no current event no request goes
        // out.
        Event event = EventManager.getInstance().getCurrentEvent();
        if (event == null) return;

        List<Entry> entryList = EntryManager.getInstance().getEntries();

        switch (reloadType) {
            case TYPE_NEW: {
                // A delta fetch above the newest integer id runs only when entries exist and
                // EntryManager reports all fetched; otherwise the whole list is requested. For ids
                // ["abc","120","119"] the above id is "120".
                if (entryList != null && entryList.size() > 0 && EntryManager.getInstance().isAllEntriesFetched()) {
                    String id = getEntryIntegerIntId(entryList, 0, true);
                    NetworkManager.getEntryService().getEntriesAbove(event.id, id);
                } else {
                    NetworkManager.getEntryService().getEntries(event.id);
                }
                break;
            }
            case TYPE_MODIFIED: {
                // Re-fetches the range between the newest and oldest integer ids to pick up edits.
                // For ids ["120",...,"71"] it asks for entries between 120 and 71. An empty list
                // sends nothing.
                if (entryList != null && entryList.size() > 0) {
                    String aboveId = getEntryIntegerIntId(entryList, 0, true);
                    String belowId = getEntryIntegerIntId(entryList, entryList.size() - 1, false);
                    NetworkManager.getEntryService().getEntriesBetween(event.id, aboveId, belowId);
                } else  {
                    log.trace("loadEntries: TYPE_MODIFIED: no existing posts");
                }
                break;
            }
            case TYPE_MORE: {
                if (entryList != null && entryList.size() > 0) {
                    String belowId = getEntryIntegerIntId(entryList, entryList.size() - 1, false);
                    log.debug("loadEntries: loading MORE below ID:{}", belowId);
                    // The progress dialog and isLoadingMore stay set until
                    // onEntriesLoaded(EntriesBelowFetched) clears both.
                    showProgressDialog(null, getString(R.string.loading_more), false);
                    isLoadingMore = true;
                    // Older pages come over the websocket in websocket mode and over the REST
                    // entry service when polling.
                    if (!isPollingEnabled) {
                        NetworkManager.getFanStreamWSService().getEntriesBelow(belowId);
                    } else {
                        NetworkManager.getEntryService().getEntriesBelow(event.id, belowId);
                    }
                } else  {
                    log.trace("loadEntries: TYPE_MORE: no existing posts");
                }
                break;
            }
        }
    }

    private void handleScrollEvent(int dy) {
        if (dy > 0) { //scrolling down
            final int itemCount = adapter.getItemCount();

            // check if should update banner position
            int firstCompleteVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // Fades the banner by how far the first row has scrolled off. A top of -40 px gives
            // offset 40 and alpha 0.6. At 100 px alpha is 0, and past that the value goes negative
            // unchanged.
            if (firstCompleteVisibleItem == 0 && itemCount > 1) {
                View view = layoutManager.getChildAt(0);
                int offset = Math.abs(view.getTop());
                float alpha = 1 - (offset / 100f);
                adapter.setBannerVisibility(alpha);
            }

            // in case there is a missed event, always assume that the fab has to be visible
            // with the download of a new list
            showFabButtons(true);

            // do not load if there is not enough items in the list
            if (itemCount < (isPollingEnabled ? SERVER_PAGE_SIZE : 25)) {
                return;
            }

            // do not load if reached the end already
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();

            // Loads more when the rows not on screen are within the first visible position plus 5.
            // With total 60 and 8 visible, first position 47 gives 52 <= 52 and loads, while 46
            // gives 52 <= 51 and does not.
            if (!isReachedEnd && !isLoadingMore && (totalItemCount - visibleItemCount) <= (firstCompleteVisibleItem + LOAD_MORE_THRESHOLD)) {
                loadEntries(ReloadType.TYPE_MORE);
            }
        } else if (adapter.getItemCount() > 1 && !binding.recyclerView.canScrollVertically(-1)) {
            binding.newPostsTooltip.setVisibility(View.GONE);
            adapter.setBannerVisibility(1);
            showFabButtons(false);
        }
    }

    /**
     * Only newPostFab's visibility is checked, and both FABs are shown or hidden together, so
     * their states stay in step.
     */
    private void showFabButtons(boolean show) {
        if (show && newPostFab.getVisibility() != View.VISIBLE) {
            newPostFab.show();
            enterChallengeFab.show();
        } else if (!show && newPostFab.getVisibility() == View.VISIBLE) {
            newPostFab.hide();
            enterChallengeFab.hide();
        }
    }

    private void handleCreateNewPost() {
        // When getLoginIntent returns null the tap does nothing.
        if (!UserManager.getInstance().isLoggedIn()) {
            Intent intent = FanEngine.getLoginIntent(getContext());
            if (intent != null) {
                startActivityForResult(intent, REQUEST_CODE_LOGIN_NEW_POST);
            }
        } else {
            Intent intent = new Intent(getContext(), CreatePostActivity.class);
            startActivityForResult(intent, REQUEST_CODE_CREATE_POST);
        }
    }

    private void handleEnterChallenge() {
        Fragment parentFragment = getParentFragment();
        // Switching to the challenges tab works only when nested in InStadiumFragment; under
        // InStadiumActivity the tap has no effect.
        if (parentFragment instanceof InStadiumFragment) {
            ((InStadiumFragment) parentFragment).setTab(StadiumTabEnum.TAB_CHALLENGES);
        }
    }

    private void updateEntriesList(List<Entry> entries) {
        // Null or empty updates are ignored, so an empty reply never clears the list or changes
        // the empty view.
        if (entries == null || entries.size() == 0) return;

        // The first visible position and the old size are captured before setEntryList so the
        // growth check below compares before and after.
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int oldSize = adapter.getItemCount();
        adapter.setEntryList(entries);
        refreshEmptyView();

        // Show tooltip if more posts are added and user has scrolled down the list.
        int lastIndexInserted = adapter.getLastIndexInserted();
        // Shows the new-posts tooltip when the list grew and the last inserted row sits at or
        // above the first visible one. With the first visible at 10 and rows inserted at 0 to 2, 2
        // <= 10 shows it.
        if (adapter.getItemCount() > oldSize && lastIndexInserted <= firstVisiblePosition) {
            binding.newPostsTooltip.setVisibility(View.VISIBLE);
        }
    }

    private void scrollToTop() {
        if (!adapter.isEmpty()) {
            layoutManager.scrollToPositionWithOffset(0, 0);
            binding.newPostsTooltip.setVisibility(View.GONE);
        }
    }

    private void updateFanChallengeBanner() {
        adapter.updateFanChallengeHeader();
    }

    // ==============================================================================================
    // Social Button Handlers
    // ==============================================================================================

    public void handleEntryClick(Entry entry) {
        // A premium announcement with a URL opens that link instead of the detail screen; the
        // like, comment, profile and share handlers behave the same way.
        if (entry.entryType == Entry.EntryType.PREMIUM_ANNOUNCEMENT && entry.url != null) {
            WebViewHelper.openLink(getActivity(), entry.url);
        }
        else {
            final List<Entry> entries = EntryManager.getInstance().getEntries();
            final ArrayList<String> entryIds = new ArrayList<String>();

            // Builds the id list for the detail screen, skipping reposts, challenges, id "0" and
            // ids that don't parse as int, including null. For ids ["12","0","x9"] only "12" is
            // kept.
            for (Entry e : entries) {
                if (e.entryType != Entry.EntryType.REPOST && e.entryType != Entry.EntryType.CHALLENGE) {
                    try {
                        if (Integer.valueOf(e.id) == 0) {
                            // don't add if entry id is 0
                            continue;
                        }
                    } catch (NumberFormatException numberFormatException) {
                        numberFormatException.printStackTrace();
                        continue;
                    }
                    entryIds.add(e.id);
                }
            }
            // The clicked entry's id goes in separately from the filtered list.
            Intent intent = EntryDetailActivity.getIntent(this.getContext(), entryIds, entry.id);
            startActivityForResult(intent, REQUEST_CODE_ENTRY_DETAIL);
        }
    }

    public void handleLikeButtonClicked(Entry entry) {
        if (entry.entryType == Entry.EntryType.PREMIUM_ANNOUNCEMENT && entry.url != null) {
            WebViewHelper.openLink(getActivity(), entry.url);
        } else {
            if (!UserManager.getInstance().isLoggedIn()) {
                Intent intent = FanEngine.getLoginIntent(getContext());
                if (intent != null) {
                    // The entry travels as JSON on the login Intent and comes back through
                    // REQUEST_CODE_LOGIN_LIKE.
                    intent.putExtra(EXTRA_ENTRY, GsonFactory.toJson(entry));
                    startActivityForResult(intent, REQUEST_CODE_LOGIN_LIKE);
                }
            } else {
                EntryUtils.likeEntry(entry);
            }
        }
    }

    public void handleCommentClicked(Entry entry) {
        if (entry.entryType == Entry.EntryType.PREMIUM_ANNOUNCEMENT && entry.url != null) {
            WebViewHelper.openLink(getActivity(), entry.url);
        } else {
            if (!UserManager.getInstance().isLoggedIn()) {
                Intent intent = FanEngine.getLoginIntent(getContext());
                if (intent != null) {
                    intent.putExtra(EXTRA_ENTRY_ID, entry.id);
                    startActivityForResult(intent, REQUEST_CODE_LOGIN_COMMENT);
                }
            } else {
                startActivityForResult(com.daldalor.fan_engine.activities.in_stadium.CommentActivity.getIntent(getContext(), entry.id), REQUEST_CODE_COMMENT);
            }
        }
    }

    private void handleProfileClicked(Entry entry) {
        if (entry.entryType == Entry.EntryType.PREMIUM_ANNOUNCEMENT && entry.url != null) {
            WebViewHelper.openLink(getActivity(), entry.url);
        } else {
            startActivity(ProfileActivity.getIntent(getContext(), entry));
        }
    }

    public void handleShareClicked(final Entry entry) {
        if (entry.entryType == Entry.EntryType.PREMIUM_ANNOUNCEMENT && entry.url != null) {
            WebViewHelper.openLink(getActivity(), entry.url);
        } else {
            // apply overlay if user has overlay
            final boolean videoEntry = entry.videoUrl != null;
            final String imageUrl = videoEntry? entry.videoUrl : entry.getCLFullScreenURL();
            final String overlayUrl = entry.getOverlayUrl();

            log.debug("handleShareClicked: media:{}, overlay:{}", imageUrl, overlayUrl);

            if (imageUrl != null) {
                MediaTransformClient mediaTransformClient = new MediaTransformClient(new MediaTransformClient.MediaTransformationListener() {
                    @Override
                    public void handleTransformComplete(boolean success, String key, File mediaFile) {
                        // On success shareVia closes the progress dialog and opens the chooser. On
                        // failure the dialog closes and nothing is shared.
                        if (success) {
                            shareVia(entry, mediaFile);
                        } else {
                            dismissProgressDialog();
                        }
                    }
                });

                showProgressDialog(R.string.loading);
                mediaTransformClient.applyImageOverlay(getContext(), imageUrl, overlayUrl, videoEntry);
            } else {
                // With no media URL the share Intent is built with a null file and no progress
                // dialog is shown.
                shareVia(entry, null);
            }
        }
    }

    private void shareVia(Entry entry, File mediaFile) {
        // Closes the dialog opened in handleShareClicked; this also runs on the no-media path
        // where none was shown.
        dismissProgressDialog();
        Intent intent = EntryUtils.getShareIntent(getContext(), entry, mediaFile);
        startActivity(Intent.createChooser(intent, AppStringManager.INSTANCE.getString("socialfeed.share.button")));
    }

    // ==============================================================================================
    // Event Callbacks
    // ==============================================================================================

    @Subscribe
    public void onEntriesLoaded(EntriesEvent.EntriesFetched event) {
        // A full list fetch replaces the adapter contents and returns to the top.
        refreshUi();
        scrollToTop();
    }

    @Subscribe
    public void onEntriesLoaded(EntriesEvent.EntriesBelowFetched event) {
        dismissProgressDialog();
        // Cleared before the empty check so a failed request can be retried on the next scroll.
        isLoadingMore = false;

        List<Entry> posts = event.entries;
        if (posts != null && posts.size() != 0) {
            updateEntriesList(posts);
        } else {
            // check if request fail
            if (!event.isNetworkError()) {
                // Only an empty reply without a network error counts as the end of the stream, so
                // a failed request never stops paging.
                isReachedEnd = true;
                log.debug("onEntriesLoaded: END OF FAN STREAM");
            }
        }
    }

    @Subscribe
    public void onEntriesLoaded(EntriesEvent.EntriesAboveFetched event) {
        // New entries from a TYPE_NEW delta fetch; an empty reply leaves the list unchanged.
        updateEntriesList(event.entries);
    }

    @Subscribe
    public void onEntriesLoaded(EntriesEvent.EntriesBetweenFetched event) {
        // Changed entries from a TYPE_MODIFIED range fetch.
        updateEntriesList(event.entries);
    }

    @Subscribe
    public void onEntryFetched(EntriesEvent.EntryFetched event) {
        if (event.entry != null) {
            // A single fetched entry is wrapped in a list so it goes through the same update and
            // tooltip logic.
            List<Entry> entries = new ArrayList<>();
            entries.add(event.entry);
            updateEntriesList(entries);
        }
    }

    @Subscribe
    public void onEntriesRemoved(EntriesEvent.EntriesRemoved event) {
        if (event.entries != null) {
            // A null list is ignored.
            adapter.removeEntries(event.entries);
        }
    }

    @Subscribe
    public void onChallengesLoaded(ChallengesEvent.ChallengesFetched event) {
        updateFanChallengeBanner();
    }

    @Subscribe
    public void onChallengeSubmitted(ChallengesEvent.ChallengeSubmitted event) {
        log.debug("onChallengeSubmitted: {}", event.submission);
        if (event.submission != null) {
            refreshUi();
            scrollToTop();
        }
    }

    @Subscribe
    public void onWebsocketError(WebsocketEvent.ConnectionError event) {
        // One websocket connection error switches this fragment to polling for the rest of its
        // life.
        isPollingEnabled = true;

        // Pending runnables are removed first so repeated errors never start a second copy of
        // either polling loop.
        refreshHandler.removeCallbacks(refreshNewEntriesRunnable);
        refreshHandler.removeCallbacks(refreshEntriesRunnable);
        refreshHandler.postDelayed(refreshNewEntriesRunnable, 0);
        refreshHandler.postDelayed(refreshEntriesRunnable, Constants.REFRESH_EXISTING_ENTRIES_INTERVAL);
    }

    @Subscribe
    public void onSponsorsFetched(AccountEvent.SponsorsFetched event) {
        // Refreshing the UI reapplies the list, banner and empty view once sponsors arrive.
        refreshUi();
    }

    @Override
    protected String getAnalyticsKey() {
        return "Fan stream";
    }

    public boolean isInteger(String  str)
    {
        try
        {
            // Uses int range, so "2147483648" fails and returns false. Ids beyond int range are
            // treated as non-integer.
            Integer.valueOf(str);
            return true;
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the first entry id from startPosition that parses as an integer, walking forward or
     * backward through the list; "0" if none is found.
     */
    public String getEntryIntegerIntId(List<Entry> entryList,int startPosition, boolean iterateForward) {
        // Each pass either returns a parseable id or recurses one step in the chosen direction, so
        // the loop body does work at most once. For ["a","b","7"] going forward from 0 it recurses
        // to index 2 and returns "7". Going backward from 2 in ["5","x","y"] it returns "5". An
        // empty list, or running past either end, yields "0".
        for (Entry ignored : entryList) {
            if (startPosition >= 0 && startPosition < entryList.size())
                try {
                    if (isInteger(entryList.get(startPosition).id)) return entryList.get(startPosition).id;
                    if (iterateForward)
                        return getEntryIntegerIntId(entryList, startPosition + 1, true);
                    else
                        return getEntryIntegerIntId(entryList, startPosition - 1, false);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
        }
        return String.valueOf(0);
    }
}
