/*
 * Gives typed access to the views of the fragment_session_results layout: a title text view, a
 * content container and the included next-button binding. It also holds a bindable Page variable.
 * Every inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with this one
 * layout id, so the data binding library picks the concrete subclass. The overloads without a
 * component pass DataBindingUtil's default component. The subclass receives the views through the
 * protected constructor and must implement setPage; getPage only reads the stored field.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.Page;

public abstract class FragmentSessionResultsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SessionNextButtonBinding nextButtonLayout;

  @NonNull
  public final TextView title;

  @Bindable
  protected Page mPage;

  /**
   * _localFieldCount goes to the base class, which sizes its table of observed fields by it; the
   * views arrive already looked up by the subclass.
   */
  protected FragmentSessionResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, SessionNextButtonBinding nextButtonLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.nextButtonLayout = nextButtonLayout;
    this.title = title;
  }

  public abstract void setPage(@Nullable Page page);

  @Nullable
  public Page getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentSessionResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers that need no custom binding adapters can skip that
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_session_results under root, attaching only when
    // attachToRoot is true, and returns the binding the library registered for that layout.
    return ViewDataBinding.<FragmentSessionResultsBinding>inflateInternal(inflater, R.layout.fragment_session_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSessionResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false yields a detached view tree whose root is this
    // binding's root.
    return ViewDataBinding.<FragmentSessionResultsBinding>inflateInternal(inflater, R.layout.fragment_session_results, null, false, component);
  }

  public static FragmentSessionResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSessionResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding by this layout id; the cast assumes view is the root of a
    // fragment_session_results tree.
    return (FragmentSessionResultsBinding)bind(component, view, R.layout.fragment_session_results);
  }
}
