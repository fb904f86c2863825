/*
 * Holds the progress include and the reminders RecyclerView of the fragment_reminders_new layout,
 * plus a bindable RemindersViewModel reference. Instances come from the static inflate or bind
 * factories, and all of them pass the fragment_reminders_new layout id to ViewDataBinding. The
 * subclass fills the two final fields and implements setViewModel. getViewModel returns whatever
 * was last stored.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.lasting.R;
import com.cyletix.lasting.v2.scenes.main.library.vm.RemindersViewModel;

public abstract class FragmentRemindersNewBinding
    extends ViewDataBinding {
  /**
   * A nested binding for the included progress layout, not a View itself.
   */
  @NonNull
  public final LayoutSmallProgressBinding progressInclude;

  @NonNull
  public final RecyclerView remindersList;

  @Bindable
  protected RemindersViewModel mViewModel;

  protected FragmentRemindersNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSmallProgressBinding progressInclude, RecyclerView remindersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressInclude = progressInclude;
    this.remindersList = remindersList;
  }

  /**
   * Accepts null, in which case expressions that read the view model get no object to read from.
   */
  public abstract void setViewModel(@Nullable RemindersViewModel viewModel);

  @Nullable
  public RemindersViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentRemindersNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use inflate(inflater, viewGroup, attachToRoot).
   */
  @Deprecated
  @NonNull
  public static FragmentRemindersNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // The root gives layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentRemindersNewBinding>inflateInternal(inflater, R.layout.fragment_reminders_new, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static FragmentRemindersNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use inflate(inflater).
   */
  @Deprecated
  @NonNull
  public static FragmentRemindersNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With a null parent and attachToRoot false, the tree stays detached.
    return ViewDataBinding.<FragmentRemindersNewBinding>inflateInternal(inflater, R.layout.fragment_reminders_new, null, false, dataBindingComponent);
  }

  @NonNull
  public static FragmentRemindersNewBinding bind(@NonNull View view) {
    // The view should be the root of an inflated fragment_reminders_new layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use bind(view).
   */
  @Deprecated
  @NonNull
  public static FragmentRemindersNewBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast narrows the general ViewDataBinding type that the base bind returns.
    return (FragmentRemindersNewBinding)bind(dataBindingComponent, view, R.layout.fragment_reminders_new);
  }
}
