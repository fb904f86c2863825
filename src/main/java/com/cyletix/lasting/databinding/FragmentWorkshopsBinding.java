/*
 * Declares the public view fields of the workshops screen layout and the static factories that
 * inflate or bind that layout through the data binding library. Every factory ends in either
 * inflateInternal or bind with R.layout.fragment_workshops. The overloads without a component
 * argument pass DataBindingUtil's default component. A generated subclass supplies the located
 * views to the constructor, and this class only stores them.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.cyletix.lasting.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentWorkshopsBinding extends ViewDataBinding {
  /**
   * Views of the layout, assigned once in the constructor. This class declares no bindable
   * variables, so callers drive these views directly.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final SwipeRefreshLayout workshopSwipeRefresh;

  /**
   * Takes the located views in a fixed order; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected FragmentWorkshopsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageView bannerImage, TextView description,
      ViewPager2 pager, TabLayout tabLayout, TextView title, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, SwipeRefreshLayout workshopSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerImage = bannerImage;
    this.description = description;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.workshopSwipeRefresh = workshopSwipeRefresh;
  }

  /**
   * Uses the default component. attachToRoot true adds the new hierarchy to root, as with
   * LayoutInflater.
   */
  @NonNull
  public static FragmentWorkshopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkshopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkshopsBinding>inflateInternal(inflater, R.layout.fragment_workshops, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentWorkshopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkshopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkshopsBinding>inflateInternal(inflater, R.layout.fragment_workshops, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentWorkshopsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkshopsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_workshops.
    return (FragmentWorkshopsBinding)bind(component, view, R.layout.fragment_workshops);
  }
}
