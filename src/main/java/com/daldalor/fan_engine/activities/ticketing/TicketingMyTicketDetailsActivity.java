/*
 * Shows the tickets of one purchased group as swipeable pages, one page per available ticket, with
 * the screen forced to full brightness. The caller builds the launch intent with a group id and a
 * ticket type; onCreate resolves the group through TicketingManager, and onResume either closes
 * the screen when no valid tickets remain or hands the available tickets to the pager adapter. The
 * adapter binds each page fragment to its ticket, the group and its zero-based position. Each
 * fragment draws either a barcode or an upgrade note, or for a ticket the owner has shared, the
 * share status with reminder and take-back actions. Those actions open a status dialog, and
 * event-bus handlers later update it; after a successful take-back, the fragment tells
 * TicketingManager and redraws.
 */
package com.daldalor.fan_engine.activities.ticketing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.events.TicketingEvent;
import com.daldalor.fan_engine.api.models.ticketing.MyTicketGroup;
import com.daldalor.fan_engine.api.models.ticketing.ResendTicketShareRequest;
import com.daldalor.fan_engine.api.models.ticketing.ShareTicketDecisionRequest;
import com.daldalor.fan_engine.api.models.ticketing.Ticket;
import com.daldalor.fan_engine.api.models.ticketing.TicketFeed;
import com.daldalor.fan_engine.api.models.ticketing.TicketShareDetails;
import com.daldalor.fan_engine.api.models.ticketing.TicketType;
import com.daldalor.fan_engine.databinding.ActivityTicketingMyTicketDetailsBinding;
import com.daldalor.fan_engine.databinding.DialogTicketingSmsreminderStatusBinding;
import com.daldalor.fan_engine.databinding.DialogTicketingTakebackStatusBinding;
import com.daldalor.fan_engine.databinding.DialogZoomableImageBinding;
import com.daldalor.fan_engine.databinding.FragmentViewTicketBinding;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.TicketingManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TicketingMyTicketDetailsActivity extends BaseActivity {

	/**
	 * Keys for the group id and the ticket type extras; getIntent writes them and onCreate reads
	 * them back.
	 */
	private static final String EXTRA_MY_TICKET_ID = "EXTRA_MY_TICKET_ID";
	private static final String EXTRA_TICKET_TYPE = "EXTRA_TICKET_TYPE";
	private String myTicketId;
	private TicketType ticketType;
	private ActivityTicketingMyTicketDetailsBinding binding;
	private final static Logger log = LoggerFactory.getLogger(TicketingMyTicketDetailsActivity.class);
	private ViewTicketsPageAdapter pageAdapter;
	private MyTicketGroup myTicketGroup;

	/**
	 * The ticket type goes in as a Serializable extra, which is why onCreate reads it with
	 * getSerializable and casts it.
	 */
	public static Intent getIntent(Context context, String myTicketId, TicketType ticketType) {
		Intent intent = new Intent(context, TicketingMyTicketDetailsActivity.class);
		intent.putExtra(EXTRA_MY_TICKET_ID, myTicketId);
		intent.putExtra(EXTRA_TICKET_TYPE, ticketType);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without extras, myTicketId, myTicketGroup and ticketType stay null, so onResume will
		// finish the activity for lack of a group.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			myTicketId = extras.getString(EXTRA_MY_TICKET_ID);
			// The group is looked up once here and reused on every resume; later changes reach
			// this screen only through this same group object.
			myTicketGroup = TicketingManager.getInstance().getMyTicketGroupById(myTicketId);
			ticketType = (TicketType) extras.getSerializable(EXTRA_TICKET_TYPE);
		}
		binding = DataBindingUtil.setContentView(this, R.layout.activity_ticketing_my_ticket_details);
		// Overrides the window brightness to the maximum for as long as this activity's window is
		// shown.
		WindowManager.LayoutParams layout = getWindow().getAttributes();
		layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		getWindow().setAttributes(layout);
		// ticketType must be set by the extras, because a switch on a null enum reference throws.
		switch (ticketType) {
			case REGULAR:
				setTitle(AppStringManager.INSTANCE.getString("ticket.list.mytickets.title"));
				break;
			case UPGRADE:
				setTitle(AppStringManager.INSTANCE.getString("ticket.upgrade.list.myupgrades.title"));
				break;
		}
		// The adapter starts with no tickets, so getCount is 0 until setupViewPager supplies them
		// in onResume.
		pageAdapter = new ViewTicketsPageAdapter(getSupportFragmentManager(), ticketType);
		binding.viewPager.setAdapter(pageAdapter);
	}

	@Override
	protected BaseActivity.ScreenType getScreenType() {
		return BaseActivity.ScreenType.SCREEN_TYPE_SLIDE_UP_X;
	}

	@Override
	public void onBackPressed() {
		// When this activity is the only one in its task and a home-screen provider is registered,
		// back opens that home screen in a fresh, cleared task instead of just closing this one.
		if (isTaskRoot() && TicketingReceiveSharedTicketsActivity.receiveTicketsListener!=null) {
			Intent intent = TicketingReceiveSharedTicketsActivity.receiveTicketsListener.getHomeScreenIntent(getApplicationContext());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Finishing here and returning keeps setupViewPager from dereferencing a null group or
		// showing an empty pager.
		if (myTicketGroup == null || !myTicketGroup.hasValidTickets()) {
			log.debug("onResume: no tickets found! {}", myTicketGroup);
			finish();
			return;
		}
		// Runs on every resume, so the pager re-reads getAvailableTickets and picks up tickets
		// added or removed while the screen was away.
		setupViewPager();
		refreshUi();
	}

	private void setupViewPager() {
		pageAdapter.setTickets(myTicketGroup.getAvailableTickets());
		// Listeners are cleared first because this method runs on every resume; otherwise each
		// resume would add another listener and one swipe would refresh several times.
		binding.viewPager.clearOnPageChangeListeners();
		binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(final int position) {
				refreshUi();
			}
		});
	}

	/**
	 * Pages come from ticketArr, and every page fragment receives the same ticketType and the
	 * outer activity's myTicketGroup.
	 */
	public class ViewTicketsPageAdapter extends FragmentPagerAdapter {
		private Ticket[] ticketArr;
		private TicketType ticketType;

		public Ticket[] getTicketArr() {
			return ticketArr;
		}

		public ViewTicketsPageAdapter(FragmentManager fm, TicketType ticketType) {
			super(fm);
			this.ticketType = ticketType;
		}

		/**
		 * Replacing the array and notifying, combined with POSITION_NONE below, makes the
		 * ViewPager rebind every visible page.
		 */
		public void setTickets(Ticket[] ticketArr) {
			this.ticketArr = ticketArr;
			notifyDataSetChanged();
		}

		@NonNull
		@Override
		public Fragment getItem(final int position) {
			// Returns an empty fragment; the ticket data is attached in instantiateItem, which
			// also runs when FragmentPagerAdapter reuses a fragment it already holds for that
			// position.
			return new ViewTicketFragment();
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup viewGroup, final int position) {
			// super returns either the existing fragment for this position or one from getItem, so
			// rebinding here keeps a reused fragment in step with the current array.
			ViewTicketFragment vc = (ViewTicketFragment) super.instantiateItem(viewGroup, position);
			Ticket myTicketItem = ticketArr[position];
			vc.setTicketType(ticketType);
			vc.setMyTicketItem(myTicketItem, myTicketGroup, position);
			return vc;
		}

		@Override
		public int getCount() {
			// A null array, which is the state before setTickets, counts as zero pages.
			return ticketArr != null ? ticketArr.length : 0;
		}

		@Override
		public int getItemPosition(@NonNull Object object) {
			// Reporting every page as changed makes notifyDataSetChanged destroy and
			// re-instantiate the visible pages, so instantiateItem rebinds them to the new array.
			return PagerAdapter.POSITION_NONE;
		}
	}

	/**
	 * Renders one ticket and handles the share reminder and take-back actions, showing their
	 * outcome in a non-cancellable status dialog.
	 */
	public static class ViewTicketFragment extends BaseFragment {
		/**
		 * On success, a status dialog closes itself after this delay of 3000 ms.
		 */
		private static final int STATUS_DIALOG_DISMISS_MS = 3000;
		/**
		 * REGULAR applies until setTicketType is called from the adapter.
		 */
		private TicketType ticketType = TicketType.REGULAR;
		private Ticket ticket;
		private MyTicketGroup myTicketGroup;
		private FragmentViewTicketBinding binding;
		private DialogTicketingTakebackStatusBinding tackbackLayout;
		private DialogTicketingSmsreminderStatusBinding smsReminderLayout;
		/**
		 * The reminder dialog and the take-back dialog both use this field; after a success it is
		 * cleared as soon as the auto-dismiss is scheduled.
		 */
		protected AlertDialog statusDialog;
		private int position;

		@Override
		public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_ticket, container, false);
			return binding.getRoot();
		}

		@Override
		public void onResume() {
			super.onResume();
			refreshUi();
		}

		/**
		 * The fragment refreshes at once only while resumed, because binding may not exist yet;
		 * otherwise onResume draws the data later.
		 */
		public void setMyTicketItem(Ticket item, MyTicketGroup myTicketGroup, int position) {
			this.ticket = item;
			this.myTicketGroup = myTicketGroup;
			this.position = position;
			if (isResumed()) {
				refreshUi();
			}
		}

		public void setTicketType(TicketType ticketType) {
			this.ticketType = ticketType;
		}

		@Override
		public void refreshUi() {
			// Before setMyTicketItem has run there is nothing to draw.
			if (ticket == null || myTicketGroup == null) {
				return;
			}
			// Total for the page label; for example, position 1 in a group with 3 available
			// tickets reads as page 2 of 3.
			int length = myTicketGroup.getAvailableTickets().length;
			String eventName = myTicketGroup.ticketEvent != null ? myTicketGroup.ticketEvent.name : "";
			Date eventTime = myTicketGroup.ticketEvent != null ? myTicketGroup.ticketEvent.utcTime : null;
			String venueName = myTicketGroup.ticketEvent != null ? myTicketGroup.ticketEvent.venueName : null;
			UiUtils.setupTicketingHeader(binding.eventDetailsLayout, eventName, eventTime, venueName);
			switch (ticketType) {
				case REGULAR: {
					// position is zero-based, so one is added for display.
					binding.ticketNumberTextView.setText(AppStringManager.INSTANCE.getString("ticket.detail.ticket.count.single.label", new Object[]{position + 1}));
					break;
				}
				case UPGRADE: {
					binding.ticketNumberTextView.setText(AppStringManager.INSTANCE.getString("ticket.detail.upgrade.count.single.label", new Object[]{position + 1}));
					break;
				}
			}
			binding.ticketCountTextView.setText(AppStringManager.INSTANCE.getString("ticket.detail.ticket.count.page.label", new Object[]{position + 1, length}));
			// Section and row fall back to null format arguments when the group has no
			// ticketGroup.
			String section = myTicketGroup.ticketGroup != null ? myTicketGroup.ticketGroup.section : null;
			binding.sectionTextView.setText(AppStringManager.INSTANCE.getString("ticket.purchase.group.section", new Object[]{section}));
			String row = myTicketGroup.ticketGroup != null ? myTicketGroup.ticketGroup.row : null;
			binding.rowTextView.setText(AppStringManager.INSTANCE.getString("ticket.detail.ticket.rowseat.label", new Object[]{row, ticket.seat}));
			// The three areas exclude each other: the share layout when shared, otherwise the
			// barcode for REGULAR or the upgrade note for UPGRADE.
			binding.ticketImageView.setVisibility((!isTicketShared() && ticketType == TicketType.REGULAR) ? View.VISIBLE : View.GONE);
			binding.upgradeDetail.setVisibility((!isTicketShared() && ticketType == TicketType.UPGRADE) ? View.VISIBLE : View.GONE);
			binding.sharedTicketLayout.setVisibility(isTicketShared() ? View.VISIBLE : View.GONE);
			if (isTicketShared()) {
				binding.sharedWithTextView.setText(AppStringManager.INSTANCE.getString("ticket.detail.hidden.shared.with", new Object[]{ticket.shared.shareRecipient}));
				binding.shareNumberTextView.setText(ticket.shared.shareInfo);
				binding.sharePendingTextView.setVisibility(ticket.shared.status == TicketShareDetails.TicketShareStatus.STATUS_PENDING ? View.VISIBLE : View.GONE);
			} else {
				switch (ticketType) {
					case REGULAR:
						// Encodes the barcode text as CODE_128 at 800 by 400. The existing margin
						// step then grows this to 840 by 440, and the result is scaled to 1000 by
						// 500 without filtering, so the bar edges stay hard.
						if (ticket.barcode != null) {
							String key = ticket.barcode;
							binding.barcodeText.setText(key);
							final MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
							BitMatrix bitMatrix;
							try {
								bitMatrix = multiFormatWriter.encode(key, BarcodeFormat.CODE_128, 800, 400);
								final BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
								Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
								// draw the barcode onto a white bitmap with a 20px margin
								Bitmap framed = Bitmap.createBitmap(bitmap.getWidth() + 40, bitmap.getHeight() + 40, bitmap.getConfig());
								Canvas canvas = new Canvas(framed);
								canvas.drawColor(Color.WHITE);
								canvas.drawBitmap(bitmap, 20, 20, null);
								bitmap = Bitmap.createScaledBitmap(framed, 1000, 500, false);
								binding.ticketImageView.setImageBitmap(bitmap);
							} catch (WriterException e) {
								e.printStackTrace();
							} catch (IllegalArgumentException ile) {
								ile.printStackTrace();
							}
						}
						break;
					case UPGRADE:
						// The upgrade note comes from the current feed; if the feed or the note is
						// null, the text view is left as it was.
						TicketFeed feed = TicketingManager.getInstance().getCurrentFeed();
						if (feed != null && feed.getUpgradeBarcodeNote() != null) {
							binding.upgradeDetail.setText(feed.getUpgradeBarcodeNote());
						}
						break;
				}
			}
			switch (ticketType) {
				case REGULAR:
					binding.takeBackSharedTicketsTextView.setText(AppStringManager.INSTANCE.getString("ticket.detail.takeback"));
					break;
				case UPGRADE:
					binding.takeBackSharedTicketsTextView.setText(AppStringManager.INSTANCE.getString("ticket.detail.takeback"));
					break;
			}
			binding.sendSmsReminderButton.textView.setText(AppStringManager.INSTANCE.getString("ticket.detail.sms.reminder"));
			// Reminder and take-back are offered only while a share made by the original owner is
			// still pending.
			binding.sendSmsReminderButton.buttonView.setVisibility(isTicketShared() && ticket.shared.status == TicketShareDetails.TicketShareStatus.STATUS_PENDING ? View.VISIBLE : View.GONE);
			binding.takeBackSharedTicketsTextView.setVisibility(isTicketShared() && ticket.shared.status == TicketShareDetails.TicketShareStatus.STATUS_PENDING ? View.VISIBLE : View.GONE);
			binding.expandButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			binding.sendSmsReminderButton.buttonView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The share may have gone since this page was drawn, so the page is redrawn
					// instead of sending a request without an id.
					if (ticket.shared == null) {
						refreshUi();
						return;
					}
					// The dialog is created before the request, so that smsReminderLayout exists
					// when onResendTicketShare updates it.
					showSMSReminderDialog();
					ResendTicketShareRequest resendTicketShareRequest = new ResendTicketShareRequest();
					resendTicketShareRequest.ticketShareId = ticket.shared.id;
					NetworkManager.getTicketingService().sendReminder(resendTicketShareRequest);
				}
			});
			binding.takeBackSharedTicketsTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The take-back needs a confirmation first; only the positive button goes on
					// to takeBackConfirmed.
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					switch (ticketType) {
						case REGULAR: {
							builder.setMessage(AppStringManager.INSTANCE.getString("ticket.share.takeback.confirmation"));
							break;
						}
						case UPGRADE: {
							builder.setMessage(AppStringManager.INSTANCE.getString("ticket.share.takeback.confirmation"));
							break;
						}
					}
					builder
						.setPositiveButton(AppStringManager.INSTANCE.getString("ticket.share.takeback.continue"), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								dialogInterface.dismiss();
								takeBackConfirmed();
							}
						}).setNegativeButton(AppStringManager.INSTANCE.getString("ticket.share.takeback.cancel"), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.dismiss();
						}
					});
					builder.show();
				}
			});
			binding.ticketImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});
		}

		/**
		 * Opens the take-back status dialog, then sends the request with the share id;
		 * onTakeBackTicket reports the outcome into that dialog.
		 */
		private void takeBackConfirmed() {
			if (ticket.shared == null) {
				refreshUi();
				return;
			}
			showTakeBackDialog();
			ShareTicketDecisionRequest shareTicketDecisionRequest = new ShareTicketDecisionRequest();
			shareTicketDecisionRequest.id = ticket.shared.id;
			NetworkManager.getTicketingService().takeBackTickets(shareTicketDecisionRequest);
		}

		public boolean isTicketShared() {
			// A share counts only when this user is the group's original owner; for any other
			// holder, the ticket renders as an ordinary barcode or upgrade page.
			return ticket.shared != null && myTicketGroup.isOriginalOwner();
		}

		/**
		 * Loads the stored ticket image, located by TicketingManager from recordId and seat, as a
		 * file URL into a zoomable dialog. The close button, a tap outside the photo, or a touch
		 * outside the dialog dismisses it.
		 */
		public void showFullScreenTicket(String recordId, Ticket ticket) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setCancelable(true);
			DialogZoomableImageBinding layout = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_zoomable_image, null, false);
			builder.setView(layout.getRoot());
			String url = "file://" + TicketingManager.getInstance().getTicketFile(recordId, ticket.seat).getAbsolutePath();
			ImageHelper.loadImage(getContext(), url, layout.imageView);
			AlertDialog dialog = builder.create();
			layout.closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			layout.imageView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
				@Override
				public void onOutsidePhotoTap(ImageView imageView) {
					dialog.dismiss();
				}
			});
			Window window = dialog.getWindow();
			if (window != null) {
				// Color value 0 is fully transparent, so only the dialog content is visible.
				window.setBackgroundDrawable(new ColorDrawable(0));
			}
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}

		/**
		 * The dialog cannot be cancelled; it closes only through updateSMSReminderDialog, either
		 * by its delayed dismiss or by its error button.
		 */
		private void showSMSReminderDialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setCancelable(false);
			smsReminderLayout = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_ticketing_smsreminder_status, null, false);
			builder.setView(smsReminderLayout.getRoot());
			statusDialog = builder.create();
			statusDialog.show();
		}

		private void showTakeBackDialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setCancelable(false);
			tackbackLayout = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_ticketing_takeback_status, null, false);
			builder.setView(tackbackLayout.getRoot());
			statusDialog = builder.create();
			statusDialog.show();
		}

		/**
		 * A null success shows a gray neutral state, true shows the primary-colored success state,
		 * and false shows the red error state with a dismiss button.
		 */
		private void updateTakeBackDialog(String msg, Boolean success) {
			// A fragment that never opened the take-back dialog has no layout, so it ignores the
			// update.
			if (tackbackLayout == null) {
				log.debug("updateTakeBackDialog: layout is null!");
				return;
			}
			log.debug("updateOrderStatusDialog: {}, success:{}", msg, success);
			int resIcon, resBgIcon;
			if (success == null) {
				resIcon = R.drawable.order_status_success;
				resBgIcon = R.drawable.circle_gray_color;
			} else if (success) {
				resIcon = R.drawable.order_status_success;
				resBgIcon = R.drawable.circle_primary_color;
			} else {
				resIcon = R.drawable.order_status_error;
				resBgIcon = R.drawable.circle_red_color;
				switch (ticketType) {
					case REGULAR:
						tackbackLayout.takeBackDismiss.setText(AppStringManager.INSTANCE.getString("ticket.sharing.status.error.dismiss"));
						break;
					case UPGRADE:
						tackbackLayout.takeBackDismiss.setText(AppStringManager.INSTANCE.getString("ticket.sharing.status.error.dismiss"));
						break;
				}
			}
			tackbackLayout.statusImage.setImageResource(resIcon);
			tackbackLayout.statusImageBackground.setBackgroundResource(resBgIcon);
			tackbackLayout.statusTitle.setText(msg);
			// On failure, the user closes the dialog with the button, which also drops both
			// references, so a later event finds no layout.
			if (success != null && !success && tackbackLayout != null) {
				tackbackLayout.buttonView.setVisibility(View.VISIBLE);
				tackbackLayout.buttonView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						statusDialog.dismiss();
						statusDialog = null;
						tackbackLayout = null;
					}
				});
			} else {
				// On success, dismissal and onTakeBackComplete run after 3000 ms. The weak
				// reference keeps the pending task from holding the dialog, and statusDialog is
				// cleared at once, so a repeated call cannot schedule a second dismiss. A null
				// success schedules nothing.
				if (success != null && statusDialog != null) {
					WeakReference<AlertDialog> ref = new WeakReference<>(statusDialog);
					Utils.runOnMainThread(STATUS_DIALOG_DISMISS_MS, new Runnable() {
						@Override
						public void run() {
							AlertDialog dialog = ref.get();
							if (dialog != null) {
								dialog.dismiss();
							}
							onTakeBackComplete();
						}
					});
					statusDialog = null;
				}
			}
		}

		/**
		 * The pending share is removed through TicketingManager using the share id; the check
		 * covers a share that is already gone by the time the delay ends.
		 */
		private void onTakeBackComplete() {
			if (ticket.shared == null) {
				return;
			}
			TicketingManager.getInstance().takeBackPendingShare(myTicketGroup, ticket.shared.id);
			refreshUi();
		}

		/**
		 * Same state mapping as updateTakeBackDialog, but the error button only dismisses, and
		 * success runs no follow-up after the timed dismiss.
		 */
		private void updateSMSReminderDialog(String msg, Boolean success) {
			if (smsReminderLayout == null) {
				log.debug("updateSMSReminderDialog: layout is null!");
				return;
			}
			log.debug("updateSMSReminderDialog: {}, {}, success:{}", msg, success);
			int resIcon, resBgIcon;
			if (success == null) {
				resIcon = R.drawable.order_status_success;
				resBgIcon = R.drawable.circle_gray_color;
			} else if (success) {
				resIcon = R.drawable.order_status_success;
				resBgIcon = R.drawable.circle_primary_color;
			} else {
				resIcon = R.drawable.order_status_error;
				resBgIcon = R.drawable.circle_red_color;
			}
			smsReminderLayout.statusImage.setImageResource(resIcon);
			smsReminderLayout.statusImageBackground.setBackgroundResource(resBgIcon);
			smsReminderLayout.statusTitle.setText(msg);
			if (success != null && !success && smsReminderLayout != null) {
				smsReminderLayout.buttonView.setVisibility(View.VISIBLE);
				smsReminderLayout.buttonView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						statusDialog.dismiss();
					}
				});
			} else {
				// statusDialog is cleared right after scheduling, so a later update cannot queue a
				// second dismiss for the same dialog.
				if (success != null && statusDialog != null) {
					WeakReference<AlertDialog> ref = new WeakReference<>(statusDialog);
					Utils.runOnMainThread(STATUS_DIALOG_DISMISS_MS, new Runnable() {
						@Override
						public void run() {
							AlertDialog dialog = ref.get();
							if (dialog != null) {
								dialog.dismiss();
							}
						}
					});
					statusDialog = null;
				}
			}
		}

		/**
		 * Handles a take-back result from the event bus. The code error-ticket-already-accepted
		 * gets its own message, and any other error, including a null message, gets the generic
		 * error text.
		 */
		@Subscribe
		public void onTakeBackTicket(TicketingEvent.TakeBackTicket takeBackTicketEvent) {
			if (takeBackTicketEvent == null) {
				return;
			}
			String message = AppStringManager.INSTANCE.getString("ticket.share.takeback.success");
			// Built from a boolean, so success is never null here and the neutral gray state does
			// not arise from this path.
			Boolean success = !takeBackTicketEvent.isError();
			if (!success) {
				String errorMessage = takeBackTicketEvent.getErrorMessage();
				switch (errorMessage != null ? errorMessage : "") {
					case "error-ticket-already-accepted":
						switch (ticketType) {
							case REGULAR:
								message = AppStringManager.INSTANCE.getString("ticket.share.takeback.error.already.accepted");
								break;
							case UPGRADE:
								message = AppStringManager.INSTANCE.getString("ticket.share.takeback.error.already.accepted");
								break;
						}
						break;
					default:
						switch (ticketType) {
							case REGULAR:
								message = AppStringManager.INSTANCE.getString("ticket.share.takeback.error");
								break;
							case UPGRADE:
								message = AppStringManager.INSTANCE.getString("ticket.share.takeback.error");
								break;
						}
				}
			}
			updateTakeBackDialog(message, success);
		}

		@Subscribe
		public void onResendTicketShare(TicketingEvent.ResendTicketShare resendShareEvent) {
			String message;
			Boolean success;
			// A null event is reported as a failed reminder.
			if (resendShareEvent == null) {
				success = false;
				message = AppStringManager.INSTANCE.getString("ticket.share.reminder.error");
			} else {
				success = resendShareEvent.success;
				message = success ? AppStringManager.INSTANCE.getString("ticket.share.reminder.success") : AppStringManager.INSTANCE.getString("ticket.share.reminder.error");
			}
			updateSMSReminderDialog(message, success);
		}
	}
}
