/*
 * Extends the base app-page screen so that a tapped link is sent on by its scheme: in-app
 * navigation through the hosting tab-bar activity, the phone dialer, an email composer, or the
 * shared link opener. A builder packs the page and the profile flag into the fragment arguments.
 */
package com.daldalor.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.daldalor.activities.BaseballTabbarActivity
import com.daldalor.fan_engine.api.models.apppage.AppPage
import com.daldalor.fan_engine.fragments.app_pages.AppPageFragment
import com.daldalor.fan_engine.utilities.WebViewHelper

class BaseballAppPageFragment : AppPageFragment() {

    override fun handleAppPageClicked(url: String?) {
        // Null and blank URLs fall through and do nothing.
        if (url?.isBlank() == false) {
            // The branches are checked in order, and this one matches the scheme anywhere in the
            // string, ignoring case, so it wins over every later branch.
            if(url.contains("daldalor://", true)) {
                (activity as BaseballTabbarActivity?)?.handleNavigationUrl(url)
            } else if(url.startsWith("tel:", true)) {
                val originalNum = url.split(":").last()
                // Only letters and digits survive: "tel:(555) 123-4567" gives "(555) 123-4567"
                // after the last colon, then "tel:5551234567".
                val cleanNumber = originalNum.replace("[^a-zA-Z0-9]".toRegex(), "")
                val number = "tel:$cleanNumber"
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse(number)
                startActivity(callIntent)
            } else if(url.startsWith("mailto:", true)) {
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse(url)
                }
                startActivity(emailIntent)
            } else {
                WebViewHelper.openLink(context, url)
            }
        }
    }

    /**
     * This is a member, not a companion function, so it is called on an existing instance; the
     * argument keys are read from the new fragment.
     */
    fun newInstance(appPage: AppPage, showProfile: Boolean): BaseballAppPageFragment {
        val fragment = BaseballAppPageFragment()
        val arguments = Bundle()
        arguments.putBoolean(fragment.EXTRA_SHOW_PROFILE, showProfile)
        arguments.putParcelable(fragment.EXTRA_APP_PAGE, appPage)
        fragment.arguments = arguments
        return fragment
    }

}
