/*
 * Holds typed references to the exit_session_dialog layout's close icon and its two text actions,
 * exit session and keep going, with no bindable variables. The static inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads attach to a view
 * that is already inflated. The concrete subclass passes the resolved views to the protected
 * constructor.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class ExitSessionDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView exitSession;

  @NonNull
  public final TextView keepGoing;

  /**
   * The views are stored as received; the subclass decides which mapped slot supplies each one.
   */
  protected ExitSessionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, TextView exitSession, TextView keepGoing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.exitSession = exitSession;
    this.keepGoing = keepGoing;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static ExitSessionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExitSessionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root provides layout parameters, and attachToRoot decides whether the new view is added
    // under it.
    return ViewDataBinding.<ExitSessionDialogBinding>inflateInternal(inflater, R.layout.exit_session_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ExitSessionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExitSessionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the inflated view detached.
    return ViewDataBinding.<ExitSessionDialogBinding>inflateInternal(inflater, R.layout.exit_session_dialog, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating a new one.
   */
  public static ExitSessionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExitSessionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from exit_session_dialog, whose id picks the
    // binding class.
    return (ExitSessionDialogBinding)bind(component, view, R.layout.exit_session_dialog);
  }
}
