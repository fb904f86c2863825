/*
 * Declares the typed binding for the session ending layout: a content container, a title text view
 * and an included next-button child binding, plus one bindable Page variable. The setter is
 * abstract and the getter returns the stored page. Inflate and bind factories pass the
 * fragment_session_ending layout id to the data binding library, which returns the layout's
 * concrete binding.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.Page;

/**
 * Abstract so that callers depend only on typed fields and the page accessors, while the binding
 * logic lives in a subclass.
 */
public abstract class FragmentSessionEndingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A child binding for the included next-button layout; its views are reached through its own
   * fields.
   */
  @NonNull
  public final SessionNextButtonBinding nextButtonLayout;

  @NonNull
  public final EmojiAppCompatTextView title;

  /**
   * Holds the last page given to setPage, and is null until a page is set.
   */
  @Bindable
  protected Page mPage;

  /**
   * The subclass passes the already resolved views and child binding; each is stored once in a
   * final field.
   */
  protected FragmentSessionEndingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout,
      SessionNextButtonBinding nextButtonLayout, EmojiAppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.nextButtonLayout = nextButtonLayout;
    this.title = title;
  }

  /**
   * Implemented by the concrete binding, which decides how the page fills the views.
   */
  public abstract void setPage(@Nullable Page page);

  @Nullable
  public Page getPage() {
    return mPage;
  }

  /**
   * Uses the library's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentSessionEndingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSessionEndingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_session_ending; with attachToRoot false the root only supplies layout
    // params.
    return ViewDataBinding.<FragmentSessionEndingBinding>inflateInternal(inflater, R.layout.fragment_session_ending, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSessionEndingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSessionEndingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSessionEndingBinding>inflateInternal(inflater, R.layout.fragment_session_ending, null, false, component);
  }

  @NonNull
  public static FragmentSessionEndingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSessionEndingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_session_ending for the library to return a binding of this
    // type.
    return (FragmentSessionEndingBinding)bind(component, view, R.layout.fragment_session_ending);
  }
}
