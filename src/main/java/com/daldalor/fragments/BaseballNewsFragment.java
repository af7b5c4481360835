/*
 * Shows the team's news articles in a list, hiding the first FEATURED_ARTICLES of them except on
 * gameday. onCreateView builds the list and its adapter. onResume redraws from the cached
 * articles, sets up the sponsor banner and asks the network for fresh news for the current team.
 * The Otto bus handlers then redraw when the team, the news or the gameday state arrives. The
 * empty view also serves as the loading indicator: reloadData turns loading on and onNewsFetched
 * turns it off.
 */
package com.daldalor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalor.R;
import com.daldalor.activities.BaseballTabbarActivity;
import com.daldalor.api.events.BaseballTeamsEvent;
import com.daldalor.databinding.FragmentNewsBinding;
import com.daldalor.fan_engine.adapters.NewsArrayAdapter;
import com.daldalor.fan_engine.api.events.TeamsEvent;
import com.daldalor.fan_engine.api.models.Article;
import com.daldalor.fan_engine.api.models.Sponsor;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.WebViewHelper;
import com.daldalor.managers.BaseballDataManager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseballNewsFragment extends BaseFragment {

    private static final Logger log = LoggerFactory.getLogger(BaseballNewsFragment.class);

    /**
     * Number of leading articles skipped outside gameday; with 8 articles a non-gameday view shows
     * indexes 5 to 7 (3 items), while with 5 or fewer the size check fails and the whole list is
     * shown.
     */
    public static final int FEATURED_ARTICLES = 5;

    private FragmentNewsBinding layout;
    private NewsArrayAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layout.newsRecyclerView.setLayoutManager(layoutManager);
        // Tapping an article hands it to WebViewHelper together with the tab bar activity class.
        adapter = new NewsArrayAdapter(new NewsArrayAdapter.NewsClickListener() {
            @Override
            public void onArticleClicked(Article article) {

                WebViewHelper.openNewsLink(getContext(), BaseballTabbarActivity.class, article);

            }
        });
        layout.newsRecyclerView.setAdapter(adapter);
        layout.emptyView.setStatusText(AppStringManager.INSTANCE.getString("news.empty.label"));
        layout.emptyView.setLoadingText(AppStringManager.INSTANCE.getString("news.loading.label"));

        return layout.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Draws the cached articles at once so the list is filled while the fetch below runs.
        refreshUi();
        UiUtils.setupSponsor(layout.sponsorView, Sponsor.SponsorType.NEWS_TOP);
        reloadData();
    }

    private void reloadData() {
        Team team = DataManager.getInstance().getTeam();
        // With no team loaded yet no request is made; onTeamFetched calls this again once the team
        // arrives.
        if (team != null) {
            layout.emptyView.setLoading(true);
            NetworkManager.getTeamService().getNews(team.id);
        }
    }

    @Override
    protected void refreshUi() {

        // On gameday show all articles, otherwise skip the featured ones
        boolean gameday = BaseballDataManager.getInstance().isGameday();

        List<Article> articles = DataManager.getInstance().getArticles();
        List<Article> partialToDisplay = articles;
        // subList is only a view onto the manager's list, so it is copied into a new ArrayList
        // before the adapter gets it.
        if (!gameday && articles.size() > FEATURED_ARTICLES) {
            partialToDisplay = new ArrayList<>(articles.subList(FEATURED_ARTICLES, articles.size()));
        }

        adapter.setArticles(partialToDisplay);

        // Counts from the adapter rather than partialToDisplay, so the empty view follows what the
        // adapter actually holds.
        boolean empty = adapter.getItemCount() == 0;
        layout.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onTeamFetched(TeamsEvent.TeamFetched event) {
        reloadData();
        refreshUi();
    }

    @Subscribe
    public void onNewsFetched(TeamsEvent.NewsFetched event) {
        // This is the only place loading is switched off, so the spinner stays until a news event
        // arrives.
        layout.emptyView.setLoading(false);
        refreshUi();
    }

    @Subscribe
    public void onGamedayFetched(BaseballTeamsEvent.GameInProgressFetched event) {
        refreshUi();
    }

    @Override
    protected String getAnalyticsKey() {
        return "News";
    }

}
