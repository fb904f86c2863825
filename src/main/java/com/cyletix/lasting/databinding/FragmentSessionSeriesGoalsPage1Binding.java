/*
 * Gives typed access to the views of the fragment_session_series_goals_page_1 layout: a goals text
 * view and the included next-button binding. It holds no variables. Each static inflate and bind
 * overload passes this one layout id to ViewDataBinding. The data binding library then builds the
 * concrete subclass, which hands the views to the protected constructor. Overloads without a
 * component supply DataBindingUtil's default component.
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

public abstract class FragmentSessionSeriesGoalsPage1Binding extends ViewDataBinding {
  /**
   * Text view for the goals copy; filled from slot 1 of the mapped views.
   */
  @NonNull
  public final TextView goalsText;

  /**
   * Binding of the included session_next_button layout, which the subclass also registers as a
   * child.
   */
  @NonNull
  public final SessionNextButtonBinding nextButtonLayout;

  /**
   * The base class sizes its table of observed fields by _localFieldCount, which is 1 here for the
   * included button binding.
   */
  protected FragmentSessionSeriesGoalsPage1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView goalsText, SessionNextButtonBinding nextButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goalsText = goalsText;
    this.nextButtonLayout = nextButtonLayout;
  }

  @NonNull
  public static FragmentSessionSeriesGoalsPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the deprecated overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionSeriesGoalsPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_session_series_goals_page_1 under root, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSessionSeriesGoalsPage1Binding>inflateInternal(inflater, R.layout.fragment_session_series_goals_page_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSessionSeriesGoalsPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionSeriesGoalsPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false returns a detached tree.
    return ViewDataBinding.<FragmentSessionSeriesGoalsPage1Binding>inflateInternal(inflater, R.layout.fragment_session_series_goals_page_1, null, false, component);
  }

  public static FragmentSessionSeriesGoalsPage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSessionSeriesGoalsPage1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a goals page 1 layout; the lookup uses this layout id.
    return (FragmentSessionSeriesGoalsPage1Binding)bind(component, view, R.layout.fragment_session_series_goals_page_1);
  }
}
