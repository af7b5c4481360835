/*
 * Builds the baseball home screen: a tab pager, a pager of at most five featured articles with an
 * empty or loading view, and a live-game banner with a radio play/pause button. A Handler-driven
 * runnable asks for the game in progress and reschedules itself. onResume starts this polling and
 * onPause stops it. Otto @Subscribe handlers for fetched game, news, team and geofence events
 * either redraw through refreshUi or restart polling. The radio uses a MediaPlayer shared through
 * BaseballUtils.currentMediaPlayer, and an AsyncTask fetches the stream playlist and prepares it.
 * The flags mediaPlayerIsPlaying and intialStage link the click listener, that task and the
 * completion listener.
 */
package com.daldalor.fragments

import android.animation.ValueAnimator
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.daldalor.BaseballConstants
import com.daldalor.R
import com.daldalor.activities.BaseballTabbarActivity
import com.daldalor.adapters.HomePagerAdapter
import com.daldalor.api.events.BaseballTeamsEvent
import com.daldalor.databinding.ActivityBaseballHomeBinding
import com.daldalor.fan_engine.adapters.FeaturedNewsAdapter
import com.daldalor.fan_engine.api.events.EventsEvent
import com.daldalor.fan_engine.api.events.TeamsEvent
import com.daldalor.fan_engine.api.models.Article
import com.daldalor.fan_engine.fragments.BaseFragment
import com.daldalor.fan_engine.fragments.FeaturedNewsFragment
import com.daldalor.fan_engine.managers.AppStringManager
import com.daldalor.fan_engine.managers.DataManager
import com.daldalor.fan_engine.utilities.UiUtils
import com.daldalor.fan_engine.utilities.WebViewHelper
import com.daldalor.fan_engine.viewmodels.TabBarViewModel
import com.daldalor.managers.BaseballDataManager
import com.daldalor.services.BaseballTeamService
import com.daldalor.utils.BaseballUtils
import com.squareup.otto.Subscribe
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.util.ArrayList

class BaseballHomeFragment : BaseFragment() {

    internal lateinit var layout : ActivityBaseballHomeBinding
    /**
     * Comes from initializeMediaPlayer, so the same player can outlive this fragment instance.
     */
    internal var mediaPlayer: MediaPlayer? = null
    /**
     * Tracks the button state, not the player: it turns true on tap, before preparation finishes.
     */
    internal var mediaPlayerIsPlaying = false
    lateinit var viewModel: TabBarViewModel
    private val titleStringId = AppStringManager.getString(R.string.team_name_short)
    private var animator : ValueAnimator? = null
    /**
     * Lets the peek animation run at most once per fragment instance.
     */
    private var hasSeenBounceAnimation = false
    private var featuredArticles : ArrayList<Article>? = null
    private var newsAdapter : FeaturedNewsAdapter? = null
    /**
     * Runnables posted here run on the looper of the thread that constructed the fragment.
     */
    private var handler = Handler()
    /**
     * True means the next play tap must fetch and prepare the stream. It becomes false after a
     * successful prepare and true again on completion.
     */
    internal var intialStage = true

    /**
     * Builds an explicit intent for BaseballTabbarActivity with no extras.
     */
    fun getIntent(context: Context): Intent {
        val intent = Intent(context, BaseballTabbarActivity::class.java)
        return intent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        layout = DataBindingUtil.inflate(inflater, R.layout.activity_baseball_home, container, false)

        if (activity != null) {
            // The view model is scoped to the activity, so toolbar title and icon changes reach
            // the hosting tab bar activity.
            val viewModel = ViewModelProviders.of(activity!!).get(TabBarViewModel::class.java)
            if (viewModel != null) {
                this.viewModel = viewModel
                this.titleStringId?.let { this.viewModel.setToolbarTitle(it) }
                // The banner stays hidden until refreshUi sees a game day.
                layout.activeGameLayout.visibility = View.GONE

                //Stand up the tabs
                val adapter = HomePagerAdapter(childFragmentManager, context)
                layout.tabPager.adapter = adapter
                // Keeps three pages on each side alive, so tab fragments are not rebuilt while
                // swiping.
                layout.tabPager.offscreenPageLimit = 3
                layout.tabLayout.tabLayout.setupWithViewPager(layout.tabPager)

                adapter.setupViewPager(layout.tabPager)

                //Stand up the articles
                layout.emptyView.statusText = AppStringManager.getString("news.empty.label")
                layout.emptyView.loadingText = AppStringManager.getString("news.loading.label")
                layout.emptyView.emptyBackgroundImage = R.drawable.featured1
                newsAdapter = FeaturedNewsAdapter(childFragmentManager)

                if (newsAdapter != null) {
                    newsAdapter!!.listener = object : FeaturedNewsFragment.ArticleClickListener {
                        override fun onArticleClicked(article: Article) {
                            WebViewHelper.openNewsLink(activity, BaseballTabbarActivity::class.java, article)
                        }
                    }
                }

                layout.articlePager.adapter = newsAdapter

                initializeMediaPlayer()

                // A player reused from an earlier instance may still be playing, so the button
                // starts as pause.
                if (mediaPlayer!!.isPlaying) {
                    layout.activeGameLayout.layout.radioButton.setImageResource(R.drawable.ic_pause)
                    mediaPlayerIsPlaying = true
                }

                layout.activeGameLayout.layout.radioButton.setOnClickListener(radioButtonClickListener)

                this.viewModel.setShowToolbarIcon(true)

                return layout.root
            }
        }

        // Reached only when there is no activity or the view model came back null.
        throw Exception("Invalid Activity")
    }

    override fun onResume() {
        super.onResume()

        // Each resume polls the game state at once.
        reloadData()
    }

    override fun onPause() {
        super.onPause()

        // Drops the pending poll so nothing is scheduled while paused.
        handler.removeCallbacks(gameDayRunnable)
    }

    override fun onDestroy() {
        // Undoes the toolbar icon enabled in onCreateView.
        viewModel.setShowToolbarIcon(false)
        super.onDestroy()
    }

    private fun reloadData() {
        // Removing first keeps a single pending runnable, so repeated calls from onResume and
        // onTeamFetched do not stack polling loops.
        handler.removeCallbacks(gameDayRunnable)
        // Run immediately
        handler.postDelayed(gameDayRunnable, 0)
    }

    override fun refreshUi() {
        super.refreshUi()

        viewModel.setShowToolbarIcon(true)

        // Read once, so the peek check and the banner agree on the same value.
        val gameday = BaseballDataManager.getInstance ().isGameday

        featuredArticles = DataManager.getInstance().articles
        if (featuredArticles!!.size > 5)
        {
            // With 8 articles, the first 5 are copied into a new list. The copy detaches it from
            // the subList view of the manager's list.
            featuredArticles = ArrayList (featuredArticles!!.subList(0, 5) )
        }
        // Only reset the articles if they have changed
        if (newsAdapter!!.articleList != featuredArticles) {
            if (animator != null) {
                // Stops a running peek before the pages under it are replaced.
                animator!!.cancel()
            }
            newsAdapter!!.articles = featuredArticles
            layout.articlePager.clearOnPageChangeListeners()

            // Peeks only off game day, and only with at least two pages to show.
            if (!hasSeenBounceAnimation && !gameday && newsAdapter!!.count > 1) {
                animator = UiUtils.animatePeekViewPager(layout.articlePager)
                hasSeenBounceAnimation = true
            }
        }

        layout.emptyView.visibility = if (newsAdapter!!.count == 0) View.VISIBLE else View.GONE
        layout.activeGameLayout.visibility = if (gameday) View.VISIBLE else View.GONE
        if (gameday) {
            layout.activeGameLayout.setGameSummary(BaseballDataManager.getInstance().gameInProgress)
            // The radio controls appear only when the team has a stream URL.
            val hasRadio = DataManager.getInstance ().getTeam ().radioStreamUrl != null
            updateActiveGameLayout(hasRadio)
        }
    }

    /**
     * The delay is chosen when scheduling, so a change in game-day status takes effect on the next
     * poll.
     */
    private fun startGamedayTimer() {
        handler.removeCallbacks(gameDayRunnable)
        // Polls every 2 minutes (REFRESH_GAMEDAY_VIEW) on game day and every 10 minutes
        // (REFRESH_GAMEDAY_CHECK) otherwise.
        var delay = if (BaseballDataManager.getInstance().isGameday) BaseballConstants.REFRESH_GAMEDAY_VIEW
            else BaseballConstants.REFRESH_GAMEDAY_CHECK
        handler.postDelayed(gameDayRunnable, delay.toLong())
    }

    /**
     * The result of the request arrives later as GameInProgressFetched. The runnable reschedules
     * itself even when no team is loaded yet.
     */
    private val gameDayRunnable = object : Runnable {
        override fun run() {
            val team = DataManager.getInstance().team
            if (team != null) {
                BaseballTeamService.getInstance().getGameInProgress(team.id)
            }

            startGamedayTimer()
        }
    }

    /**
     * Sizes the banner and app bar to the screen width. Without an activity, widthPixels stays 0
     * and both widths become 0.
     */
    private fun updateActiveGameLayout(hasRadioStream: Boolean) {
        var displayMetrics = DisplayMetrics()
        if (activity != null) {
            val display = activity!!.windowManager?.defaultDisplay

            if (display != null) {
                display.getMetrics(displayMetrics)
            }
        }

        val width = displayMetrics.widthPixels
        val parentLL = layout.activeGameLayout.layout.parentLayout.layoutParams
        val appBarParams = layout.appBarLayout.layoutParams

        parentLL.width = width
        appBarParams.width = width

        if (hasRadioStream) {
            // A stream needs the taller live-game height to fit the radio row.
            parentLL.height = resources.getDimension(R.dimen.live_game_app_bar_height).toInt()
            layout.activeGameLayout.layout.radioTextView.visibility = View.VISIBLE
            layout.activeGameLayout.layout.radioButton.visibility = View.VISIBLE
        } else {
            parentLL.height = resources.getDimension(R.dimen.home_app_bar_height).toInt()
            layout.activeGameLayout.layout.radioTextView.visibility = View.GONE
            layout.activeGameLayout.layout.radioButton.visibility = View.GONE
        }

        // Gives the app bar the banner's height so the two match.
        appBarParams.height = parentLL.height

        // Assigning layoutParams back makes the views lay out again with the new sizes.
        layout.activeGameLayout.layout.parentLayout.layoutParams = parentLL
        layout.appBarLayout.layoutParams = appBarParams
    }

    /**
     * Reuses the shared player when one exists and stores the result back, so the next fragment
     * instance finds the same player.
     */
    private fun initializeMediaPlayer()  {
        if (BaseballUtils.currentMediaPlayer != null) {
            mediaPlayer = BaseballUtils.currentMediaPlayer
        } else {
            mediaPlayer = MediaPlayer()
        }

        BaseballUtils.currentMediaPlayer = mediaPlayer
    }

    @Subscribe
    fun onGamedayFetched(event: BaseballTeamsEvent.GameInProgressFetched) {
        // Redraws with the new game, then restarts the timer from this moment.
        refreshUi()
        startGamedayTimer()
    }

    @Subscribe
    fun onNewsFetched(event: TeamsEvent.NewsFetched) {
        // Loading ends once news arrives, even if the list is empty, which leaves the empty view
        // showing.
        layout.emptyView.isLoading = false
        refreshUi()
    }

    @Subscribe
    fun onTeamFetched(event: TeamsEvent.TeamFetched) {
        // A poll that ran before the team loaded sent no request, so poll again now.
        reloadData()
    }

    @Subscribe
    fun onGeofenceEnteredEvent(event: EventsEvent.GeofenceEnteredEvent) {
        refreshUi()
    }

    @Subscribe
    fun onGeofenceExitedEvent(event: EventsEvent.GeofenceExitedEvent) {
        refreshUi()
    }

    /**
     * On the first play, a new task fetches the playlist. Later plays resume the prepared player.
     * The flag flips at once so onPostExecute can see whether the user still wants playback.
     */
    private val radioButtonClickListener = View.OnClickListener {
        val basballRadioPlayer = BaseballRadioPlayer()

        if (!mediaPlayerIsPlaying) {
            layout.activeGameLayout.layout.radioButton.setImageResource(R.drawable.ic_pause)

            if (intialStage) {
                // The stream URL arrives in doInBackground as strings[0].
                basballRadioPlayer.execute(DataManager.getInstance().team.radioStreamUrl)
            } else {
                if (!mediaPlayer!!.isPlaying)
                    mediaPlayer!!.start()
            }

            mediaPlayerIsPlaying = true
        } else {
            layout.activeGameLayout.layout.radioButton.setImageResource(R.drawable.ic_play)

            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
                basballRadioPlayer.cancel(true)
            }

            mediaPlayerIsPlaying = false
        }
    }

    /**
     * doInBackground runs on a worker thread, while onPreExecute and onPostExecute run on the main
     * thread.
     */
    inner class BaseballRadioPlayer: AsyncTask<String, Void, Boolean>() {
        private val progressDialog: ProgressDialog = ProgressDialog(activity)

        override fun doInBackground(vararg strings: String): Boolean? {
            var prepared = false
            val lines = ArrayList<String>()

            try {
                val streamUrl = URL(strings[0])
                // The body is read as a text playlist: a body with two address lines, a blank line
                // and more text yields those two lines, and only the first becomes the data
                // source.
                BufferedReader(InputStreamReader(streamUrl.openStream())).use { inputStream ->
                    // Read the playlist lines up to the first blank line or the end of the stream
                    var stream = inputStream.readLine()
                    while (stream != null && !stream.isBlank()) {
                        lines.add(stream)

                        stream = inputStream.readLine()
                    }
                }
            } catch (e: Exception) {
                // Any failure to open or read the stream gives false, which onPostExecute turns
                // back into the play state.
                e.printStackTrace()
                return prepared
            }

            // An empty playlist gives no stream to play.
            if (lines.isEmpty())
                return prepared

            try {
                if (mediaPlayer == null)
                    initializeMediaPlayer()

                mediaPlayer!!.setDataSource(lines[0])
                // Completion returns the player to idle through reset, so a later tap can call
                // setDataSource again and re-fetch the playlist.
                mediaPlayer!!.setOnCompletionListener {
                    intialStage = true
                    mediaPlayerIsPlaying = false
                    layout.activeGameLayout.layout.radioButton.setImageResource(R.drawable.ic_play)

                    mediaPlayer!!.stop()
                    mediaPlayer!!.reset()
                }
                // prepare blocks until the stream is ready, so it is done here off the main
                // thread.
                mediaPlayer!!.prepare()
                prepared = true
            } catch (e: IllegalArgumentException) {
                prepared = false
                e.printStackTrace()
            } catch (e: SecurityException) {
                prepared = false
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                prepared = false
                e.printStackTrace()
            } catch (e: IOException) {
                prepared = false
                e.printStackTrace()
            }

            return prepared
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)

            if (progressDialog.isShowing) {
                // Closes the dialog opened in onPreExecute.
                progressDialog.cancel()
            }

            if (result == true) {
                // Playback starts only if the button still shows pause.
                if (mediaPlayerIsPlaying)
                    mediaPlayer!!.start()
                // Cleared even when the user paused meanwhile, so the next play tap just starts
                // the prepared player.
                intialStage = false
            } else {
                // The player goes back to idle so the next tap can fetch the playlist again.
                mediaPlayer!!.reset()
                mediaPlayerIsPlaying = false
                layout.activeGameLayout.layout.radioButton.setImageResource(R.drawable.ic_play)
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()

            // Shown on the main thread before the background fetch begins.
            progressDialog.setMessage("Loading Radio...")
            progressDialog.show()
        }
    }
}
