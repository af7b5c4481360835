/*
 * Turns Android layout resource ids and root-view tags into data-binding objects for the 198
 * layouts listed here. A static table first maps each R.layout id to a dense internal id from 1 to
 * 198. getDataBinder reads that id, demands a tag on the root view and routes by blocks of fifty
 * to one of four private helpers, and the helper compares the tag text before constructing the
 * matching binding class. getLayoutId runs the other way, from a tag string back to an R.layout
 * id, through a map held in a nested class that is built only on first use.
 */
package com.daldalor.fan_engine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.databinding.ActivityAboutBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityAppPagesBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityChallengeDetailBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityCommentBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityContactUsBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityCreatePostBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityDebugOptionsBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityEntryDetailBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityExpressNoStoreAvailableBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityExpressOrderStatusBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityExpressPickupCheckoutBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityExpressStoreBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityExpressStoreClosedBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityFanChallengePostBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityFanPostsBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityInSeatOrderStatusBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityInSeatOrderingBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityInSeatOrderingCheckoutBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityInSeatStoreClosedBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityInTheStadiumBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityLicensesBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityMessagingBlockedUsersBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityMessagingChatBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityMessagingConversationsBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityMessagingNewMessageBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityMyLocationBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityNoStoreAvailableBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityNowEnteringBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityPreviewRecordedVideoBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityPrivacyTermsBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityProfileBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityPushNotificationSettingsBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityRecordVideoBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityRewardsBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityRewardsOrderBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityRewardsOrderStatusBindingImpl;
import com.daldalor.fan_engine.databinding.ActivitySelectEventBindingImpl;
import com.daldalor.fan_engine.databinding.ActivitySettingsBindingImpl;
import com.daldalor.fan_engine.databinding.ActivitySettingsEditBindingImpl;
import com.daldalor.fan_engine.databinding.ActivitySplashBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTabBarBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTableServiceBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTableServiceCheckoutBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTableServiceNoStoreBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTableServiceOrderStatusBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityThanksForComingBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTicketingBrowseBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTicketingCheckoutBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTicketingEventBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTicketingMyTicketDetailsBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTicketingOrderStatusBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTicketingReceiveSharedTicketsBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTicketingShareBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTicketingShareManualBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTicketingShareSelectContactsBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTransactionCoinsDetailBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTransactionHistoryBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTransactionHistoryDetailBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTransactionRewardsCodeRedemptionDetailBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityTutorialBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityVerifyAccountBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityWebViewBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityWelcomeBindingImpl;
import com.daldalor.fan_engine.databinding.ActivityYoutubePlayerBindingImpl;
import com.daldalor.fan_engine.databinding.CellAppPageElementBindingImpl;
import com.daldalor.fan_engine.databinding.CellChallengeBindingImpl;
import com.daldalor.fan_engine.databinding.CellCommentBindingImpl;
import com.daldalor.fan_engine.databinding.CellCountryCodeBindingImpl;
import com.daldalor.fan_engine.databinding.CellEventBindingImpl;
import com.daldalor.fan_engine.databinding.CellEventSimpleBindingImpl;
import com.daldalor.fan_engine.databinding.CellFilterItemBindingImpl;
import com.daldalor.fan_engine.databinding.CellFriendBindingImpl;
import com.daldalor.fan_engine.databinding.CellImageGridBindingImpl;
import com.daldalor.fan_engine.databinding.CellInSeatOrderHeaderBindingImpl;
import com.daldalor.fan_engine.databinding.CellInSeatOrderItemBindingImpl;
import com.daldalor.fan_engine.databinding.CellMessagingBlockUserBindingImpl;
import com.daldalor.fan_engine.databinding.CellMessagingChatMineBindingImpl;
import com.daldalor.fan_engine.databinding.CellMessagingChatTheirsBindingImpl;
import com.daldalor.fan_engine.databinding.CellMessagingConversationBindingImpl;
import com.daldalor.fan_engine.databinding.CellMessagingInvitationBindingImpl;
import com.daldalor.fan_engine.databinding.CellMessagingLoadingMoreBindingImpl;
import com.daldalor.fan_engine.databinding.CellMessagingSelectUserBindingImpl;
import com.daldalor.fan_engine.databinding.CellMessagingTypingBindingImpl;
import com.daldalor.fan_engine.databinding.CellNavDrawerBeaconBindingImpl;
import com.daldalor.fan_engine.databinding.CellNewsBindingImpl;
import com.daldalor.fan_engine.databinding.CellPushNotificationSettingBindingImpl;
import com.daldalor.fan_engine.databinding.CellRankingBindingImpl;
import com.daldalor.fan_engine.databinding.CellRewardsConfirmationItemBindingImpl;
import com.daldalor.fan_engine.databinding.CellRewardsDetailItemBindingImpl;
import com.daldalor.fan_engine.databinding.CellRewardsItemBindingImpl;
import com.daldalor.fan_engine.databinding.CellSponsorBindingImpl;
import com.daldalor.fan_engine.databinding.CellTicketingBrowseBindingImpl;
import com.daldalor.fan_engine.databinding.CellTicketingEventBindingImpl;
import com.daldalor.fan_engine.databinding.CellTicketingMyTicketBindingImpl;
import com.daldalor.fan_engine.databinding.CellTicketingSelectContactBindingImpl;
import com.daldalor.fan_engine.databinding.CellTransactionDetailItemBindingImpl;
import com.daldalor.fan_engine.databinding.CellTransactionItemBindingImpl;
import com.daldalor.fan_engine.databinding.CellTriviaChallengeBindingImpl;
import com.daldalor.fan_engine.databinding.DialogChangeEmailBindingImpl;
import com.daldalor.fan_engine.databinding.DialogCreateIssueBindingImpl;
import com.daldalor.fan_engine.databinding.DialogEnterNumberBindingImpl;
import com.daldalor.fan_engine.databinding.DialogFilterBindingImpl;
import com.daldalor.fan_engine.databinding.DialogLoginBindingImpl;
import com.daldalor.fan_engine.databinding.DialogLoginEmailBindingImpl;
import com.daldalor.fan_engine.databinding.DialogOrderStatusBindingImpl;
import com.daldalor.fan_engine.databinding.DialogRewardsMoreInformationBindingImpl;
import com.daldalor.fan_engine.databinding.DialogSelectCountryCodeBindingImpl;
import com.daldalor.fan_engine.databinding.DialogSelectSeatBindingImpl;
import com.daldalor.fan_engine.databinding.DialogStatusSuccessBindingImpl;
import com.daldalor.fan_engine.databinding.DialogTicketingFilterBindingImpl;
import com.daldalor.fan_engine.databinding.DialogTicketingQuantityBindingImpl;
import com.daldalor.fan_engine.databinding.DialogTicketingSmsreminderStatusBindingImpl;
import com.daldalor.fan_engine.databinding.DialogTicketingTakebackStatusBindingImpl;
import com.daldalor.fan_engine.databinding.DialogZoomableImageBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentAppPagesBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentBalanceBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentBucksDetailsBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentChallengeDetailBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentChallengesBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentFanStreamBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentFeaturedNewsBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentInTheStadiumBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentPopularPostsBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentProfilePointsBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentRankingBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentRecentMessagesBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentRewardsStoreBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentSocialBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentTabsViewPagerBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentTicketingBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentTicketingBrowseBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentTicketingMyTicketsBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentTriviaBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentTutorialBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentViewTicketBindingImpl;
import com.daldalor.fan_engine.databinding.FragmentWebViewBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeActionBarBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeCheckoutEmailAddressBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeCheckoutPhoneNumberBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeCheckoutShippingAddressBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeCheckoutUsernameDescriptionBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeDialogButtonsBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeDialogTitleBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeDropdownOptionsBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeDropdownOptionsGrayBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeEditFieldBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeExpressPickupFooterBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeFacebookLoginButtonBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeInSeatFooterBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeInSeatSelectionBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeInSeatTipBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeInSeatTipOptionBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeMessagingChatBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeMessagingDatetimeBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeMessagingSettingsBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeMessagingStatusBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeNavigationDrawerBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeNewPostBannerBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeOrderStatusIconBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeOverlayFrameBindingImpl;
import com.daldalor.fan_engine.databinding.IncludePaymentMethodBindingImpl;
import com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeProfileBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeRankingTop3BindingImpl;
import com.daldalor.fan_engine.databinding.IncludeSeatSelectorBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeSocialShareBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeTabLayout1BindingImpl;
import com.daldalor.fan_engine.databinding.IncludeTabLayout2BindingImpl;
import com.daldalor.fan_engine.databinding.IncludeTableAndNameSetBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeTableServiceTableSelectionBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeTicketingEventDetailsBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeToolbarBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeToolbarTabsBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeToolbarTicketingBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeToolbarWhiteBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeTransparentButtonBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeTrivia2ChoicesBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeTrivia3plusChoicesBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeTriviaChoiceLargeBindingImpl;
import com.daldalor.fan_engine.databinding.IncludeTriviaHeaderBindingImpl;
import com.daldalor.fan_engine.databinding.LayoutAppPageElementBindingImpl;
import com.daldalor.fan_engine.databinding.LayoutBeaconBindingImpl;
import com.daldalor.fan_engine.databinding.LayoutBottomBarBindingImpl;
import com.daldalor.fan_engine.databinding.LayoutCertifyAgeBindingImpl;
import com.daldalor.fan_engine.databinding.LayoutChallengeEntryBindingImpl;
import com.daldalor.fan_engine.databinding.LayoutEmptyViewBindingImpl;
import com.daldalor.fan_engine.databinding.LayoutLinkBindingImpl;
import com.daldalor.fan_engine.databinding.LayoutMessageBindingImpl;
import com.daldalor.fan_engine.databinding.LayoutMessageMediaBindingImpl;
import com.daldalor.fan_engine.databinding.LayoutMessageRepostBindingImpl;
import com.daldalor.fan_engine.databinding.LayoutProfileViewBindingImpl;
import com.daldalor.fan_engine.databinding.LayoutRecycleProfileViewBindingImpl;
import com.daldalor.fan_engine.databinding.LayoutRewardsStoreOrderBtnBindingImpl;
import com.daldalor.fan_engine.databinding.LayoutScrollableFramesBindingImpl;
import com.daldalor.fan_engine.databinding.LayoutTextBoxShareViewBindingImpl;
import com.daldalor.fan_engine.databinding.ToolbarTabbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper, the type the data-binding runtime asks for bindings
 * by layout id or by tag. All of its state is static and filled in static initializers, so
 * instances carry no fields and every instance reads the same tables. Each layout appears in four
 * places that must agree: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the
 * helper that owns its block, and a tag entry in InnerLayoutIdLookup. Leaving a layout out of any
 * one of them fails in its own way, as the comments at each place describe.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids begin at 1 rather than 0 because SparseIntArray.get answers 0 for a key it does
   * not hold, and getDataBinder reads 0 as an unknown layout; a constant of 0 would make its
   * layout unreachable. The values run without gaps in the alphabetical order of the layout names,
   * and only the number decides which helper builds the binding: this one goes to
   * internalGetViewDataBinding0 since (1 - 1) / 50 = 0. Inserting a new layout in name order
   * renumbers every later constant, which works only if the helper cases are regrouped to match
   * the new numbers.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAPPPAGES = 2;

  private static final int LAYOUT_ACTIVITYCHALLENGEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCOMMENT = 4;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 5;

  private static final int LAYOUT_ACTIVITYCREATEPOST = 6;

  private static final int LAYOUT_ACTIVITYDEBUGOPTIONS = 7;

  private static final int LAYOUT_ACTIVITYENTRYDETAIL = 8;

  private static final int LAYOUT_ACTIVITYEXPRESSNOSTOREAVAILABLE = 9;

  private static final int LAYOUT_ACTIVITYEXPRESSORDERSTATUS = 10;

  private static final int LAYOUT_ACTIVITYEXPRESSPICKUPCHECKOUT = 11;

  private static final int LAYOUT_ACTIVITYEXPRESSSTORE = 12;

  private static final int LAYOUT_ACTIVITYEXPRESSSTORECLOSED = 13;

  private static final int LAYOUT_ACTIVITYFANCHALLENGEPOST = 14;

  private static final int LAYOUT_ACTIVITYFANPOSTS = 15;

  private static final int LAYOUT_ACTIVITYINSEATORDERSTATUS = 16;

  private static final int LAYOUT_ACTIVITYINSEATORDERING = 17;

  private static final int LAYOUT_ACTIVITYINSEATORDERINGCHECKOUT = 18;

  private static final int LAYOUT_ACTIVITYINSEATSTORECLOSED = 19;

  private static final int LAYOUT_ACTIVITYINTHESTADIUM = 20;

  private static final int LAYOUT_ACTIVITYLICENSES = 21;

  private static final int LAYOUT_ACTIVITYMESSAGINGBLOCKEDUSERS = 22;

  private static final int LAYOUT_ACTIVITYMESSAGINGCHAT = 23;

  private static final int LAYOUT_ACTIVITYMESSAGINGCONVERSATIONS = 24;

  private static final int LAYOUT_ACTIVITYMESSAGINGNEWMESSAGE = 25;

  private static final int LAYOUT_ACTIVITYMYLOCATION = 26;

  private static final int LAYOUT_ACTIVITYNOSTOREAVAILABLE = 27;

  private static final int LAYOUT_ACTIVITYNOWENTERING = 28;

  private static final int LAYOUT_ACTIVITYPREVIEWRECORDEDVIDEO = 29;

  private static final int LAYOUT_ACTIVITYPRIVACYTERMS = 30;

  private static final int LAYOUT_ACTIVITYPROFILE = 31;

  private static final int LAYOUT_ACTIVITYPUSHNOTIFICATIONSETTINGS = 32;

  private static final int LAYOUT_ACTIVITYRECORDVIDEO = 33;

  private static final int LAYOUT_ACTIVITYREWARDS = 34;

  private static final int LAYOUT_ACTIVITYREWARDSORDER = 35;

  private static final int LAYOUT_ACTIVITYREWARDSORDERSTATUS = 36;

  private static final int LAYOUT_ACTIVITYSELECTEVENT = 37;

  private static final int LAYOUT_ACTIVITYSETTINGS = 38;

  private static final int LAYOUT_ACTIVITYSETTINGSEDIT = 39;

  private static final int LAYOUT_ACTIVITYSPLASH = 40;

  private static final int LAYOUT_ACTIVITYTABBAR = 41;

  private static final int LAYOUT_ACTIVITYTABLESERVICE = 42;

  private static final int LAYOUT_ACTIVITYTABLESERVICECHECKOUT = 43;

  private static final int LAYOUT_ACTIVITYTABLESERVICENOSTORE = 44;

  private static final int LAYOUT_ACTIVITYTABLESERVICEORDERSTATUS = 45;

  private static final int LAYOUT_ACTIVITYTHANKSFORCOMING = 46;

  private static final int LAYOUT_ACTIVITYTICKETINGBROWSE = 47;

  private static final int LAYOUT_ACTIVITYTICKETINGCHECKOUT = 48;

  private static final int LAYOUT_ACTIVITYTICKETINGEVENT = 49;

  /**
   * Last id of block 0: (50 - 1) / 50 = 0 with integer division, so this layout's case is the
   * final one in internalGetViewDataBinding0. One more constant in this group would be 51, and its
   * case would have to go into internalGetViewDataBinding1 instead, because the dispatch is
   * computed from the number alone and a case placed in the wrong helper is never reached.
   */
  private static final int LAYOUT_ACTIVITYTICKETINGMYTICKETDETAILS = 50;

  /**
   * First id of block 1: (51 - 1) / 50 = 1, so this layout is built by internalGetViewDataBinding1
   * although it belongs to the same activity group as the ids before it. Block boundaries are
   * purely numeric and fall wherever the count of fifty is reached, cutting through the activity
   * layouts here and through the dialog and include layouts further on.
   */
  private static final int LAYOUT_ACTIVITYTICKETINGORDERSTATUS = 51;

  private static final int LAYOUT_ACTIVITYTICKETINGRECEIVESHAREDTICKETS = 52;

  private static final int LAYOUT_ACTIVITYTICKETINGSHARE = 53;

  private static final int LAYOUT_ACTIVITYTICKETINGSHAREMANUAL = 54;

  private static final int LAYOUT_ACTIVITYTICKETINGSHARESELECTCONTACTS = 55;

  private static final int LAYOUT_ACTIVITYTRANSACTIONCOINSDETAIL = 56;

  private static final int LAYOUT_ACTIVITYTRANSACTIONHISTORY = 57;

  private static final int LAYOUT_ACTIVITYTRANSACTIONHISTORYDETAIL = 58;

  private static final int LAYOUT_ACTIVITYTRANSACTIONREWARDSCODEREDEMPTIONDETAIL = 59;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 60;

  private static final int LAYOUT_ACTIVITYVERIFYACCOUNT = 61;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 62;

  private static final int LAYOUT_ACTIVITYWELCOME = 63;

  /**
   * Highest of the 64 activity ids. Together with the 34 cell, 16 dialog, 22 fragment, 46 include
   * and 15 layout_ constants plus the single toolbar one, the groups add up to 198, the figure
   * passed as initial capacity to both lookup tables below. Those capacities are only sizing
   * hints; SparseIntArray and HashMap both grow when more entries are put, so a changed layout
   * count does not break them.
   */
  private static final int LAYOUT_ACTIVITYYOUTUBEPLAYER = 64;

  /**
   * The cell layouts continue the count at 65 with no gap after 64. Since (65 - 1) / 50 = 1, this
   * and every following cell constant up to 98 share internalGetViewDataBinding1 with the last
   * fourteen activity layouts, ids 51 to 64.
   */
  private static final int LAYOUT_CELLAPPPAGEELEMENT = 65;

  private static final int LAYOUT_CELLCHALLENGE = 66;

  private static final int LAYOUT_CELLCOMMENT = 67;

  private static final int LAYOUT_CELLCOUNTRYCODE = 68;

  private static final int LAYOUT_CELLEVENT = 69;

  private static final int LAYOUT_CELLEVENTSIMPLE = 70;

  private static final int LAYOUT_CELLFILTERITEM = 71;

  private static final int LAYOUT_CELLFRIEND = 72;

  private static final int LAYOUT_CELLIMAGEGRID = 73;

  private static final int LAYOUT_CELLINSEATORDERHEADER = 74;

  private static final int LAYOUT_CELLINSEATORDERITEM = 75;

  private static final int LAYOUT_CELLMESSAGINGBLOCKUSER = 76;

  private static final int LAYOUT_CELLMESSAGINGCHATMINE = 77;

  private static final int LAYOUT_CELLMESSAGINGCHATTHEIRS = 78;

  private static final int LAYOUT_CELLMESSAGINGCONVERSATION = 79;

  private static final int LAYOUT_CELLMESSAGINGINVITATION = 80;

  private static final int LAYOUT_CELLMESSAGINGLOADINGMORE = 81;

  private static final int LAYOUT_CELLMESSAGINGSELECTUSER = 82;

  private static final int LAYOUT_CELLMESSAGINGTYPING = 83;

  private static final int LAYOUT_CELLNAVDRAWERBEACON = 84;

  private static final int LAYOUT_CELLNEWS = 85;

  private static final int LAYOUT_CELLPUSHNOTIFICATIONSETTING = 86;

  private static final int LAYOUT_CELLRANKING = 87;

  private static final int LAYOUT_CELLREWARDSCONFIRMATIONITEM = 88;

  private static final int LAYOUT_CELLREWARDSDETAILITEM = 89;

  private static final int LAYOUT_CELLREWARDSITEM = 90;

  private static final int LAYOUT_CELLSPONSOR = 91;

  private static final int LAYOUT_CELLTICKETINGBROWSE = 92;

  private static final int LAYOUT_CELLTICKETINGEVENT = 93;

  private static final int LAYOUT_CELLTICKETINGMYTICKET = 94;

  private static final int LAYOUT_CELLTICKETINGSELECTCONTACT = 95;

  private static final int LAYOUT_CELLTRANSACTIONDETAILITEM = 96;

  private static final int LAYOUT_CELLTRANSACTIONITEM = 97;

  /**
   * Last cell constant, 98, still in block 1 because 97 / 50 = 1. The two dialog constants that
   * follow, 99 and 100, also fall in block 1 before the boundary at 101.
   */
  private static final int LAYOUT_CELLTRIVIACHALLENGE = 98;

  /**
   * Dialog layouts start at 99. This one and the next are the only dialogs built in
   * internalGetViewDataBinding1, since (99 - 1) / 50 = 1 and (100 - 1) / 50 = 1, while the
   * fourteen dialogs from 101 to 114 belong to block 2.
   */
  private static final int LAYOUT_DIALOGCHANGEEMAIL = 99;

  /**
   * 100 closes block 1 exactly: 99 / 50 = 1, but the next value, 101, gives 100 / 50 = 2. So the
   * case for this layout sits at the end of internalGetViewDataBinding1 and the case for the next
   * one opens internalGetViewDataBinding2.
   */
  private static final int LAYOUT_DIALOGCREATEISSUE = 100;

  /**
   * First id of block 2, handled by internalGetViewDataBinding2; from here to 150 that helper
   * covers the remaining dialogs, every fragment and the first fourteen include layouts.
   */
  private static final int LAYOUT_DIALOGENTERNUMBER = 101;

  private static final int LAYOUT_DIALOGFILTER = 102;

  private static final int LAYOUT_DIALOGLOGIN = 103;

  private static final int LAYOUT_DIALOGLOGINEMAIL = 104;

  private static final int LAYOUT_DIALOGORDERSTATUS = 105;

  private static final int LAYOUT_DIALOGREWARDSMOREINFORMATION = 106;

  private static final int LAYOUT_DIALOGSELECTCOUNTRYCODE = 107;

  private static final int LAYOUT_DIALOGSELECTSEAT = 108;

  private static final int LAYOUT_DIALOGSTATUSSUCCESS = 109;

  private static final int LAYOUT_DIALOGTICKETINGFILTER = 110;

  private static final int LAYOUT_DIALOGTICKETINGQUANTITY = 111;

  private static final int LAYOUT_DIALOGTICKETINGSMSREMINDERSTATUS = 112;

  private static final int LAYOUT_DIALOGTICKETINGTAKEBACKSTATUS = 113;

  private static final int LAYOUT_DIALOGZOOMABLEIMAGE = 114;

  /**
   * Fragment layouts occupy 115 to 136, all inside block 2 since 114 / 50 and 135 / 50 both give
   * 2, so every fragment binding is built by the same helper, internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTAPPPAGES = 115;

  private static final int LAYOUT_FRAGMENTBALANCE = 116;

  private static final int LAYOUT_FRAGMENTBUCKSDETAILS = 117;

  private static final int LAYOUT_FRAGMENTCHALLENGEDETAIL = 118;

  private static final int LAYOUT_FRAGMENTCHALLENGES = 119;

  private static final int LAYOUT_FRAGMENTFANSTREAM = 120;

  private static final int LAYOUT_FRAGMENTFEATUREDNEWS = 121;

  private static final int LAYOUT_FRAGMENTINTHESTADIUM = 122;

  private static final int LAYOUT_FRAGMENTPOPULARPOSTS = 123;

  private static final int LAYOUT_FRAGMENTPROFILEPOINTS = 124;

  private static final int LAYOUT_FRAGMENTRANKING = 125;

  private static final int LAYOUT_FRAGMENTRECENTMESSAGES = 126;

  private static final int LAYOUT_FRAGMENTREWARDSSTORE = 127;

  private static final int LAYOUT_FRAGMENTSOCIAL = 128;

  private static final int LAYOUT_FRAGMENTTABSVIEWPAGER = 129;

  private static final int LAYOUT_FRAGMENTTICKETING = 130;

  private static final int LAYOUT_FRAGMENTTICKETINGBROWSE = 131;

  private static final int LAYOUT_FRAGMENTTICKETINGMYTICKETS = 132;

  private static final int LAYOUT_FRAGMENTTRIVIA = 133;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 134;

  private static final int LAYOUT_FRAGMENTVIEWTICKET = 135;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 136;

  /**
   * Include layouts run from 137 to 182 and straddle a block boundary: 137 to 150 give (id - 1) /
   * 50 = 2 and are built in internalGetViewDataBinding2, while 151 to 182 give 3 and are built in
   * internalGetViewDataBinding3. For 137 itself, 136 / 50 = 2.
   */
  private static final int LAYOUT_INCLUDEACTIONBAR = 137;

  private static final int LAYOUT_INCLUDECHECKOUTEMAILADDRESS = 138;

  private static final int LAYOUT_INCLUDECHECKOUTPHONENUMBER = 139;

  private static final int LAYOUT_INCLUDECHECKOUTSHIPPINGADDRESS = 140;

  private static final int LAYOUT_INCLUDECHECKOUTUSERNAMEDESCRIPTION = 141;

  private static final int LAYOUT_INCLUDEDIALOGBUTTONS = 142;

  private static final int LAYOUT_INCLUDEDIALOGTITLE = 143;

  private static final int LAYOUT_INCLUDEDROPDOWNOPTIONS = 144;

  private static final int LAYOUT_INCLUDEDROPDOWNOPTIONSGRAY = 145;

  private static final int LAYOUT_INCLUDEEDITFIELD = 146;

  private static final int LAYOUT_INCLUDEEXPRESSPICKUPFOOTER = 147;

  private static final int LAYOUT_INCLUDEFACEBOOKLOGINBUTTON = 148;

  private static final int LAYOUT_INCLUDEINSEATFOOTER = 149;

  /**
   * 150 is the last id of block 2, since 149 / 50 = 2; its case ends internalGetViewDataBinding2.
   */
  private static final int LAYOUT_INCLUDEINSEATSELECTION = 150;

  /**
   * 151 opens block 3, the last helper, because 150 / 50 = 3. Block 3 can take ids up to 200,
   * since 199 / 50 is still 3; a layout numbered 201 would compute block 4, for which
   * getDataBinder has no case, and the call would return null.
   */
  private static final int LAYOUT_INCLUDEINSEATTIP = 151;

  private static final int LAYOUT_INCLUDEINSEATTIPOPTION = 152;

  private static final int LAYOUT_INCLUDELIGHTGRAYBUTTON = 153;

  private static final int LAYOUT_INCLUDEMESSAGINGCHAT = 154;

  private static final int LAYOUT_INCLUDEMESSAGINGDATETIME = 155;

  private static final int LAYOUT_INCLUDEMESSAGINGSETTINGS = 156;

  private static final int LAYOUT_INCLUDEMESSAGINGSTATUS = 157;

  private static final int LAYOUT_INCLUDENAVIGATIONDRAWER = 158;

  private static final int LAYOUT_INCLUDENEWPOSTBANNER = 159;

  private static final int LAYOUT_INCLUDEORDERSTATUSICON = 160;

  private static final int LAYOUT_INCLUDEOVERLAYFRAME = 161;

  private static final int LAYOUT_INCLUDEPAYMENTMETHOD = 162;

  private static final int LAYOUT_INCLUDEPRIMARYCOLORBUTTON = 163;

  private static final int LAYOUT_INCLUDEPROFILE = 164;

  private static final int LAYOUT_INCLUDERANKINGTOP3 = 165;

  private static final int LAYOUT_INCLUDESEATSELECTOR = 166;

  private static final int LAYOUT_INCLUDESOCIALSHARE = 167;

  private static final int LAYOUT_INCLUDETABLAYOUT1 = 168;

  private static final int LAYOUT_INCLUDETABLAYOUT2 = 169;

  private static final int LAYOUT_INCLUDETABLEANDNAMESET = 170;

  private static final int LAYOUT_INCLUDETABLESERVICETABLESELECTION = 171;

  private static final int LAYOUT_INCLUDETICKETINGEVENTDETAILS = 172;

  private static final int LAYOUT_INCLUDETOOLBAR = 173;

  private static final int LAYOUT_INCLUDETOOLBARTABS = 174;

  private static final int LAYOUT_INCLUDETOOLBARTICKETING = 175;

  private static final int LAYOUT_INCLUDETOOLBARWHITE = 176;

  private static final int LAYOUT_INCLUDETRANSPARENTBUTTON = 177;

  /**
   * The constant name drops every underscore of the layout name, so include_trivia_2_choices
   * becomes INCLUDETRIVIA2CHOICES, while the tag text compared in the helper keeps them as
   * layout/include_trivia_2_choices_0. Only the resource id and the number link the constant to
   * its layout, so the tag literal is the one spelling that has to follow the resource name
   * exactly.
   */
  private static final int LAYOUT_INCLUDETRIVIA2CHOICES = 178;

  private static final int LAYOUT_INCLUDETRIVIA3PLUSCHOICES = 179;

  private static final int LAYOUT_INCLUDETRIVIACHOICEDETAIL = 180;

  private static final int LAYOUT_INCLUDETRIVIACHOICELARGE = 181;

  private static final int LAYOUT_INCLUDETRIVIAHEADER = 182;

  /**
   * The constants for resources whose own names begin with layout_ take 183 to 197, all in block 3
   * because 182 / 50 and 196 / 50 both give 3. The prefix is part of the resource name, which is
   * why names such as LAYOUT_LAYOUTBEACON repeat the word.
   */
  private static final int LAYOUT_LAYOUTAPPPAGEELEMENT = 183;

  private static final int LAYOUT_LAYOUTBEACON = 184;

  private static final int LAYOUT_LAYOUTBOTTOMBAR = 185;

  private static final int LAYOUT_LAYOUTCERTIFYAGE = 186;

  private static final int LAYOUT_LAYOUTCHALLENGEENTRY = 187;

  private static final int LAYOUT_LAYOUTEMPTYVIEW = 188;

  private static final int LAYOUT_LAYOUTLINK = 189;

  private static final int LAYOUT_LAYOUTMESSAGE = 190;

  private static final int LAYOUT_LAYOUTMESSAGEMEDIA = 191;

  private static final int LAYOUT_LAYOUTMESSAGEREPOST = 192;

  private static final int LAYOUT_LAYOUTPROFILEVIEW = 193;

  private static final int LAYOUT_LAYOUTRECYCLEPROFILEVIEW = 194;

  private static final int LAYOUT_LAYOUTREWARDSSTOREORDERBTN = 195;

  private static final int LAYOUT_LAYOUTSCROLLABLEFRAMES = 196;

  private static final int LAYOUT_LAYOUTTEXTBOXSHAREVIEW = 197;

  /**
   * The highest internal id, and equal to the number of layouts handled. With 197 / 50 = 3, its
   * case is the final one in internalGetViewDataBinding3, which leaves room for two more ids, 199
   * and 200, before a fifth helper and a matching case in getDataBinder would be needed.
   */
  private static final int LAYOUT_TOOLBARTABBAR = 198;

  /**
   * Maps an R.layout resource id to one of the LAYOUT_ constants above, and is read by both
   * getDataBinder overloads. It is filled by the static block right after this declaration, which
   * runs when the class is initialized and so before either method can read it. A layout left out
   * of this table makes getDataBinder return null for it even when a helper holds its case,
   * because get gives 0 for a missing key and the code treats 0 as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(198);

  static {
    // Each put pairs one resource id with its internal number; put on a key already present
    // replaces the value, so two lines with the same resource id would leave only the later
    // mapping and orphan the earlier internal id. SparseIntArray keeps its keys sorted and finds
    // them by binary search, so the order of these lines affects only how easily they can be
    // checked against the constants, not how lookups behave.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_app_pages, LAYOUT_ACTIVITYAPPPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_challenge_detail, LAYOUT_ACTIVITYCHALLENGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_create_post, LAYOUT_ACTIVITYCREATEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_debug_options, LAYOUT_ACTIVITYDEBUGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_entry_detail, LAYOUT_ACTIVITYENTRYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_express_no_store_available, LAYOUT_ACTIVITYEXPRESSNOSTOREAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_express_order_status, LAYOUT_ACTIVITYEXPRESSORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_express_pickup_checkout, LAYOUT_ACTIVITYEXPRESSPICKUPCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_express_store, LAYOUT_ACTIVITYEXPRESSSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_express_store_closed, LAYOUT_ACTIVITYEXPRESSSTORECLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_fan_challenge_post, LAYOUT_ACTIVITYFANCHALLENGEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_fan_posts, LAYOUT_ACTIVITYFANPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_in_seat_order_status, LAYOUT_ACTIVITYINSEATORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_in_seat_ordering, LAYOUT_ACTIVITYINSEATORDERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_in_seat_ordering_checkout, LAYOUT_ACTIVITYINSEATORDERINGCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_in_seat_store_closed, LAYOUT_ACTIVITYINSEATSTORECLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_in_the_stadium, LAYOUT_ACTIVITYINTHESTADIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_licenses, LAYOUT_ACTIVITYLICENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_messaging_blocked_users, LAYOUT_ACTIVITYMESSAGINGBLOCKEDUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_messaging_chat, LAYOUT_ACTIVITYMESSAGINGCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_messaging_conversations, LAYOUT_ACTIVITYMESSAGINGCONVERSATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_messaging_new_message, LAYOUT_ACTIVITYMESSAGINGNEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_my_location, LAYOUT_ACTIVITYMYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_no_store_available, LAYOUT_ACTIVITYNOSTOREAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_now_entering, LAYOUT_ACTIVITYNOWENTERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_preview_recorded_video, LAYOUT_ACTIVITYPREVIEWRECORDEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_privacy_terms, LAYOUT_ACTIVITYPRIVACYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_push_notification_settings, LAYOUT_ACTIVITYPUSHNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_record_video, LAYOUT_ACTIVITYRECORDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_rewards, LAYOUT_ACTIVITYREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_rewards_order, LAYOUT_ACTIVITYREWARDSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_rewards_order_status, LAYOUT_ACTIVITYREWARDSORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_select_event, LAYOUT_ACTIVITYSELECTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_settings_edit, LAYOUT_ACTIVITYSETTINGSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_tab_bar, LAYOUT_ACTIVITYTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_table_service, LAYOUT_ACTIVITYTABLESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_table_service_checkout, LAYOUT_ACTIVITYTABLESERVICECHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_table_service_no_store, LAYOUT_ACTIVITYTABLESERVICENOSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_table_service_order_status, LAYOUT_ACTIVITYTABLESERVICEORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_thanks_for_coming, LAYOUT_ACTIVITYTHANKSFORCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_ticketing_browse, LAYOUT_ACTIVITYTICKETINGBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_ticketing_checkout, LAYOUT_ACTIVITYTICKETINGCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_ticketing_event, LAYOUT_ACTIVITYTICKETINGEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_ticketing_my_ticket_details, LAYOUT_ACTIVITYTICKETINGMYTICKETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_ticketing_order_status, LAYOUT_ACTIVITYTICKETINGORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_ticketing_receive_shared_tickets, LAYOUT_ACTIVITYTICKETINGRECEIVESHAREDTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_ticketing_share, LAYOUT_ACTIVITYTICKETINGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_ticketing_share_manual, LAYOUT_ACTIVITYTICKETINGSHAREMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_ticketing_share_select_contacts, LAYOUT_ACTIVITYTICKETINGSHARESELECTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_transaction_coins_detail, LAYOUT_ACTIVITYTRANSACTIONCOINSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_transaction_history, LAYOUT_ACTIVITYTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_transaction_history_detail, LAYOUT_ACTIVITYTRANSACTIONHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_transaction_rewards_code_redemption_detail, LAYOUT_ACTIVITYTRANSACTIONREWARDSCODEREDEMPTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_verify_account, LAYOUT_ACTIVITYVERIFYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.activity_youtube_player, LAYOUT_ACTIVITYYOUTUBEPLAYER);
    // Cell layouts begin here. The block arithmetic in getDataBinder works on the consecutive
    // values 1 to 198 on the right of each put; the resource ids on the left serve only as keys
    // and need not be consecutive or ordered.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_app_page_element, LAYOUT_CELLAPPPAGEELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_challenge, LAYOUT_CELLCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_comment, LAYOUT_CELLCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_country_code, LAYOUT_CELLCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_event, LAYOUT_CELLEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_event_simple, LAYOUT_CELLEVENTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_filter_item, LAYOUT_CELLFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_friend, LAYOUT_CELLFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_image_grid, LAYOUT_CELLIMAGEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_in_seat_order_header, LAYOUT_CELLINSEATORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_in_seat_order_item, LAYOUT_CELLINSEATORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_messaging_block_user, LAYOUT_CELLMESSAGINGBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_messaging_chat_mine, LAYOUT_CELLMESSAGINGCHATMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_messaging_chat_theirs, LAYOUT_CELLMESSAGINGCHATTHEIRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_messaging_conversation, LAYOUT_CELLMESSAGINGCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_messaging_invitation, LAYOUT_CELLMESSAGINGINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_messaging_loading_more, LAYOUT_CELLMESSAGINGLOADINGMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_messaging_select_user, LAYOUT_CELLMESSAGINGSELECTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_messaging_typing, LAYOUT_CELLMESSAGINGTYPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_nav_drawer_beacon, LAYOUT_CELLNAVDRAWERBEACON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_news, LAYOUT_CELLNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_push_notification_setting, LAYOUT_CELLPUSHNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_ranking, LAYOUT_CELLRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_rewards_confirmation_item, LAYOUT_CELLREWARDSCONFIRMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_rewards_detail_item, LAYOUT_CELLREWARDSDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_rewards_item, LAYOUT_CELLREWARDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_sponsor, LAYOUT_CELLSPONSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_ticketing_browse, LAYOUT_CELLTICKETINGBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_ticketing_event, LAYOUT_CELLTICKETINGEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_ticketing_my_ticket, LAYOUT_CELLTICKETINGMYTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_ticketing_select_contact, LAYOUT_CELLTICKETINGSELECTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_transaction_detail_item, LAYOUT_CELLTRANSACTIONDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_transaction_item, LAYOUT_CELLTRANSACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.cell_trivia_challenge, LAYOUT_CELLTRIVIACHALLENGE);
    // Dialog layouts, mapped to 99 through 114; the dispatch later splits this run across blocks 1
    // and 2 at the 100/101 boundary, even though the entries sit together here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.dialog_change_email, LAYOUT_DIALOGCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.dialog_create_issue, LAYOUT_DIALOGCREATEISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.dialog_enter_number, LAYOUT_DIALOGENTERNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.dialog_filter, LAYOUT_DIALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.dialog_login_email, LAYOUT_DIALOGLOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.dialog_order_status, LAYOUT_DIALOGORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.dialog_rewards_more_information, LAYOUT_DIALOGREWARDSMOREINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.dialog_select_country_code, LAYOUT_DIALOGSELECTCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.dialog_select_seat, LAYOUT_DIALOGSELECTSEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.dialog_status_success, LAYOUT_DIALOGSTATUSSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.dialog_ticketing_filter, LAYOUT_DIALOGTICKETINGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.dialog_ticketing_quantity, LAYOUT_DIALOGTICKETINGQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.dialog_ticketing_smsreminder_status, LAYOUT_DIALOGTICKETINGSMSREMINDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.dialog_ticketing_takeback_status, LAYOUT_DIALOGTICKETINGTAKEBACKSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.dialog_zoomable_image, LAYOUT_DIALOGZOOMABLEIMAGE);
    // Fragment layouts, mapped to 115 through 136, a run that lies entirely in block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_app_pages, LAYOUT_FRAGMENTAPPPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_balance, LAYOUT_FRAGMENTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_bucks_details, LAYOUT_FRAGMENTBUCKSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_challenge_detail, LAYOUT_FRAGMENTCHALLENGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_challenges, LAYOUT_FRAGMENTCHALLENGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_fan_stream, LAYOUT_FRAGMENTFANSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_featured_news, LAYOUT_FRAGMENTFEATUREDNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_in_the_stadium, LAYOUT_FRAGMENTINTHESTADIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_popular_posts, LAYOUT_FRAGMENTPOPULARPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_profile_points, LAYOUT_FRAGMENTPROFILEPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_recent_messages, LAYOUT_FRAGMENTRECENTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_rewards_store, LAYOUT_FRAGMENTREWARDSSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_social, LAYOUT_FRAGMENTSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_tabs_view_pager, LAYOUT_FRAGMENTTABSVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_ticketing, LAYOUT_FRAGMENTTICKETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_ticketing_browse, LAYOUT_FRAGMENTTICKETINGBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_ticketing_my_tickets, LAYOUT_FRAGMENTTICKETINGMYTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_trivia, LAYOUT_FRAGMENTTRIVIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_view_ticket, LAYOUT_FRAGMENTVIEWTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    // Include layouts, mapped to 137 through 182; the first fourteen land in block 2 and the
    // remaining thirty-two in block 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_action_bar, LAYOUT_INCLUDEACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_checkout_email_address, LAYOUT_INCLUDECHECKOUTEMAILADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_checkout_phone_number, LAYOUT_INCLUDECHECKOUTPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_checkout_shipping_address, LAYOUT_INCLUDECHECKOUTSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_checkout_username_description, LAYOUT_INCLUDECHECKOUTUSERNAMEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_dialog_buttons, LAYOUT_INCLUDEDIALOGBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_dialog_title, LAYOUT_INCLUDEDIALOGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_dropdown_options, LAYOUT_INCLUDEDROPDOWNOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_dropdown_options_gray, LAYOUT_INCLUDEDROPDOWNOPTIONSGRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_edit_field, LAYOUT_INCLUDEEDITFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_express_pickup_footer, LAYOUT_INCLUDEEXPRESSPICKUPFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_facebook_login_button, LAYOUT_INCLUDEFACEBOOKLOGINBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_in_seat_footer, LAYOUT_INCLUDEINSEATFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_in_seat_selection, LAYOUT_INCLUDEINSEATSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_in_seat_tip, LAYOUT_INCLUDEINSEATTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_in_seat_tip_option, LAYOUT_INCLUDEINSEATTIPOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_light_gray_button, LAYOUT_INCLUDELIGHTGRAYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_messaging_chat, LAYOUT_INCLUDEMESSAGINGCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_messaging_datetime, LAYOUT_INCLUDEMESSAGINGDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_messaging_settings, LAYOUT_INCLUDEMESSAGINGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_messaging_status, LAYOUT_INCLUDEMESSAGINGSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_navigation_drawer, LAYOUT_INCLUDENAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_new_post_banner, LAYOUT_INCLUDENEWPOSTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_order_status_icon, LAYOUT_INCLUDEORDERSTATUSICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_overlay_frame, LAYOUT_INCLUDEOVERLAYFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_payment_method, LAYOUT_INCLUDEPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_primary_color_button, LAYOUT_INCLUDEPRIMARYCOLORBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_profile, LAYOUT_INCLUDEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_ranking_top3, LAYOUT_INCLUDERANKINGTOP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_seat_selector, LAYOUT_INCLUDESEATSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_social_share, LAYOUT_INCLUDESOCIALSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_tab_layout1, LAYOUT_INCLUDETABLAYOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_tab_layout2, LAYOUT_INCLUDETABLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_table_and_name_set, LAYOUT_INCLUDETABLEANDNAMESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_table_service_table_selection, LAYOUT_INCLUDETABLESERVICETABLESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_ticketing_event_details, LAYOUT_INCLUDETICKETINGEVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_toolbar_tabs, LAYOUT_INCLUDETOOLBARTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_toolbar_ticketing, LAYOUT_INCLUDETOOLBARTICKETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_toolbar_white, LAYOUT_INCLUDETOOLBARWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_transparent_button, LAYOUT_INCLUDETRANSPARENTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_trivia_2_choices, LAYOUT_INCLUDETRIVIA2CHOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_trivia_3plus_choices, LAYOUT_INCLUDETRIVIA3PLUSCHOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_trivia_choice_detail, LAYOUT_INCLUDETRIVIACHOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_trivia_choice_large, LAYOUT_INCLUDETRIVIACHOICELARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.include_trivia_header, LAYOUT_INCLUDETRIVIAHEADER);
    // Resources named layout_ map to 183 through 197, and the toolbar_tabbar entry after them to
    // 198, so the table ends with 198 puts, matching its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.layout_app_page_element, LAYOUT_LAYOUTAPPPAGEELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.layout_beacon, LAYOUT_LAYOUTBEACON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.layout_bottom_bar, LAYOUT_LAYOUTBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.layout_certify_age, LAYOUT_LAYOUTCERTIFYAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.layout_challenge_entry, LAYOUT_LAYOUTCHALLENGEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.layout_link, LAYOUT_LAYOUTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.layout_message, LAYOUT_LAYOUTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.layout_message_media, LAYOUT_LAYOUTMESSAGEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.layout_message_repost, LAYOUT_LAYOUTMESSAGEREPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.layout_profile_view, LAYOUT_LAYOUTPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.layout_recycle_profile_view, LAYOUT_LAYOUTRECYCLEPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.layout_rewards_store_order_btn, LAYOUT_LAYOUTREWARDSSTOREORDERBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.layout_scrollable_frames, LAYOUT_LAYOUTSCROLLABLEFRAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.layout_text_box_share_view, LAYOUT_LAYOUTTEXTBOXSHAREVIEW);
    // Final put. The table now holds one entry per LAYOUT_ constant, from 1 to 198 with none
    // skipped, so every value stored is positive and can be told apart from the 0 that get returns
    // for a missing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalor.fan_engine.R.layout.toolbar_tabbar, LAYOUT_TOOLBARTABBAR);
  }

  /**
   * Builds bindings for internal ids 1 to 50, all of them activity layouts. For the id it
   * receives, it compares the root view's tag with the one tag text that layout produces, the
   * layout name between layout/ and _0, and constructs the binding class only on an exact match.
   * Any other tag makes the case throw, and an id with no case here gives null, which
   * getDataBinder hands to its caller unchanged.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the translated value from INTERNAL_LAYOUT_ID_LOOKUP, not the raw R.layout id;
    // a resource id passed here directly would match none of these cases and the helper would
    // return null.
    switch(internalId) {
      // Worked path: inflating activity_about gives its R.layout id, the table turns that into 1,
      // getDataBinder computes (1 - 1) / 50 = 0 and calls this helper, and the tag must read
      // exactly layout/activity_about_0 for ActivityAboutBindingImpl to be built from the same
      // component and view.
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, simply compares unequal instead of failing on a cast; a null tag cannot arrive
        // here because getDataBinder throws on it first.
        if ("layout/activity_about_0".equals(tag)) {
          // Each call constructs a new binding object with new; this class keeps no reference to
          // it, so binding the same view twice produces two separate objects.
          return new ActivityAboutBindingImpl(component, view);
        }
        // Reached when the layout id is known but the tag text differs, for example a tag with a
        // suffix other than _0. The message joins the received tag by string concatenation, which
        // uses its toString. This IllegalArgumentException is separate from the RuntimeException
        // getDataBinder throws when there is no tag at all.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPPAGES: {
        if ("layout/activity_app_pages_0".equals(tag)) {
          return new ActivityAppPagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_pages is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHALLENGEDETAIL: {
        if ("layout/activity_challenge_detail_0".equals(tag)) {
          return new ActivityChallengeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_challenge_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENT: {
        if ("layout/activity_comment_0".equals(tag)) {
          return new ActivityCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTUS: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ActivityContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEPOST: {
        if ("layout/activity_create_post_0".equals(tag)) {
          return new ActivityCreatePostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBUGOPTIONS: {
        if ("layout/activity_debug_options_0".equals(tag)) {
          return new ActivityDebugOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENTRYDETAIL: {
        if ("layout/activity_entry_detail_0".equals(tag)) {
          return new ActivityEntryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_entry_detail is invalid. Received: " + tag);
      }
      // Class names follow from the layout name by capitalizing each word after an underscore and
      // appending BindingImpl, so activity_express_no_store_available becomes
      // ActivityExpressNoStoreAvailableBindingImpl; renaming the layout means changing its
      // constant, tag literal, error text, class name and map key together.
      case  LAYOUT_ACTIVITYEXPRESSNOSTOREAVAILABLE: {
        if ("layout/activity_express_no_store_available_0".equals(tag)) {
          return new ActivityExpressNoStoreAvailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_express_no_store_available is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPRESSORDERSTATUS: {
        if ("layout/activity_express_order_status_0".equals(tag)) {
          return new ActivityExpressOrderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_express_order_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPRESSPICKUPCHECKOUT: {
        if ("layout/activity_express_pickup_checkout_0".equals(tag)) {
          return new ActivityExpressPickupCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_express_pickup_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPRESSSTORE: {
        if ("layout/activity_express_store_0".equals(tag)) {
          return new ActivityExpressStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_express_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPRESSSTORECLOSED: {
        if ("layout/activity_express_store_closed_0".equals(tag)) {
          return new ActivityExpressStoreClosedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_express_store_closed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFANCHALLENGEPOST: {
        if ("layout/activity_fan_challenge_post_0".equals(tag)) {
          return new ActivityFanChallengePostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fan_challenge_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFANPOSTS: {
        if ("layout/activity_fan_posts_0".equals(tag)) {
          return new ActivityFanPostsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fan_posts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSEATORDERSTATUS: {
        if ("layout/activity_in_seat_order_status_0".equals(tag)) {
          return new ActivityInSeatOrderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_in_seat_order_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSEATORDERING: {
        if ("layout/activity_in_seat_ordering_0".equals(tag)) {
          return new ActivityInSeatOrderingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_in_seat_ordering is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSEATORDERINGCHECKOUT: {
        if ("layout/activity_in_seat_ordering_checkout_0".equals(tag)) {
          return new ActivityInSeatOrderingCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_in_seat_ordering_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSEATSTORECLOSED: {
        if ("layout/activity_in_seat_store_closed_0".equals(tag)) {
          return new ActivityInSeatStoreClosedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_in_seat_store_closed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTHESTADIUM: {
        if ("layout/activity_in_the_stadium_0".equals(tag)) {
          return new ActivityInTheStadiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_in_the_stadium is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLICENSES: {
        if ("layout/activity_licenses_0".equals(tag)) {
          return new ActivityLicensesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_licenses is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGINGBLOCKEDUSERS: {
        if ("layout/activity_messaging_blocked_users_0".equals(tag)) {
          return new ActivityMessagingBlockedUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_messaging_blocked_users is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGINGCHAT: {
        if ("layout/activity_messaging_chat_0".equals(tag)) {
          return new ActivityMessagingChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_messaging_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGINGCONVERSATIONS: {
        if ("layout/activity_messaging_conversations_0".equals(tag)) {
          return new ActivityMessagingConversationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_messaging_conversations is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGINGNEWMESSAGE: {
        if ("layout/activity_messaging_new_message_0".equals(tag)) {
          return new ActivityMessagingNewMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_messaging_new_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYLOCATION: {
        if ("layout/activity_my_location_0".equals(tag)) {
          return new ActivityMyLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOSTOREAVAILABLE: {
        if ("layout/activity_no_store_available_0".equals(tag)) {
          return new ActivityNoStoreAvailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_store_available is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOWENTERING: {
        if ("layout/activity_now_entering_0".equals(tag)) {
          return new ActivityNowEnteringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_now_entering is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEWRECORDEDVIDEO: {
        if ("layout/activity_preview_recorded_video_0".equals(tag)) {
          return new ActivityPreviewRecordedVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_recorded_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYTERMS: {
        if ("layout/activity_privacy_terms_0".equals(tag)) {
          return new ActivityPrivacyTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHNOTIFICATIONSETTINGS: {
        if ("layout/activity_push_notification_settings_0".equals(tag)) {
          return new ActivityPushNotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDVIDEO: {
        if ("layout/activity_record_video_0".equals(tag)) {
          return new ActivityRecordVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDS: {
        if ("layout/activity_rewards_0".equals(tag)) {
          return new ActivityRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDSORDER: {
        if ("layout/activity_rewards_order_0".equals(tag)) {
          return new ActivityRewardsOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rewards_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDSORDERSTATUS: {
        if ("layout/activity_rewards_order_status_0".equals(tag)) {
          return new ActivityRewardsOrderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rewards_order_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTEVENT: {
        if ("layout/activity_select_event_0".equals(tag)) {
          return new ActivitySelectEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSEDIT: {
        if ("layout/activity_settings_edit_0".equals(tag)) {
          return new ActivitySettingsEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTABBAR: {
        // activity_tab_bar sorts before activity_table_service because the underscore comes before
        // the letter l in character order, which is why this case precedes the table service cases
        // and the constant is 41 rather than 45.
        if ("layout/activity_tab_bar_0".equals(tag)) {
          return new ActivityTabBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTABLESERVICE: {
        if ("layout/activity_table_service_0".equals(tag)) {
          return new ActivityTableServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_table_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTABLESERVICECHECKOUT: {
        if ("layout/activity_table_service_checkout_0".equals(tag)) {
          return new ActivityTableServiceCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_table_service_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTABLESERVICENOSTORE: {
        if ("layout/activity_table_service_no_store_0".equals(tag)) {
          return new ActivityTableServiceNoStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_table_service_no_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTABLESERVICEORDERSTATUS: {
        if ("layout/activity_table_service_order_status_0".equals(tag)) {
          return new ActivityTableServiceOrderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_table_service_order_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHANKSFORCOMING: {
        if ("layout/activity_thanks_for_coming_0".equals(tag)) {
          return new ActivityThanksForComingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_thanks_for_coming is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKETINGBROWSE: {
        if ("layout/activity_ticketing_browse_0".equals(tag)) {
          return new ActivityTicketingBrowseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticketing_browse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKETINGCHECKOUT: {
        if ("layout/activity_ticketing_checkout_0".equals(tag)) {
          return new ActivityTicketingCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticketing_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKETINGEVENT: {
        if ("layout/activity_ticketing_event_0".equals(tag)) {
          return new ActivityTicketingEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticketing_event is invalid. Received: " + tag);
      }
      // Id 50, the last case this helper owns; the next layout in name order,
      // activity_ticketing_order_status with id 51, is handled in internalGetViewDataBinding1
      // because its block number is 1.
      case  LAYOUT_ACTIVITYTICKETINGMYTICKETDETAILS: {
        if ("layout/activity_ticketing_my_ticket_details_0".equals(tag)) {
          return new ActivityTicketingMyTicketDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticketing_my_ticket_details is invalid. Received: " + tag);
      }
    }
    // Each case above either returns or throws, so control only gets here when internalId matched
    // no case; the helper then reports no binding rather than an error.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100: the last fourteen activity layouts, all
   * thirty-four cell layouts and the first two dialog layouts. It applies the same tag check as
   * the other helpers; only the range of ids it owns differs, and that range is fixed by the block
   * arithmetic in getDataBinder, not by any check inside this method.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked path across the block boundary: 51 gives (51 - 1) / 50 = 1, so getDataBinder calls
      // this helper instead of internalGetViewDataBinding0, even though the layout is an activity
      // like the fifty before it.
      case  LAYOUT_ACTIVITYTICKETINGORDERSTATUS: {
        if ("layout/activity_ticketing_order_status_0".equals(tag)) {
          return new ActivityTicketingOrderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticketing_order_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKETINGRECEIVESHAREDTICKETS: {
        if ("layout/activity_ticketing_receive_shared_tickets_0".equals(tag)) {
          return new ActivityTicketingReceiveSharedTicketsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticketing_receive_shared_tickets is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKETINGSHARE: {
        if ("layout/activity_ticketing_share_0".equals(tag)) {
          return new ActivityTicketingShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticketing_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKETINGSHAREMANUAL: {
        if ("layout/activity_ticketing_share_manual_0".equals(tag)) {
          return new ActivityTicketingShareManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticketing_share_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKETINGSHARESELECTCONTACTS: {
        if ("layout/activity_ticketing_share_select_contacts_0".equals(tag)) {
          return new ActivityTicketingShareSelectContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticketing_share_select_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSACTIONCOINSDETAIL: {
        if ("layout/activity_transaction_coins_detail_0".equals(tag)) {
          return new ActivityTransactionCoinsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_coins_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSACTIONHISTORY: {
        if ("layout/activity_transaction_history_0".equals(tag)) {
          return new ActivityTransactionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSACTIONHISTORYDETAIL: {
        if ("layout/activity_transaction_history_detail_0".equals(tag)) {
          return new ActivityTransactionHistoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_history_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSACTIONREWARDSCODEREDEMPTIONDETAIL: {
        if ("layout/activity_transaction_rewards_code_redemption_detail_0".equals(tag)) {
          return new ActivityTransactionRewardsCodeRedemptionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_rewards_code_redemption_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTUTORIAL: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYACCOUNT: {
        if ("layout/activity_verify_account_0".equals(tag)) {
          return new ActivityVerifyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYYOUTUBEPLAYER: {
        if ("layout/activity_youtube_player_0".equals(tag)) {
          return new ActivityYoutubePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youtube_player is invalid. Received: " + tag);
      }
      // Id 65, the first cell layout. Cell layouts go through the same single-view path as the
      // activity ones, so each inflated root needs the tag layout/cell_app_page_element_0 like any
      // other layout here.
      case  LAYOUT_CELLAPPPAGEELEMENT: {
        if ("layout/cell_app_page_element_0".equals(tag)) {
          return new CellAppPageElementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_app_page_element is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLCHALLENGE: {
        if ("layout/cell_challenge_0".equals(tag)) {
          return new CellChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLCOMMENT: {
        if ("layout/cell_comment_0".equals(tag)) {
          return new CellCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLCOUNTRYCODE: {
        if ("layout/cell_country_code_0".equals(tag)) {
          return new CellCountryCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_country_code is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLEVENT: {
        if ("layout/cell_event_0".equals(tag)) {
          return new CellEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_event is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLEVENTSIMPLE: {
        // Tags are compared whole, so layout/cell_event_0 and layout/cell_event_simple_0 never
        // match each other's case even though one name begins with the other; the two layouts have
        // ids 69 and 70 and separate binding classes.
        if ("layout/cell_event_simple_0".equals(tag)) {
          return new CellEventSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_event_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLFILTERITEM: {
        if ("layout/cell_filter_item_0".equals(tag)) {
          return new CellFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLFRIEND: {
        if ("layout/cell_friend_0".equals(tag)) {
          return new CellFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLIMAGEGRID: {
        if ("layout/cell_image_grid_0".equals(tag)) {
          return new CellImageGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_image_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLINSEATORDERHEADER: {
        if ("layout/cell_in_seat_order_header_0".equals(tag)) {
          return new CellInSeatOrderHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_in_seat_order_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLINSEATORDERITEM: {
        if ("layout/cell_in_seat_order_item_0".equals(tag)) {
          return new CellInSeatOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_in_seat_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLMESSAGINGBLOCKUSER: {
        if ("layout/cell_messaging_block_user_0".equals(tag)) {
          return new CellMessagingBlockUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_messaging_block_user is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLMESSAGINGCHATMINE: {
        if ("layout/cell_messaging_chat_mine_0".equals(tag)) {
          return new CellMessagingChatMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_messaging_chat_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLMESSAGINGCHATTHEIRS: {
        if ("layout/cell_messaging_chat_theirs_0".equals(tag)) {
          return new CellMessagingChatTheirsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_messaging_chat_theirs is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLMESSAGINGCONVERSATION: {
        if ("layout/cell_messaging_conversation_0".equals(tag)) {
          return new CellMessagingConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_messaging_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLMESSAGINGINVITATION: {
        if ("layout/cell_messaging_invitation_0".equals(tag)) {
          return new CellMessagingInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_messaging_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLMESSAGINGLOADINGMORE: {
        if ("layout/cell_messaging_loading_more_0".equals(tag)) {
          return new CellMessagingLoadingMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_messaging_loading_more is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLMESSAGINGSELECTUSER: {
        if ("layout/cell_messaging_select_user_0".equals(tag)) {
          return new CellMessagingSelectUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_messaging_select_user is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLMESSAGINGTYPING: {
        if ("layout/cell_messaging_typing_0".equals(tag)) {
          return new CellMessagingTypingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_messaging_typing is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNAVDRAWERBEACON: {
        if ("layout/cell_nav_drawer_beacon_0".equals(tag)) {
          return new CellNavDrawerBeaconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_nav_drawer_beacon is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNEWS: {
        if ("layout/cell_news_0".equals(tag)) {
          return new CellNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_news is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPUSHNOTIFICATIONSETTING: {
        if ("layout/cell_push_notification_setting_0".equals(tag)) {
          return new CellPushNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_push_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLRANKING: {
        if ("layout/cell_ranking_0".equals(tag)) {
          return new CellRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLREWARDSCONFIRMATIONITEM: {
        if ("layout/cell_rewards_confirmation_item_0".equals(tag)) {
          return new CellRewardsConfirmationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_rewards_confirmation_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLREWARDSDETAILITEM: {
        if ("layout/cell_rewards_detail_item_0".equals(tag)) {
          return new CellRewardsDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_rewards_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLREWARDSITEM: {
        if ("layout/cell_rewards_item_0".equals(tag)) {
          return new CellRewardsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_rewards_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSPONSOR: {
        if ("layout/cell_sponsor_0".equals(tag)) {
          return new CellSponsorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_sponsor is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLTICKETINGBROWSE: {
        if ("layout/cell_ticketing_browse_0".equals(tag)) {
          return new CellTicketingBrowseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_ticketing_browse is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLTICKETINGEVENT: {
        if ("layout/cell_ticketing_event_0".equals(tag)) {
          return new CellTicketingEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_ticketing_event is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLTICKETINGMYTICKET: {
        if ("layout/cell_ticketing_my_ticket_0".equals(tag)) {
          return new CellTicketingMyTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_ticketing_my_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLTICKETINGSELECTCONTACT: {
        if ("layout/cell_ticketing_select_contact_0".equals(tag)) {
          return new CellTicketingSelectContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_ticketing_select_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLTRANSACTIONDETAILITEM: {
        if ("layout/cell_transaction_detail_item_0".equals(tag)) {
          return new CellTransactionDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_transaction_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLTRANSACTIONITEM: {
        if ("layout/cell_transaction_item_0".equals(tag)) {
          return new CellTransactionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_transaction_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLTRIVIACHALLENGE: {
        if ("layout/cell_trivia_challenge_0".equals(tag)) {
          return new CellTriviaChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_trivia_challenge is invalid. Received: " + tag);
      }
      // Id 99, one of only two dialog layouts in this helper. The dialog group straddles blocks,
      // so dialog_change_email is found here and not in internalGetViewDataBinding2 with most of
      // the other dialogs.
      case  LAYOUT_DIALOGCHANGEEMAIL: {
        if ("layout/dialog_change_email_0".equals(tag)) {
          return new DialogChangeEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_email is invalid. Received: " + tag);
      }
      // Id 100, the final case here, since (100 - 1) / 50 = 1. The next dialog,
      // dialog_enter_number, is 101 and opens internalGetViewDataBinding2.
      case  LAYOUT_DIALOGCREATEISSUE: {
        if ("layout/dialog_create_issue_0".equals(tag)) {
          return new DialogCreateIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_issue is invalid. Received: " + tag);
      }
    }
    // Only reached for an id that none of the cases above matches; ids 51 to 100, the ones
    // getDataBinder routes here, each have a case in this switch.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150: dialogs 101 to 114, fragments 115 to 136 and
   * includes 137 to 150. A layout numbered in this range has to get its case in this switch;
   * placed in any other helper, its case is never reached and getDataBinder returns null for it.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2, the smallest value that selects this helper.
      case  LAYOUT_DIALOGENTERNUMBER: {
        if ("layout/dialog_enter_number_0".equals(tag)) {
          return new DialogEnterNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_enter_number is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILTER: {
        if ("layout/dialog_filter_0".equals(tag)) {
          return new DialogFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGIN: {
        if ("layout/dialog_login_0".equals(tag)) {
          return new DialogLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
      }
      // Same prefix situation as cell_event: dialog_login is 103 and dialog_login_email is 104,
      // both in block 2 as 102 / 50 and 103 / 50 give 2, and equals keeps their tags apart.
      case  LAYOUT_DIALOGLOGINEMAIL: {
        if ("layout/dialog_login_email_0".equals(tag)) {
          return new DialogLoginEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_email is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERSTATUS: {
        if ("layout/dialog_order_status_0".equals(tag)) {
          return new DialogOrderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_status is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDSMOREINFORMATION: {
        if ("layout/dialog_rewards_more_information_0".equals(tag)) {
          return new DialogRewardsMoreInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rewards_more_information is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTCOUNTRYCODE: {
        if ("layout/dialog_select_country_code_0".equals(tag)) {
          return new DialogSelectCountryCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_country_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTSEAT: {
        if ("layout/dialog_select_seat_0".equals(tag)) {
          return new DialogSelectSeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_seat is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTATUSSUCCESS: {
        if ("layout/dialog_status_success_0".equals(tag)) {
          return new DialogStatusSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_status_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTICKETINGFILTER: {
        if ("layout/dialog_ticketing_filter_0".equals(tag)) {
          return new DialogTicketingFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ticketing_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTICKETINGQUANTITY: {
        if ("layout/dialog_ticketing_quantity_0".equals(tag)) {
          return new DialogTicketingQuantityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ticketing_quantity is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTICKETINGSMSREMINDERSTATUS: {
        // The tag literal and the class name both come from the layout name
        // dialog_ticketing_smsreminder_status; because smsreminder has no underscore inside it,
        // the class name keeps it as the single word Smsreminder.
        if ("layout/dialog_ticketing_smsreminder_status_0".equals(tag)) {
          return new DialogTicketingSmsreminderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ticketing_smsreminder_status is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTICKETINGTAKEBACKSTATUS: {
        if ("layout/dialog_ticketing_takeback_status_0".equals(tag)) {
          return new DialogTicketingTakebackStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ticketing_takeback_status is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGZOOMABLEIMAGE: {
        if ("layout/dialog_zoomable_image_0".equals(tag)) {
          return new DialogZoomableImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_zoomable_image is invalid. Received: " + tag);
      }
      // Id 115, the first fragment layout. Fragments are handled exactly like activities here:
      // only the tag text and the class built differ from case to case.
      case  LAYOUT_FRAGMENTAPPPAGES: {
        if ("layout/fragment_app_pages_0".equals(tag)) {
          return new FragmentAppPagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_pages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALANCE: {
        if ("layout/fragment_balance_0".equals(tag)) {
          return new FragmentBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUCKSDETAILS: {
        if ("layout/fragment_bucks_details_0".equals(tag)) {
          return new FragmentBucksDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bucks_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHALLENGEDETAIL: {
        if ("layout/fragment_challenge_detail_0".equals(tag)) {
          return new FragmentChallengeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_challenge_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHALLENGES: {
        if ("layout/fragment_challenges_0".equals(tag)) {
          return new FragmentChallengesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_challenges is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFANSTREAM: {
        if ("layout/fragment_fan_stream_0".equals(tag)) {
          return new FragmentFanStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fan_stream is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEATUREDNEWS: {
        if ("layout/fragment_featured_news_0".equals(tag)) {
          return new FragmentFeaturedNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_featured_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTHESTADIUM: {
        if ("layout/fragment_in_the_stadium_0".equals(tag)) {
          return new FragmentInTheStadiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_the_stadium is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPULARPOSTS: {
        if ("layout/fragment_popular_posts_0".equals(tag)) {
          return new FragmentPopularPostsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_popular_posts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEPOINTS: {
        if ("layout/fragment_profile_points_0".equals(tag)) {
          return new FragmentProfilePointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_points is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKING: {
        if ("layout/fragment_ranking_0".equals(tag)) {
          return new FragmentRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTMESSAGES: {
        if ("layout/fragment_recent_messages_0".equals(tag)) {
          return new FragmentRecentMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDSSTORE: {
        if ("layout/fragment_rewards_store_0".equals(tag)) {
          return new FragmentRewardsStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOCIAL: {
        if ("layout/fragment_social_0".equals(tag)) {
          return new FragmentSocialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABSVIEWPAGER: {
        if ("layout/fragment_tabs_view_pager_0".equals(tag)) {
          return new FragmentTabsViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tabs_view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETING: {
        if ("layout/fragment_ticketing_0".equals(tag)) {
          return new FragmentTicketingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticketing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETINGBROWSE: {
        if ("layout/fragment_ticketing_browse_0".equals(tag)) {
          return new FragmentTicketingBrowseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticketing_browse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETINGMYTICKETS: {
        if ("layout/fragment_ticketing_my_tickets_0".equals(tag)) {
          return new FragmentTicketingMyTicketsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticketing_my_tickets is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRIVIA: {
        if ("layout/fragment_trivia_0".equals(tag)) {
          return new FragmentTriviaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trivia is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWTICKET: {
        if ("layout/fragment_view_ticket_0".equals(tag)) {
          return new FragmentViewTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      // Id 137, the first include layout; (137 - 1) / 50 = 2 keeps it and the next thirteen
      // includes in this helper, while the includes from 151 onward are in
      // internalGetViewDataBinding3.
      case  LAYOUT_INCLUDEACTIONBAR: {
        if ("layout/include_action_bar_0".equals(tag)) {
          return new IncludeActionBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_action_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECHECKOUTEMAILADDRESS: {
        if ("layout/include_checkout_email_address_0".equals(tag)) {
          return new IncludeCheckoutEmailAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_checkout_email_address is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECHECKOUTPHONENUMBER: {
        if ("layout/include_checkout_phone_number_0".equals(tag)) {
          return new IncludeCheckoutPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_checkout_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECHECKOUTSHIPPINGADDRESS: {
        if ("layout/include_checkout_shipping_address_0".equals(tag)) {
          return new IncludeCheckoutShippingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_checkout_shipping_address is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECHECKOUTUSERNAMEDESCRIPTION: {
        if ("layout/include_checkout_username_description_0".equals(tag)) {
          return new IncludeCheckoutUsernameDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_checkout_username_description is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEDIALOGBUTTONS: {
        if ("layout/include_dialog_buttons_0".equals(tag)) {
          return new IncludeDialogButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_dialog_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEDIALOGTITLE: {
        if ("layout/include_dialog_title_0".equals(tag)) {
          return new IncludeDialogTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_dialog_title is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEDROPDOWNOPTIONS: {
        if ("layout/include_dropdown_options_0".equals(tag)) {
          return new IncludeDropdownOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_dropdown_options is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEDROPDOWNOPTIONSGRAY: {
        if ("layout/include_dropdown_options_gray_0".equals(tag)) {
          return new IncludeDropdownOptionsGrayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_dropdown_options_gray is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEDITFIELD: {
        if ("layout/include_edit_field_0".equals(tag)) {
          return new IncludeEditFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_edit_field is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEXPRESSPICKUPFOOTER: {
        if ("layout/include_express_pickup_footer_0".equals(tag)) {
          return new IncludeExpressPickupFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_express_pickup_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFACEBOOKLOGINBUTTON: {
        if ("layout/include_facebook_login_button_0".equals(tag)) {
          return new IncludeFacebookLoginButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_facebook_login_button is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEINSEATFOOTER: {
        if ("layout/include_in_seat_footer_0".equals(tag)) {
          return new IncludeInSeatFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_in_seat_footer is invalid. Received: " + tag);
      }
      // Id 150, the final case here; its successor include_in_seat_tip is 151 and is built by
      // internalGetViewDataBinding3.
      case  LAYOUT_INCLUDEINSEATSELECTION: {
        if ("layout/include_in_seat_selection_0".equals(tag)) {
          return new IncludeInSeatSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_in_seat_selection is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch; an id from 101 to 150 whose case sits in
    // another helper ends here with null.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 198: the last thirty-two include layouts, the fifteen
   * layout_ resources and toolbar_tabbar. It holds 48 cases against 50 in each other helper, since
   * its block could reach 200.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 151, the first of block 3: (151 - 1) / 50 = 3.
      case  LAYOUT_INCLUDEINSEATTIP: {
        if ("layout/include_in_seat_tip_0".equals(tag)) {
          return new IncludeInSeatTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_in_seat_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEINSEATTIPOPTION: {
        if ("layout/include_in_seat_tip_option_0".equals(tag)) {
          return new IncludeInSeatTipOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_in_seat_tip_option is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDELIGHTGRAYBUTTON: {
        if ("layout/include_light_gray_button_0".equals(tag)) {
          return new IncludeLightGrayButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_light_gray_button is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMESSAGINGCHAT: {
        if ("layout/include_messaging_chat_0".equals(tag)) {
          return new IncludeMessagingChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_messaging_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMESSAGINGDATETIME: {
        if ("layout/include_messaging_datetime_0".equals(tag)) {
          return new IncludeMessagingDatetimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_messaging_datetime is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMESSAGINGSETTINGS: {
        if ("layout/include_messaging_settings_0".equals(tag)) {
          return new IncludeMessagingSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_messaging_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMESSAGINGSTATUS: {
        if ("layout/include_messaging_status_0".equals(tag)) {
          return new IncludeMessagingStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_messaging_status is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDENAVIGATIONDRAWER: {
        if ("layout/include_navigation_drawer_0".equals(tag)) {
          return new IncludeNavigationDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_navigation_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDENEWPOSTBANNER: {
        if ("layout/include_new_post_banner_0".equals(tag)) {
          return new IncludeNewPostBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_new_post_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEORDERSTATUSICON: {
        if ("layout/include_order_status_icon_0".equals(tag)) {
          return new IncludeOrderStatusIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_order_status_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEOVERLAYFRAME: {
        if ("layout/include_overlay_frame_0".equals(tag)) {
          return new IncludeOverlayFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_overlay_frame is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPAYMENTMETHOD: {
        if ("layout/include_payment_method_0".equals(tag)) {
          return new IncludePaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPRIMARYCOLORBUTTON: {
        if ("layout/include_primary_color_button_0".equals(tag)) {
          return new IncludePrimaryColorButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_primary_color_button is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPROFILE: {
        if ("layout/include_profile_0".equals(tag)) {
          return new IncludeProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDERANKINGTOP3: {
        if ("layout/include_ranking_top3_0".equals(tag)) {
          return new IncludeRankingTop3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_ranking_top3 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESEATSELECTOR: {
        if ("layout/include_seat_selector_0".equals(tag)) {
          return new IncludeSeatSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_seat_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESOCIALSHARE: {
        if ("layout/include_social_share_0".equals(tag)) {
          return new IncludeSocialShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_social_share is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETABLAYOUT1: {
        // The layout name ends in a digit with no underscore before it, so the tag text is
        // layout/include_tab_layout1_0 and the constant LAYOUT_INCLUDETABLAYOUT1; the _0 suffix is
        // appended after the digit, not in place of it.
        if ("layout/include_tab_layout1_0".equals(tag)) {
          return new IncludeTabLayout1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_tab_layout1 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETABLAYOUT2: {
        if ("layout/include_tab_layout2_0".equals(tag)) {
          return new IncludeTabLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_tab_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETABLEANDNAMESET: {
        if ("layout/include_table_and_name_set_0".equals(tag)) {
          return new IncludeTableAndNameSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_table_and_name_set is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETABLESERVICETABLESELECTION: {
        if ("layout/include_table_service_table_selection_0".equals(tag)) {
          return new IncludeTableServiceTableSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_table_service_table_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETICKETINGEVENTDETAILS: {
        if ("layout/include_ticketing_event_details_0".equals(tag)) {
          return new IncludeTicketingEventDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_ticketing_event_details is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBAR: {
        if ("layout/include_toolbar_0".equals(tag)) {
          return new IncludeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARTABS: {
        if ("layout/include_toolbar_tabs_0".equals(tag)) {
          return new IncludeToolbarTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARTICKETING: {
        if ("layout/include_toolbar_ticketing_0".equals(tag)) {
          return new IncludeToolbarTicketingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_ticketing is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARWHITE: {
        if ("layout/include_toolbar_white_0".equals(tag)) {
          return new IncludeToolbarWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_white is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETRANSPARENTBUTTON: {
        if ("layout/include_transparent_button_0".equals(tag)) {
          return new IncludeTransparentButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_transparent_button is invalid. Received: " + tag);
      }
      // Here the resource name has an underscore before the digit, so the tag keeps it,
      // layout/include_trivia_2_choices_0, while the constant and class name,
      // LAYOUT_INCLUDETRIVIA2CHOICES and IncludeTrivia2ChoicesBindingImpl, lose it. Matching is on
      // the tag text alone, so this literal must follow the resource name exactly.
      case  LAYOUT_INCLUDETRIVIA2CHOICES: {
        if ("layout/include_trivia_2_choices_0".equals(tag)) {
          return new IncludeTrivia2ChoicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_trivia_2_choices is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETRIVIA3PLUSCHOICES: {
        if ("layout/include_trivia_3plus_choices_0".equals(tag)) {
          return new IncludeTrivia3plusChoicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_trivia_3plus_choices is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETRIVIACHOICEDETAIL: {
        if ("layout/include_trivia_choice_detail_0".equals(tag)) {
          return new IncludeTriviaChoiceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_trivia_choice_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETRIVIACHOICELARGE: {
        if ("layout/include_trivia_choice_large_0".equals(tag)) {
          return new IncludeTriviaChoiceLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_trivia_choice_large is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETRIVIAHEADER: {
        if ("layout/include_trivia_header_0".equals(tag)) {
          return new IncludeTriviaHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_trivia_header is invalid. Received: " + tag);
      }
      // Id 183, the first resource whose own name starts with layout_, which is why its tag reads
      // layout/layout_app_page_element_0 with the word twice: the first segment is the resource
      // type shared by every tag, the second is part of the name.
      case  LAYOUT_LAYOUTAPPPAGEELEMENT: {
        if ("layout/layout_app_page_element_0".equals(tag)) {
          return new LayoutAppPageElementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_page_element is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBEACON: {
        if ("layout/layout_beacon_0".equals(tag)) {
          return new LayoutBeaconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_beacon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMBAR: {
        if ("layout/layout_bottom_bar_0".equals(tag)) {
          return new LayoutBottomBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCERTIFYAGE: {
        if ("layout/layout_certify_age_0".equals(tag)) {
          return new LayoutCertifyAgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_certify_age is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHALLENGEENTRY: {
        if ("layout/layout_challenge_entry_0".equals(tag)) {
          return new LayoutChallengeEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_challenge_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYVIEW: {
        if ("layout/layout_empty_view_0".equals(tag)) {
          return new LayoutEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLINK: {
        if ("layout/layout_link_0".equals(tag)) {
          return new LayoutLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_link is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGE: {
        if ("layout/layout_message_0".equals(tag)) {
          return new LayoutMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGEMEDIA: {
        if ("layout/layout_message_media_0".equals(tag)) {
          return new LayoutMessageMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_media is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGEREPOST: {
        if ("layout/layout_message_repost_0".equals(tag)) {
          return new LayoutMessageRepostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_repost is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILEVIEW: {
        if ("layout/layout_profile_view_0".equals(tag)) {
          return new LayoutProfileViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECYCLEPROFILEVIEW: {
        if ("layout/layout_recycle_profile_view_0".equals(tag)) {
          return new LayoutRecycleProfileViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recycle_profile_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREWARDSSTOREORDERBTN: {
        if ("layout/layout_rewards_store_order_btn_0".equals(tag)) {
          return new LayoutRewardsStoreOrderBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rewards_store_order_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSCROLLABLEFRAMES: {
        if ("layout/layout_scrollable_frames_0".equals(tag)) {
          return new LayoutScrollableFramesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_scrollable_frames is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTEXTBOXSHAREVIEW: {
        if ("layout/layout_text_box_share_view_0".equals(tag)) {
          return new LayoutTextBoxShareViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_box_share_view is invalid. Received: " + tag);
      }
      // Id 198, the last case of the last helper, since 197 / 50 = 3. A layout added after it in
      // name order would take 199 and its case would go right after this one.
      case  LAYOUT_TOOLBARTABBAR: {
        if ("layout/toolbar_tabbar_0".equals(tag)) {
          return new ToolbarTabbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_tabbar is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases; ids 151 to 198 each have a case
    // here, so from getDataBinder this line is hit only if the table and this switch disagree.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It turns the resource id into an internal
   * id, returns null at once for a layout the table does not hold, insists on a tag for one it
   * does, and hands off to the helper for the id's block. Example: a resource id mapped to 137
   * computes (137 - 1) / 50 = 2, so internalGetViewDataBinding2 builds IncludeActionBarBindingImpl
   * when the tag is layout/include_action_bar_0 and throws IllegalArgumentException for any other
   * text.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The parameter named layoutId holds an R.layout resource id; the local holds the internal
    // number, or 0 when that resource id is not a key in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is at least 1, so 0 is the only result meaning not in the table; such
    // layouts fall through to null without their view being read.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to this mapper, so views of other layouts
      // are never asked for one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is an error, not an absent binding: the caller gets
        // a RuntimeException here, distinct from the IllegalArgumentException the helpers throw
        // when a tag is present but reads wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Internal ids 1 to 50: (1 - 1) / 50 and (50 - 1) / 50 both give 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100; for example 75 gives 74 / 50 = 1 by integer division, the remainder 24
        // being discarded.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150; 101 gives 100 / 50 = 2 and 150 gives 149 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 198; any id up to 200 would still compute 3 and land here.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a resource id not in the table and when the selected helper returns null; a
    // block above 3 would need an id of 201 or more, which no stored value reaches.
    return null;
  }

  /**
   * Overload for a binding whose root consists of several views. It checks the array before
   * anything else, so a null or empty array returns null even for a layout the table knows;
   * otherwise it uses the same table lookup and the same tag requirement as the single-view form,
   * reading the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking here keeps views[0] below from throwing for an empty array or from dereferencing a
    // null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; an unknown resource id gives 0 and skips to
    // the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected by this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same failure as the single-view form when the layout is known and the first root view
        // has no tag.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from tag to layout: a root tag such as layout/cell_news_0 yields
   * R.layout.cell_news. A null tag, or text that is not a key of the map such as
   * layout/cell_news_1, yields 0, a value that is never a valid Android resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is touched means a null tag neither searches the map nor triggers
    // its initialization.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs InnerLayoutIdLookup's static initializer, so the 198-entry map
    // is built only when some caller first asks for a layout by tag, and then only once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only in the non-null branch; unboxing a null would throw
    // NullPointerException for every tag the map does not contain.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id back to its name. The only stored name is _all under id 0, so any
   * other id gets null from SparseArray.get and the method returns that null unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys initializes InnerBrLookup on the first call, the same deferred pattern
    // InnerLayoutIdLookup uses.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the further mappers to consult besides this one; here only the mapper of the androidx
   * data-binding base adapters library. A new list and a new mapper object are made on every call,
   * so a caller can keep or alter the returned list without affecting the next call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because its simple name, DataBinderMapperImpl, is the name of this
    // class; importing it would clash with the class declared in this file.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable names read by convertBrIdToString; as a separate static nested
   * class, its table is filled when sKeys is first read, not when the outer class is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by binding-variable id; SparseArray stores its int keys without boxing them into
     * Integer objects.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only entry, named _all; any other id has no name in this table.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the map from tag text to resource id, read only by getLayoutId. Its keys must
   * match, character for character, the literals the helper methods compare against: a layout
   * whose tag getDataBinder accepts but which is spelled differently here would get 0 from
   * getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings ending in _0 and values are boxed R.layout ids; a repeated key
     * would keep only the later put, and the 198 puts below line up with the 198 internal ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(198);

    static {
      // Entries follow the same alphabetical order as the LAYOUT_ constants, which lets the two
      // lists be compared line by line; HashMap itself ignores insertion order.
      sKeys.put("layout/activity_about_0", com.daldalor.fan_engine.R.layout.activity_about);
      sKeys.put("layout/activity_app_pages_0", com.daldalor.fan_engine.R.layout.activity_app_pages);
      sKeys.put("layout/activity_challenge_detail_0", com.daldalor.fan_engine.R.layout.activity_challenge_detail);
      sKeys.put("layout/activity_comment_0", com.daldalor.fan_engine.R.layout.activity_comment);
      sKeys.put("layout/activity_contact_us_0", com.daldalor.fan_engine.R.layout.activity_contact_us);
      sKeys.put("layout/activity_create_post_0", com.daldalor.fan_engine.R.layout.activity_create_post);
      sKeys.put("layout/activity_debug_options_0", com.daldalor.fan_engine.R.layout.activity_debug_options);
      sKeys.put("layout/activity_entry_detail_0", com.daldalor.fan_engine.R.layout.activity_entry_detail);
      sKeys.put("layout/activity_express_no_store_available_0", com.daldalor.fan_engine.R.layout.activity_express_no_store_available);
      sKeys.put("layout/activity_express_order_status_0", com.daldalor.fan_engine.R.layout.activity_express_order_status);
      sKeys.put("layout/activity_express_pickup_checkout_0", com.daldalor.fan_engine.R.layout.activity_express_pickup_checkout);
      sKeys.put("layout/activity_express_store_0", com.daldalor.fan_engine.R.layout.activity_express_store);
      sKeys.put("layout/activity_express_store_closed_0", com.daldalor.fan_engine.R.layout.activity_express_store_closed);
      sKeys.put("layout/activity_fan_challenge_post_0", com.daldalor.fan_engine.R.layout.activity_fan_challenge_post);
      sKeys.put("layout/activity_fan_posts_0", com.daldalor.fan_engine.R.layout.activity_fan_posts);
      sKeys.put("layout/activity_in_seat_order_status_0", com.daldalor.fan_engine.R.layout.activity_in_seat_order_status);
      sKeys.put("layout/activity_in_seat_ordering_0", com.daldalor.fan_engine.R.layout.activity_in_seat_ordering);
      sKeys.put("layout/activity_in_seat_ordering_checkout_0", com.daldalor.fan_engine.R.layout.activity_in_seat_ordering_checkout);
      sKeys.put("layout/activity_in_seat_store_closed_0", com.daldalor.fan_engine.R.layout.activity_in_seat_store_closed);
      sKeys.put("layout/activity_in_the_stadium_0", com.daldalor.fan_engine.R.layout.activity_in_the_stadium);
      sKeys.put("layout/activity_licenses_0", com.daldalor.fan_engine.R.layout.activity_licenses);
      sKeys.put("layout/activity_messaging_blocked_users_0", com.daldalor.fan_engine.R.layout.activity_messaging_blocked_users);
      sKeys.put("layout/activity_messaging_chat_0", com.daldalor.fan_engine.R.layout.activity_messaging_chat);
      sKeys.put("layout/activity_messaging_conversations_0", com.daldalor.fan_engine.R.layout.activity_messaging_conversations);
      sKeys.put("layout/activity_messaging_new_message_0", com.daldalor.fan_engine.R.layout.activity_messaging_new_message);
      sKeys.put("layout/activity_my_location_0", com.daldalor.fan_engine.R.layout.activity_my_location);
      sKeys.put("layout/activity_no_store_available_0", com.daldalor.fan_engine.R.layout.activity_no_store_available);
      sKeys.put("layout/activity_now_entering_0", com.daldalor.fan_engine.R.layout.activity_now_entering);
      sKeys.put("layout/activity_preview_recorded_video_0", com.daldalor.fan_engine.R.layout.activity_preview_recorded_video);
      sKeys.put("layout/activity_privacy_terms_0", com.daldalor.fan_engine.R.layout.activity_privacy_terms);
      sKeys.put("layout/activity_profile_0", com.daldalor.fan_engine.R.layout.activity_profile);
      sKeys.put("layout/activity_push_notification_settings_0", com.daldalor.fan_engine.R.layout.activity_push_notification_settings);
      sKeys.put("layout/activity_record_video_0", com.daldalor.fan_engine.R.layout.activity_record_video);
      sKeys.put("layout/activity_rewards_0", com.daldalor.fan_engine.R.layout.activity_rewards);
      sKeys.put("layout/activity_rewards_order_0", com.daldalor.fan_engine.R.layout.activity_rewards_order);
      sKeys.put("layout/activity_rewards_order_status_0", com.daldalor.fan_engine.R.layout.activity_rewards_order_status);
      sKeys.put("layout/activity_select_event_0", com.daldalor.fan_engine.R.layout.activity_select_event);
      sKeys.put("layout/activity_settings_0", com.daldalor.fan_engine.R.layout.activity_settings);
      sKeys.put("layout/activity_settings_edit_0", com.daldalor.fan_engine.R.layout.activity_settings_edit);
      sKeys.put("layout/activity_splash_0", com.daldalor.fan_engine.R.layout.activity_splash);
      sKeys.put("layout/activity_tab_bar_0", com.daldalor.fan_engine.R.layout.activity_tab_bar);
      sKeys.put("layout/activity_table_service_0", com.daldalor.fan_engine.R.layout.activity_table_service);
      sKeys.put("layout/activity_table_service_checkout_0", com.daldalor.fan_engine.R.layout.activity_table_service_checkout);
      sKeys.put("layout/activity_table_service_no_store_0", com.daldalor.fan_engine.R.layout.activity_table_service_no_store);
      sKeys.put("layout/activity_table_service_order_status_0", com.daldalor.fan_engine.R.layout.activity_table_service_order_status);
      sKeys.put("layout/activity_thanks_for_coming_0", com.daldalor.fan_engine.R.layout.activity_thanks_for_coming);
      sKeys.put("layout/activity_ticketing_browse_0", com.daldalor.fan_engine.R.layout.activity_ticketing_browse);
      sKeys.put("layout/activity_ticketing_checkout_0", com.daldalor.fan_engine.R.layout.activity_ticketing_checkout);
      sKeys.put("layout/activity_ticketing_event_0", com.daldalor.fan_engine.R.layout.activity_ticketing_event);
      sKeys.put("layout/activity_ticketing_my_ticket_details_0", com.daldalor.fan_engine.R.layout.activity_ticketing_my_ticket_details);
      sKeys.put("layout/activity_ticketing_order_status_0", com.daldalor.fan_engine.R.layout.activity_ticketing_order_status);
      sKeys.put("layout/activity_ticketing_receive_shared_tickets_0", com.daldalor.fan_engine.R.layout.activity_ticketing_receive_shared_tickets);
      sKeys.put("layout/activity_ticketing_share_0", com.daldalor.fan_engine.R.layout.activity_ticketing_share);
      sKeys.put("layout/activity_ticketing_share_manual_0", com.daldalor.fan_engine.R.layout.activity_ticketing_share_manual);
      sKeys.put("layout/activity_ticketing_share_select_contacts_0", com.daldalor.fan_engine.R.layout.activity_ticketing_share_select_contacts);
      sKeys.put("layout/activity_transaction_coins_detail_0", com.daldalor.fan_engine.R.layout.activity_transaction_coins_detail);
      sKeys.put("layout/activity_transaction_history_0", com.daldalor.fan_engine.R.layout.activity_transaction_history);
      sKeys.put("layout/activity_transaction_history_detail_0", com.daldalor.fan_engine.R.layout.activity_transaction_history_detail);
      sKeys.put("layout/activity_transaction_rewards_code_redemption_detail_0", com.daldalor.fan_engine.R.layout.activity_transaction_rewards_code_redemption_detail);
      sKeys.put("layout/activity_tutorial_0", com.daldalor.fan_engine.R.layout.activity_tutorial);
      sKeys.put("layout/activity_verify_account_0", com.daldalor.fan_engine.R.layout.activity_verify_account);
      sKeys.put("layout/activity_web_view_0", com.daldalor.fan_engine.R.layout.activity_web_view);
      sKeys.put("layout/activity_welcome_0", com.daldalor.fan_engine.R.layout.activity_welcome);
      sKeys.put("layout/activity_youtube_player_0", com.daldalor.fan_engine.R.layout.activity_youtube_player);
      // Cell layouts start here, in the same order as ids 65 to 98, though this map carries no
      // internal numbers; getLayoutId never goes through the block dispatch.
      sKeys.put("layout/cell_app_page_element_0", com.daldalor.fan_engine.R.layout.cell_app_page_element);
      sKeys.put("layout/cell_challenge_0", com.daldalor.fan_engine.R.layout.cell_challenge);
      sKeys.put("layout/cell_comment_0", com.daldalor.fan_engine.R.layout.cell_comment);
      sKeys.put("layout/cell_country_code_0", com.daldalor.fan_engine.R.layout.cell_country_code);
      sKeys.put("layout/cell_event_0", com.daldalor.fan_engine.R.layout.cell_event);
      sKeys.put("layout/cell_event_simple_0", com.daldalor.fan_engine.R.layout.cell_event_simple);
      sKeys.put("layout/cell_filter_item_0", com.daldalor.fan_engine.R.layout.cell_filter_item);
      sKeys.put("layout/cell_friend_0", com.daldalor.fan_engine.R.layout.cell_friend);
      sKeys.put("layout/cell_image_grid_0", com.daldalor.fan_engine.R.layout.cell_image_grid);
      sKeys.put("layout/cell_in_seat_order_header_0", com.daldalor.fan_engine.R.layout.cell_in_seat_order_header);
      sKeys.put("layout/cell_in_seat_order_item_0", com.daldalor.fan_engine.R.layout.cell_in_seat_order_item);
      sKeys.put("layout/cell_messaging_block_user_0", com.daldalor.fan_engine.R.layout.cell_messaging_block_user);
      sKeys.put("layout/cell_messaging_chat_mine_0", com.daldalor.fan_engine.R.layout.cell_messaging_chat_mine);
      sKeys.put("layout/cell_messaging_chat_theirs_0", com.daldalor.fan_engine.R.layout.cell_messaging_chat_theirs);
      sKeys.put("layout/cell_messaging_conversation_0", com.daldalor.fan_engine.R.layout.cell_messaging_conversation);
      sKeys.put("layout/cell_messaging_invitation_0", com.daldalor.fan_engine.R.layout.cell_messaging_invitation);
      sKeys.put("layout/cell_messaging_loading_more_0", com.daldalor.fan_engine.R.layout.cell_messaging_loading_more);
      sKeys.put("layout/cell_messaging_select_user_0", com.daldalor.fan_engine.R.layout.cell_messaging_select_user);
      sKeys.put("layout/cell_messaging_typing_0", com.daldalor.fan_engine.R.layout.cell_messaging_typing);
      sKeys.put("layout/cell_nav_drawer_beacon_0", com.daldalor.fan_engine.R.layout.cell_nav_drawer_beacon);
      sKeys.put("layout/cell_news_0", com.daldalor.fan_engine.R.layout.cell_news);
      sKeys.put("layout/cell_push_notification_setting_0", com.daldalor.fan_engine.R.layout.cell_push_notification_setting);
      sKeys.put("layout/cell_ranking_0", com.daldalor.fan_engine.R.layout.cell_ranking);
      sKeys.put("layout/cell_rewards_confirmation_item_0", com.daldalor.fan_engine.R.layout.cell_rewards_confirmation_item);
      sKeys.put("layout/cell_rewards_detail_item_0", com.daldalor.fan_engine.R.layout.cell_rewards_detail_item);
      sKeys.put("layout/cell_rewards_item_0", com.daldalor.fan_engine.R.layout.cell_rewards_item);
      sKeys.put("layout/cell_sponsor_0", com.daldalor.fan_engine.R.layout.cell_sponsor);
      sKeys.put("layout/cell_ticketing_browse_0", com.daldalor.fan_engine.R.layout.cell_ticketing_browse);
      sKeys.put("layout/cell_ticketing_event_0", com.daldalor.fan_engine.R.layout.cell_ticketing_event);
      sKeys.put("layout/cell_ticketing_my_ticket_0", com.daldalor.fan_engine.R.layout.cell_ticketing_my_ticket);
      sKeys.put("layout/cell_ticketing_select_contact_0", com.daldalor.fan_engine.R.layout.cell_ticketing_select_contact);
      sKeys.put("layout/cell_transaction_detail_item_0", com.daldalor.fan_engine.R.layout.cell_transaction_detail_item);
      sKeys.put("layout/cell_transaction_item_0", com.daldalor.fan_engine.R.layout.cell_transaction_item);
      sKeys.put("layout/cell_trivia_challenge_0", com.daldalor.fan_engine.R.layout.cell_trivia_challenge);
      // Dialog tags, matching ids 99 to 114; this map has no block split, so both parts of the
      // dialog group sit together.
      sKeys.put("layout/dialog_change_email_0", com.daldalor.fan_engine.R.layout.dialog_change_email);
      sKeys.put("layout/dialog_create_issue_0", com.daldalor.fan_engine.R.layout.dialog_create_issue);
      sKeys.put("layout/dialog_enter_number_0", com.daldalor.fan_engine.R.layout.dialog_enter_number);
      sKeys.put("layout/dialog_filter_0", com.daldalor.fan_engine.R.layout.dialog_filter);
      sKeys.put("layout/dialog_login_0", com.daldalor.fan_engine.R.layout.dialog_login);
      sKeys.put("layout/dialog_login_email_0", com.daldalor.fan_engine.R.layout.dialog_login_email);
      sKeys.put("layout/dialog_order_status_0", com.daldalor.fan_engine.R.layout.dialog_order_status);
      sKeys.put("layout/dialog_rewards_more_information_0", com.daldalor.fan_engine.R.layout.dialog_rewards_more_information);
      sKeys.put("layout/dialog_select_country_code_0", com.daldalor.fan_engine.R.layout.dialog_select_country_code);
      sKeys.put("layout/dialog_select_seat_0", com.daldalor.fan_engine.R.layout.dialog_select_seat);
      sKeys.put("layout/dialog_status_success_0", com.daldalor.fan_engine.R.layout.dialog_status_success);
      sKeys.put("layout/dialog_ticketing_filter_0", com.daldalor.fan_engine.R.layout.dialog_ticketing_filter);
      sKeys.put("layout/dialog_ticketing_quantity_0", com.daldalor.fan_engine.R.layout.dialog_ticketing_quantity);
      sKeys.put("layout/dialog_ticketing_smsreminder_status_0", com.daldalor.fan_engine.R.layout.dialog_ticketing_smsreminder_status);
      sKeys.put("layout/dialog_ticketing_takeback_status_0", com.daldalor.fan_engine.R.layout.dialog_ticketing_takeback_status);
      sKeys.put("layout/dialog_zoomable_image_0", com.daldalor.fan_engine.R.layout.dialog_zoomable_image);
      // Fragment tags, for the same twenty-two layouts that internalGetViewDataBinding2 builds as
      // ids 115 to 136.
      sKeys.put("layout/fragment_app_pages_0", com.daldalor.fan_engine.R.layout.fragment_app_pages);
      sKeys.put("layout/fragment_balance_0", com.daldalor.fan_engine.R.layout.fragment_balance);
      sKeys.put("layout/fragment_bucks_details_0", com.daldalor.fan_engine.R.layout.fragment_bucks_details);
      sKeys.put("layout/fragment_challenge_detail_0", com.daldalor.fan_engine.R.layout.fragment_challenge_detail);
      sKeys.put("layout/fragment_challenges_0", com.daldalor.fan_engine.R.layout.fragment_challenges);
      sKeys.put("layout/fragment_fan_stream_0", com.daldalor.fan_engine.R.layout.fragment_fan_stream);
      sKeys.put("layout/fragment_featured_news_0", com.daldalor.fan_engine.R.layout.fragment_featured_news);
      sKeys.put("layout/fragment_in_the_stadium_0", com.daldalor.fan_engine.R.layout.fragment_in_the_stadium);
      sKeys.put("layout/fragment_popular_posts_0", com.daldalor.fan_engine.R.layout.fragment_popular_posts);
      sKeys.put("layout/fragment_profile_points_0", com.daldalor.fan_engine.R.layout.fragment_profile_points);
      sKeys.put("layout/fragment_ranking_0", com.daldalor.fan_engine.R.layout.fragment_ranking);
      sKeys.put("layout/fragment_recent_messages_0", com.daldalor.fan_engine.R.layout.fragment_recent_messages);
      sKeys.put("layout/fragment_rewards_store_0", com.daldalor.fan_engine.R.layout.fragment_rewards_store);
      sKeys.put("layout/fragment_social_0", com.daldalor.fan_engine.R.layout.fragment_social);
      sKeys.put("layout/fragment_tabs_view_pager_0", com.daldalor.fan_engine.R.layout.fragment_tabs_view_pager);
      sKeys.put("layout/fragment_ticketing_0", com.daldalor.fan_engine.R.layout.fragment_ticketing);
      sKeys.put("layout/fragment_ticketing_browse_0", com.daldalor.fan_engine.R.layout.fragment_ticketing_browse);
      sKeys.put("layout/fragment_ticketing_my_tickets_0", com.daldalor.fan_engine.R.layout.fragment_ticketing_my_tickets);
      sKeys.put("layout/fragment_trivia_0", com.daldalor.fan_engine.R.layout.fragment_trivia);
      sKeys.put("layout/fragment_tutorial_0", com.daldalor.fan_engine.R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_view_ticket_0", com.daldalor.fan_engine.R.layout.fragment_view_ticket);
      sKeys.put("layout/fragment_web_view_0", com.daldalor.fan_engine.R.layout.fragment_web_view);
      // Include tags, for the forty-six layouts whose bindings are split between
      // internalGetViewDataBinding2 and internalGetViewDataBinding3.
      sKeys.put("layout/include_action_bar_0", com.daldalor.fan_engine.R.layout.include_action_bar);
      sKeys.put("layout/include_checkout_email_address_0", com.daldalor.fan_engine.R.layout.include_checkout_email_address);
      sKeys.put("layout/include_checkout_phone_number_0", com.daldalor.fan_engine.R.layout.include_checkout_phone_number);
      sKeys.put("layout/include_checkout_shipping_address_0", com.daldalor.fan_engine.R.layout.include_checkout_shipping_address);
      sKeys.put("layout/include_checkout_username_description_0", com.daldalor.fan_engine.R.layout.include_checkout_username_description);
      sKeys.put("layout/include_dialog_buttons_0", com.daldalor.fan_engine.R.layout.include_dialog_buttons);
      sKeys.put("layout/include_dialog_title_0", com.daldalor.fan_engine.R.layout.include_dialog_title);
      sKeys.put("layout/include_dropdown_options_0", com.daldalor.fan_engine.R.layout.include_dropdown_options);
      sKeys.put("layout/include_dropdown_options_gray_0", com.daldalor.fan_engine.R.layout.include_dropdown_options_gray);
      sKeys.put("layout/include_edit_field_0", com.daldalor.fan_engine.R.layout.include_edit_field);
      sKeys.put("layout/include_express_pickup_footer_0", com.daldalor.fan_engine.R.layout.include_express_pickup_footer);
      sKeys.put("layout/include_facebook_login_button_0", com.daldalor.fan_engine.R.layout.include_facebook_login_button);
      sKeys.put("layout/include_in_seat_footer_0", com.daldalor.fan_engine.R.layout.include_in_seat_footer);
      sKeys.put("layout/include_in_seat_selection_0", com.daldalor.fan_engine.R.layout.include_in_seat_selection);
      sKeys.put("layout/include_in_seat_tip_0", com.daldalor.fan_engine.R.layout.include_in_seat_tip);
      sKeys.put("layout/include_in_seat_tip_option_0", com.daldalor.fan_engine.R.layout.include_in_seat_tip_option);
      sKeys.put("layout/include_light_gray_button_0", com.daldalor.fan_engine.R.layout.include_light_gray_button);
      sKeys.put("layout/include_messaging_chat_0", com.daldalor.fan_engine.R.layout.include_messaging_chat);
      sKeys.put("layout/include_messaging_datetime_0", com.daldalor.fan_engine.R.layout.include_messaging_datetime);
      sKeys.put("layout/include_messaging_settings_0", com.daldalor.fan_engine.R.layout.include_messaging_settings);
      sKeys.put("layout/include_messaging_status_0", com.daldalor.fan_engine.R.layout.include_messaging_status);
      sKeys.put("layout/include_navigation_drawer_0", com.daldalor.fan_engine.R.layout.include_navigation_drawer);
      sKeys.put("layout/include_new_post_banner_0", com.daldalor.fan_engine.R.layout.include_new_post_banner);
      sKeys.put("layout/include_order_status_icon_0", com.daldalor.fan_engine.R.layout.include_order_status_icon);
      sKeys.put("layout/include_overlay_frame_0", com.daldalor.fan_engine.R.layout.include_overlay_frame);
      sKeys.put("layout/include_payment_method_0", com.daldalor.fan_engine.R.layout.include_payment_method);
      sKeys.put("layout/include_primary_color_button_0", com.daldalor.fan_engine.R.layout.include_primary_color_button);
      sKeys.put("layout/include_profile_0", com.daldalor.fan_engine.R.layout.include_profile);
      sKeys.put("layout/include_ranking_top3_0", com.daldalor.fan_engine.R.layout.include_ranking_top3);
      sKeys.put("layout/include_seat_selector_0", com.daldalor.fan_engine.R.layout.include_seat_selector);
      sKeys.put("layout/include_social_share_0", com.daldalor.fan_engine.R.layout.include_social_share);
      sKeys.put("layout/include_tab_layout1_0", com.daldalor.fan_engine.R.layout.include_tab_layout1);
      sKeys.put("layout/include_tab_layout2_0", com.daldalor.fan_engine.R.layout.include_tab_layout2);
      sKeys.put("layout/include_table_and_name_set_0", com.daldalor.fan_engine.R.layout.include_table_and_name_set);
      sKeys.put("layout/include_table_service_table_selection_0", com.daldalor.fan_engine.R.layout.include_table_service_table_selection);
      sKeys.put("layout/include_ticketing_event_details_0", com.daldalor.fan_engine.R.layout.include_ticketing_event_details);
      sKeys.put("layout/include_toolbar_0", com.daldalor.fan_engine.R.layout.include_toolbar);
      sKeys.put("layout/include_toolbar_tabs_0", com.daldalor.fan_engine.R.layout.include_toolbar_tabs);
      sKeys.put("layout/include_toolbar_ticketing_0", com.daldalor.fan_engine.R.layout.include_toolbar_ticketing);
      sKeys.put("layout/include_toolbar_white_0", com.daldalor.fan_engine.R.layout.include_toolbar_white);
      sKeys.put("layout/include_transparent_button_0", com.daldalor.fan_engine.R.layout.include_transparent_button);
      // The key keeps the underscore before the digit exactly as the resource name has it; the
      // lookup is an exact string match with no normalization, so layout/include_trivia2_choices_0
      // would give 0.
      sKeys.put("layout/include_trivia_2_choices_0", com.daldalor.fan_engine.R.layout.include_trivia_2_choices);
      sKeys.put("layout/include_trivia_3plus_choices_0", com.daldalor.fan_engine.R.layout.include_trivia_3plus_choices);
      sKeys.put("layout/include_trivia_choice_detail_0", com.daldalor.fan_engine.R.layout.include_trivia_choice_detail);
      sKeys.put("layout/include_trivia_choice_large_0", com.daldalor.fan_engine.R.layout.include_trivia_choice_large);
      sKeys.put("layout/include_trivia_header_0", com.daldalor.fan_engine.R.layout.include_trivia_header);
      // Tags for the resources named layout_, which repeat the word as layout/layout_..._0; the
      // leading layout/ is the resource-type prefix shared by every key in this map.
      sKeys.put("layout/layout_app_page_element_0", com.daldalor.fan_engine.R.layout.layout_app_page_element);
      sKeys.put("layout/layout_beacon_0", com.daldalor.fan_engine.R.layout.layout_beacon);
      sKeys.put("layout/layout_bottom_bar_0", com.daldalor.fan_engine.R.layout.layout_bottom_bar);
      sKeys.put("layout/layout_certify_age_0", com.daldalor.fan_engine.R.layout.layout_certify_age);
      sKeys.put("layout/layout_challenge_entry_0", com.daldalor.fan_engine.R.layout.layout_challenge_entry);
      sKeys.put("layout/layout_empty_view_0", com.daldalor.fan_engine.R.layout.layout_empty_view);
      sKeys.put("layout/layout_link_0", com.daldalor.fan_engine.R.layout.layout_link);
      sKeys.put("layout/layout_message_0", com.daldalor.fan_engine.R.layout.layout_message);
      sKeys.put("layout/layout_message_media_0", com.daldalor.fan_engine.R.layout.layout_message_media);
      sKeys.put("layout/layout_message_repost_0", com.daldalor.fan_engine.R.layout.layout_message_repost);
      sKeys.put("layout/layout_profile_view_0", com.daldalor.fan_engine.R.layout.layout_profile_view);
      sKeys.put("layout/layout_recycle_profile_view_0", com.daldalor.fan_engine.R.layout.layout_recycle_profile_view);
      sKeys.put("layout/layout_rewards_store_order_btn_0", com.daldalor.fan_engine.R.layout.layout_rewards_store_order_btn);
      sKeys.put("layout/layout_scrollable_frames_0", com.daldalor.fan_engine.R.layout.layout_scrollable_frames);
      sKeys.put("layout/layout_text_box_share_view_0", com.daldalor.fan_engine.R.layout.layout_text_box_share_view);
      // Last entry; the map then holds 198 keys, one for each INTERNAL_LAYOUT_ID_LOOKUP entry,
      // which keeps getLayoutId and getDataBinder in agreement on every layout.
      sKeys.put("layout/toolbar_tabbar_0", com.daldalor.fan_engine.R.layout.toolbar_tabbar);
    }
  }
}
