/*
 * Declares the typed handle for the newer series detail layout. It holds public final references
 * to its views, to a header that is a custom view and to three included-layout bindings, one of
 * them a small progress layout. Its only bindable value is a view model, whose setter is abstract
 * and whose getter returns the field that setter writes. All static inflate and bind overloads
 * target the same layout resource, and those without a component argument use DataBindingUtil's
 * default component.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.cyletix.lasting.R;
import com.cyletix.lasting.v2.components.HeaderLayout;
import com.cyletix.lasting.v2.scenes.series.vm.SeriesDetailViewModel;

public abstract class FragmentSeriesDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView about;

  @NonNull
  public final TabBannerLayoutBinding banner;

  @NonNull
  public final SeriesButtonLayoutBinding beginButtonLayout;

  @NonNull
  public final LinearLayout bulletsLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmojiAppCompatTextView description;

  /**
   * This is a custom view class and not an included binding, so it is reached as a view and not
   * through binding setters or pending-binding calls.
   */
  @NonNull
  public final HeaderLayout headerLayout;

  /**
   * This is the binding of the included progress layout, so that layout's variables are set
   * through this object.
   */
  @NonNull
  public final LayoutSmallProgressBinding progressInclude;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns the value last stored, or
   * null before any call.
   */
  @Bindable
  protected SeriesDetailViewModel mViewModel;

  /**
   * Views and included bindings arrive already cast from the slot array that the concrete subclass
   * builds, and each is stored once in a final field.
   */
  protected FragmentSeriesDetailNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView about, TabBannerLayoutBinding banner,
      SeriesButtonLayoutBinding beginButtonLayout, LinearLayout bulletsLayout,
      CoordinatorLayout coordinatorLayout, EmojiAppCompatTextView description,
      HeaderLayout headerLayout, LayoutSmallProgressBinding progressInclude,
      NestedScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.banner = banner;
    this.beginButtonLayout = beginButtonLayout;
    this.bulletsLayout = bulletsLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.description = description;
    this.headerLayout = headerLayout;
    this.progressInclude = progressInclude;
    this.scrollContainer = scrollContainer;
  }

  public abstract void setViewModel(@Nullable SeriesDetailViewModel viewModel);

  @Nullable
  public SeriesDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSeriesDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and the returned binding still
    // refers to the layout's own root view.
    return ViewDataBinding.<FragmentSeriesDetailNewBinding>inflateInternal(inflater, R.layout.fragment_series_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeriesDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSeriesDetailNewBinding>inflateInternal(inflater, R.layout.fragment_series_detail_new, null, false, component);
  }

  public static FragmentSeriesDetailNewBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeriesDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSeriesDetailNewBinding)bind(component, view, R.layout.fragment_series_detail_new);
  }
}
