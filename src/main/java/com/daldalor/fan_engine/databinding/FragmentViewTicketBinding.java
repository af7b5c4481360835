/*
 * Declares the typed view fields for the ticket screen layout and the static factories that
 * inflate or bind that layout. Two fields hold bindings for included layouts instead of plain
 * views. The constructor registers both with setContainedBinding so that they belong to this
 * binding. Callers get a concrete instance only through inflate or bind, which resolve the layout
 * id R.layout.fragment_view_ticket. The fields are final and set once in the constructor.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

/**
 * Subclasses must pass each view in the constructor parameter order, which is alphabetical by
 * field name. A swapped argument of the same type compiles without error but wires the wrong view.
 */
public abstract class FragmentViewTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final IncludeTicketingEventDetailsBinding eventDetailsLayout;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final TextView rowTextView;

  @NonNull
  public final TextView sectionTextView;

  /**
   * This is the binding of an included button layout, so the button's views are reached through
   * its fields, not directly.
   */
  @NonNull
  public final IncludeLightGrayButtonBinding sendSmsReminderButton;

  @NonNull
  public final TextView shareNumberTextView;

  @NonNull
  public final TextView sharePendingTextView;

  @NonNull
  public final LinearLayout sharedTicketLayout;

  @NonNull
  public final TextView sharedWithTextView;

  @NonNull
  public final TextView takeBackSharedTicketsTextView;

  @NonNull
  public final TextView ticketCountTextView;

  @NonNull
  public final ImageView ticketImageView;

  @NonNull
  public final TextView ticketNumberTextView;

  @NonNull
  public final TextView upgradeDetail;

  protected FragmentViewTicketBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView barcodeText,
      IncludeTicketingEventDetailsBinding eventDetailsLayout,
      ImageView expandButton,
      TextView rowTextView,
      TextView sectionTextView,
      IncludeLightGrayButtonBinding sendSmsReminderButton,
      TextView shareNumberTextView,
      TextView sharePendingTextView,
      LinearLayout sharedTicketLayout,
      TextView sharedWithTextView,
      TextView takeBackSharedTicketsTextView,
      TextView ticketCountTextView,
      ImageView ticketImageView,
      TextView ticketNumberTextView,
      TextView upgradeDetail) {
    // _localFieldCount sets how many observable slots the base class tracks. The implementation
    // passes 2, one for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeText = barcodeText;
    this.eventDetailsLayout = eventDetailsLayout;
    // setContainedBinding links the child binding to this parent, so rebinds requested by the
    // child go through the parent. The same call is repeated for the second include below.
    setContainedBinding(this.eventDetailsLayout);
    this.expandButton = expandButton;
    this.rowTextView = rowTextView;
    this.sectionTextView = sectionTextView;
    this.sendSmsReminderButton = sendSmsReminderButton;
    setContainedBinding(this.sendSmsReminderButton);
    this.shareNumberTextView = shareNumberTextView;
    this.sharePendingTextView = sharePendingTextView;
    this.sharedTicketLayout = sharedTicketLayout;
    this.sharedWithTextView = sharedWithTextView;
    this.takeBackSharedTicketsTextView = takeBackSharedTicketsTextView;
    this.ticketCountTextView = ticketCountTextView;
    this.ticketImageView = ticketImageView;
    this.ticketNumberTextView = ticketNumberTextView;
    this.upgradeDetail = upgradeDetail;
  }

  @NonNull
  public static FragmentViewTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent. This and the other short overloads
    // all end up in the four-argument inflate or the two-argument bind.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentViewTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters. When it is true, the
    // inflated view is added to root.
    return (FragmentViewTicketBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_view_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentViewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return (FragmentViewTicketBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_view_ticket, null, false, component);
  }

  public static FragmentViewTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentViewTicketBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view is expected to be the root of an already-inflated fragment_view_ticket layout. The
    // layout id tells the library which binding class to build.
    return (FragmentViewTicketBinding)ViewDataBinding.bind(component, view, R.layout.fragment_view_ticket);
  }
}
