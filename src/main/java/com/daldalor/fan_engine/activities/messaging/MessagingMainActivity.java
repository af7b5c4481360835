/*
 * Hosts the messaging conversations screen as a ViewPager whose adapter currently holds one tab,
 * showing the recent-conversations fragment, with the tab strip hidden. getIntent builds the
 * Intent that opens it. While the screen receives new-message events, it clears the drawer-icon
 * and menu message alerts. Tabs are listed as string resource ids, and each id selects both the
 * fragment and the page title.
 */
package com.daldalor.fan_engine.activities.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.databinding.ActivityMessagingConversationsBinding;
import com.daldalor.fan_engine.fragments.messaging.MessagingConversationsFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.messaging.MessagingEvents;
import com.daldalor.fan_engine.messaging.MessagingNotificationHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessagingMainActivity extends BaseActivity {
    private final static Logger log = LoggerFactory.getLogger(MessagingMainActivity.class);
    private ActivityMessagingConversationsBinding layout;
    MessagesAdapter adapter;

    public static Intent getIntent(Context context) {
        return new Intent(context, MessagingMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = DataBindingUtil.setContentView(this, R.layout.activity_messaging_conversations);

        setTitle(AppStringManager.INSTANCE.getString("messaging.channels.title"));

        // The tab strip is hidden because the adapter lists only one tab; it is still linked to
        // the pager below in case more are added.
        layout.toolbarTabs.tabLayout.tabLayout.setVisibility(View.GONE);

        adapter = new MessagesAdapter(getSupportFragmentManager());

        layout.toolbarTabs.tabViewPager.setAdapter(adapter);
        // Keeps up to two pages on each side alive when swiping, although with one tab this does
        // not come into play.
        layout.toolbarTabs.tabViewPager.setOffscreenPageLimit(2);
        layout.toolbarTabs.tabLayout.tabLayout.setupWithViewPager(layout.toolbarTabs.tabViewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onNewMessageReceived(MessagingEvents.NewMessagesEvent event) {
        // A new message arriving while this screen is shown clears both unread indicators, since
        // the conversation list is already in view.
        MessagingNotificationHelper.getInstance().clearAlert(MessagingNotificationHelper.Alert.ALERT_DRAWER_ICON);
        MessagingNotificationHelper.getInstance().clearAlert(MessagingNotificationHelper.Alert.ALERT_MENU);
    }

    public class MessagesAdapter extends FragmentStatePagerAdapter {
        /**
         * The order of this list is the page order, and each entry is a string resource id that is
         * resolved for the title and matched in getItem.
         */
        private ArrayList<Integer> tabs = new ArrayList<>();

        public MessagesAdapter(FragmentManager fm) {
            super(fm);

            tabs.add(R.string.messaging_tab_recent);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            // Only the recent-tab id maps to a fragment; any other id is logged and yields null.
            if (tabs.get(position) == R.string.messaging_tab_recent) {
                fragment = new MessagingConversationsFragment();
            } else {
                log.error("getItem: bad index:{}", position);
                fragment = null;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            int tab = tabs.get(position);
            // The title is looked up through AppStringManager by resource id rather than taken
            // directly from the app's resources.
            return AppStringManager.INSTANCE.getString(tab);
        }
    }
}
