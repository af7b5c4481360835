/*
 * Declares the typed handle for the create-issue dialog: an EditText for the issue text plus
 * included title and button layouts. The inflate and bind overloads pass the dialog_create_issue
 * layout id to the data binding library and cast the result; those without a component use the
 * library default. Only the two included layouts are registered as contained, because the EditText
 * is a plain view with no binding of its own.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class DialogCreateIssueBinding extends ViewDataBinding {
  @NonNull
  public final IncludeDialogButtonsBinding buttonLayout;

  @NonNull
  public final EditText issueEditText;

  @NonNull
  public final IncludeDialogTitleBinding titleLayout;

  protected DialogCreateIssueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeDialogButtonsBinding buttonLayout,
      EditText issueEditText,
      IncludeDialogTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    setContainedBinding(this.buttonLayout);
    // The EditText is stored directly and not registered, since it is a view and not a nested
    // binding.
    this.issueEditText = issueEditText;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static DialogCreateIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree joins root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCreateIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogCreateIssueBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_create_issue, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and nothing attached, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static DialogCreateIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (DialogCreateIssueBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_create_issue, null, false, component);
  }

  public static DialogCreateIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing dialog_create_issue view with the given component.
   */
  public static DialogCreateIssueBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogCreateIssueBinding)ViewDataBinding.bind(component, view, R.layout.dialog_create_issue);
  }
}
