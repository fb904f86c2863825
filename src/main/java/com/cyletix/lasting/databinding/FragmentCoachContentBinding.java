/*
 * Holds typed references for the fragment_coach_content layout: a back icon and the binding of an
 * included next-button layout, along with a bindable coach page. setPage is abstract, so the
 * subclass decides how a new page is marked dirty and shown; getPage returns the stored field. The
 * static factories inflate or bind this layout through ViewDataBinding using its resource id.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.CoachPage;

public abstract class FragmentCoachContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  /**
   * A child binding for the included next-button layout; its views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutNextButtonBinding nextButtonInclude;

  /**
   * Written only through setPage and read back by getPage.
   */
  @Bindable
  protected CoachPage mPage;

  /**
   * The subclass passes 1 as _localFieldCount, for the observed next-button include.
   */
  protected FragmentCoachContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, LayoutNextButtonBinding nextButtonInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButtonInclude = nextButtonInclude;
  }

  /**
   * The subclass shows the page's content text on the next pass; a null page clears that text.
   */
  public abstract void setPage(@Nullable CoachPage page);

  @Nullable
  public CoachPage getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentCoachContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and attachToRoot decides whether the inflated view
    // joins it.
    return ViewDataBinding.<FragmentCoachContentBinding>inflateInternal(inflater, R.layout.fragment_coach_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a detached view.
    return ViewDataBinding.<FragmentCoachContentBinding>inflateInternal(inflater, R.layout.fragment_coach_content, null, false, component);
  }

  public static FragmentCoachContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoachContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_coach_content.
    return (FragmentCoachContentBinding)bind(component, view, R.layout.fragment_coach_content);
  }
}
