/*
 * Declares the typed binding for the workshop date selection layout. It holds the layout's
 * container views and the included header binding as final fields. Its static inflate and bind
 * factories all end in ViewDataBinding calls that use this layout's resource id.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class FragmentWorkshopDateSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final HeaderBinding headerLayout;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Subclasses pass in views already found in the inflated tree, and each field is assigned only
   * here.
   */
  protected FragmentWorkshopDateSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, LinearLayout contentContainer,
      HeaderBinding headerLayout, RelativeLayout mainContainer, ScrollView scrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentContainer = contentContainer;
    this.headerLayout = headerLayout;
    this.mainContainer = mainContainer;
    this.scrollview = scrollview;
  }

  @NonNull
  public static FragmentWorkshopDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorkshopDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only has an effect when root is non-null; otherwise the view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkshopDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkshopDateSelectionBinding>inflateInternal(inflater, R.layout.fragment_workshop_date_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWorkshopDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view, which gets no layout params from a parent.
    return ViewDataBinding.<FragmentWorkshopDateSelectionBinding>inflateInternal(inflater, R.layout.fragment_workshop_date_selection, null, false, component);
  }

  public static FragmentWorkshopDateSelectionBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkshopDateSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_workshop_date_selection.
    return (FragmentWorkshopDateSelectionBinding)bind(component, view, R.layout.fragment_workshop_date_selection);
  }
}
