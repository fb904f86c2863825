/*
 * Holds the three view references for the home_reminder_card layout and the static ways to obtain
 * a binding for it. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.home_reminder_card. bind wraps a view already inflated from that layout. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The layout declares no variables,
 * so the binding exposes only views.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class HomeReminderCardBinding extends ViewDataBinding {
  /**
   * progress is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Each view is stored once here and never reassigned.
   */
  protected HomeReminderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View progress, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static HomeReminderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeReminderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeReminderCardBinding>inflateInternal(inflater, R.layout.home_reminder_card, root, attachToRoot, component);
  }

  @NonNull
  public static HomeReminderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeReminderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned without a parent.
    return ViewDataBinding.<HomeReminderCardBinding>inflateInternal(inflater, R.layout.home_reminder_card, null, false, component);
  }

  public static HomeReminderCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeReminderCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from R.layout.home_reminder_card.
    return (HomeReminderCardBinding)bind(component, view, R.layout.home_reminder_card);
  }
}
