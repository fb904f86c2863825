/*
 * Declares the typed binding for the session description layout, exposing sixteen non-null
 * references, three of which are child bindings for included layouts: the banner, the next button
 * and the reminder cell. Two bindable variables, a Page and a LegacyReminderCell, have stored
 * getters and abstract setters that a generated subclass implements. The static inflate and bind
 * factories pass the fragment_session_description layout id to the data binding library, which
 * returns that subclass with all references resolved.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.Page;
import com.cyletix.lasting.legacy.ui.reminders.LegacyReminderCell;

/**
 * Abstract so that callers use only the typed fields and setters, while the subclass holds the
 * dirty-flag binding logic.
 */
public abstract class FragmentSessionDescriptionBinding extends ViewDataBinding {
  /**
   * A child binding rather than a view: its own variables, such as the title set from the page,
   * are bound by that binding.
   */
  @NonNull
  public final TabBannerLayoutBinding banner;

  @NonNull
  public final RelativeLayout blocker;

  @NonNull
  public final AppCompatImageView blockerClose;

  @NonNull
  public final TextView blockerText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmojiAppCompatTextView description;

  @NonNull
  public final TextView keyConceptCategory;

  @NonNull
  public final AppCompatImageView keyConceptImage;

  @NonNull
  public final TextView keyConceptSubtitle;

  @NonNull
  public final RelativeLayout keyConceptsLayout;

  /**
   * A child binding for the included next-button layout; its views are reached through its own
   * fields.
   */
  @NonNull
  public final SessionNextButtonBinding nextButtonLayout;

  @NonNull
  public final TextView remindMeButton;

  /**
   * A child binding whose root visibility and cell variable are driven by the parent's cell value.
   */
  @NonNull
  public final ReminderCellBinding reminderCell;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView startNowButton;

  @NonNull
  public final TextView subtitle;

  /**
   * Holds the last page passed to setPage; the subclass reads its title and content when binding.
   */
  @Bindable
  protected Page mPage;

  /**
   * Holds the last reminder cell passed to setCell; the getter returns it unchanged, and null
   * until set.
   */
  @Bindable
  protected LegacyReminderCell mCell;

  /**
   * The subclass supplies views and child bindings already cast from the mapped bindings array;
   * each is assigned once to a final field.
   */
  protected FragmentSessionDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabBannerLayoutBinding banner, RelativeLayout blocker,
      AppCompatImageView blockerClose, TextView blockerText, CoordinatorLayout coordinatorLayout,
      EmojiAppCompatTextView description, TextView keyConceptCategory,
      AppCompatImageView keyConceptImage, TextView keyConceptSubtitle,
      RelativeLayout keyConceptsLayout, SessionNextButtonBinding nextButtonLayout,
      TextView remindMeButton, ReminderCellBinding reminderCell, NestedScrollView scrollContainer,
      TextView startNowButton, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.blocker = blocker;
    this.blockerClose = blockerClose;
    this.blockerText = blockerText;
    this.coordinatorLayout = coordinatorLayout;
    this.description = description;
    this.keyConceptCategory = keyConceptCategory;
    this.keyConceptImage = keyConceptImage;
    this.keyConceptSubtitle = keyConceptSubtitle;
    this.keyConceptsLayout = keyConceptsLayout;
    this.nextButtonLayout = nextButtonLayout;
    this.remindMeButton = remindMeButton;
    this.reminderCell = reminderCell;
    this.scrollContainer = scrollContainer;
    this.startNowButton = startNowButton;
    this.subtitle = subtitle;
  }

  /**
   * Implementations flag the page dirty and request a rebind, so view updates happen later, not
   * inside this call.
   */
  public abstract void setPage(@Nullable Page page);

  @Nullable
  public Page getPage() {
    return mPage;
  }

  public abstract void setCell(@Nullable LegacyReminderCell cell);

  @Nullable
  public LegacyReminderCell getCell() {
    return mCell;
  }

  /**
   * Delegates with the library's default component; the root is used for layout params and becomes
   * the parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSessionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSessionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding the library creates for
    // it.
    return ViewDataBinding.<FragmentSessionDescriptionBinding>inflateInternal(inflater, R.layout.fragment_session_description, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSessionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSessionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<FragmentSessionDescriptionBinding>inflateInternal(inflater, R.layout.fragment_session_description, null, false, component);
  }

  @NonNull
  public static FragmentSessionDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSessionDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_session_description hierarchy, otherwise the cast to
    // this type fails.
    return (FragmentSessionDescriptionBinding)bind(component, view, R.layout.fragment_session_description);
  }
}
