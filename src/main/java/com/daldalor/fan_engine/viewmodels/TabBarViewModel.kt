/*
 * Keeps the tab bar's UI state as LiveData for observers: the toolbar title, toolbar icon
 * visibility, feeds and app pages. Creating the view model starts an app page request, and
 * loadFeeds starts a feed request, but neither call's return value is used here. The LiveData
 * change only through the setters, which use postValue so they can be called from any thread.
 * setAppPages makes sure the published list always holds a "more" page with a Settings element.
 * Page lookups by URL or by name read the current app page list.
 */
package com.daldalor.fan_engine.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldalor.fan_engine.FanEngine
import com.daldalor.fan_engine.api.models.apppage.AppPage
import com.daldalor.fan_engine.api.models.apppage.AppPageElement
import com.daldalor.fan_engine.api.models.apppage.addElement
import com.daldalor.fan_engine.api.models.apppage.containsAppPage
import com.daldalor.fan_engine.api.models.feed.Feed
import com.daldalor.fan_engine.api.models.feed.GetFeedsRequest
import com.daldalor.fan_engine.enums.AppPageElementAspectRatio
import com.daldalor.fan_engine.managers.AccountManager
import com.daldalor.fan_engine.managers.AppStringManager
import com.daldalor.fan_engine.services.NetworkManager

class TabBarViewModel: ViewModel() {

    private val toolbarTitle = MutableLiveData<String>()

    private val showToolbarIcon = MutableLiveData<Boolean>()

    private val feeds = MutableLiveData<List<Feed>?>()

    var appPages = MutableLiveData<List<AppPage>>()

    /**
     * Built once, on first read, by appending "homescreen?account_id=" and the configured account
     * id to the account's web client URL, so later changes to either are not seen.
     */
    val homepage: String by lazy {
        AccountManager.getInstance().webClientUrl + "homescreen?account_id=" + FanEngine.getInstance().config.accountId
    }

    /**
     * These use value rather than postValue, so observers see "", false, null and an empty list at
     * once; null feeds marks "not loaded yet", which an empty list would not.
     */
    init {
        toolbarTitle.value = ""
        showToolbarIcon.value = false
        feeds.value = null
        appPages.value = ArrayList()

        // The app page request starts as soon as the view model exists, and its return value is
        // ignored.
        NetworkManager.getAppPageService().getAppPages()
    }

    fun getAppPages(): LiveData<List<AppPage>> {
        return appPages
    }

    fun getToolbarTitle(): LiveData<String> {
        return toolbarTitle
    }

    /**
     * With postValue, if several titles are posted before the main thread runs, observers only get
     * the last one.
     */
    fun setToolbarTitle(title: String) {
        toolbarTitle.postValue(title)
    }

    fun getShowToolbarIcon(): LiveData<Boolean> {
        return showToolbarIcon
    }

    fun setShowToolbarIcon(show: Boolean) {
        showToolbarIcon.postValue(show)
    }

    fun loadFeeds(request: GetFeedsRequest) {
        NetworkManager.getFeedsService().getFeeds(request)
    }

    fun getFeeds(): LiveData<List<Feed>?> {
        return feeds
    }

    fun setFeeds(feeds: List<Feed>) {
        this.feeds.postValue(feeds)
    }

    fun getAppPageByUrl(url: String): AppPage? {
        // Example: "x/apppage/news" splits into ["x/", "news"], giving "news". A URL with no
        // "apppage/", with it twice, or ending in it (the empty last part is dropped) does not
        // give exactly 2 parts, so the name is blank and the lookup returns null.
        val splitUrl = url.split("apppage/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val pageName = if(splitUrl.size == 2) {
            splitUrl[1]
        } else {
            ""
        }

        return getAppPageByPageName(pageName)
    }

    /**
     * Returns the first page whose pageName equals name exactly. It reads the current value, so a
     * list still pending from postValue is not seen yet.
     */
    fun getAppPageByPageName(name: String): AppPage? {
        val pages = appPages.value
        if(pages == null || name.isBlank()) {
            return null
        }

        for(appPage in pages) {
            if(appPage.pageName== name) {
                return appPage
            }
        }

        return null
    }

    /**
     * Builds a fresh "More" page with About and Settings elements each call, passing the literal
     * "More" where setAppPages passes the "tabbar.more" string.
     */
    fun getTempAppPageMore(): AppPage {
        val aboutElement = AppPageElement(
            "About",
            "daldalor://about",
            null,
            AppPageElementAspectRatio.FIVE_OF_ONE.aspect,
            null,
            null
        )
        val settingsElement = AppPageElement(
            "Settings",
            "daldalor://settings",
            null,
            AppPageElementAspectRatio.FIVE_OF_ONE.aspect,
            null,
            null
        )
        val appPage = AppPage(
            "more",
            null,
            "More",
            "more",
            arrayListOf(aboutElement, settingsElement)
        )

        return appPage
    }

    fun setAppPages(pages: List<AppPage>) {
        // Copying into a mutable list leaves the caller's list unchanged in size, but the pages in
        // it are the same instances.
        val pagesMutable = pages.toMutableList()

        var foundMorePage = false
        if(pages.isNotEmpty()) {
            for(page in pagesMutable) {
                // Each page named "more" gets a Settings element if it has none, so a duplicate
                // "more" page is handled too.
                if(page.pageName == "more") {
                    foundMorePage = true
                    if(!page.containsAppPage("daldalor://settings")) {
                        page.addElement(
                            AppPageElement(
                                "Settings",
                                "daldalor://settings",
                                null,
                                AppPageElementAspectRatio.FIVE_OF_ONE.aspect,
                                null,
                                null
                            )
                        )
                    }
                }
            }
        }

        // Example: [home, news] becomes [home, news, more]; an empty list becomes [more], with
        // About and Settings.
        if(!foundMorePage) {
            // Create it
            val aboutElement = AppPageElement(
                "About",
                "daldalor://about",
                null,
                AppPageElementAspectRatio.FIVE_OF_ONE.aspect,
                null,
                null
            )
            val settingsElement = AppPageElement(
                "Settings",
                "daldalor://settings",
                null,
                AppPageElementAspectRatio.FIVE_OF_ONE.aspect,
                null,
                null
            )
            val appPage = AppPage("more",
                null,
                AppStringManager.getString("tabbar.more"),
                "more",
                arrayListOf(aboutElement, settingsElement)
            )

            pagesMutable.add(appPage)
        }

        // Posted, so a lookup made right after this call may still see the old list.
        this.appPages.postValue(pagesMutable)
    }
}
