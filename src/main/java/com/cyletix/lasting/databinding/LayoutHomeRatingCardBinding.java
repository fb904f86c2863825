/*
 * Declares the binding type for the home rating card layout. It gives access to the close button
 * and rating text views and holds the bindable HomeRatingCell that a concrete subclass renders.
 * Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_home_rating_card. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.home.cells.HomeRatingCell;

public abstract class LayoutHomeRatingCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView ratingText;

  /**
   * Changed only through setCell, which the subclass implements so it can mark bindings dirty.
   * Reading the field through getCell never triggers a rebind.
   */
  @Bindable
  protected HomeRatingCell mCell;

  /**
   * The subclass locates the views and passes them in. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected LayoutHomeRatingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, TextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.ratingText = ratingText;
  }

  public abstract void setCell(@Nullable HomeRatingCell cell);

  @Nullable
  public HomeRatingCell getCell() {
    return mCell;
  }

  @NonNull
  public static LayoutHomeRatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated card unattached, so the caller
    // must add the root view to a parent itself.
    return ViewDataBinding.<LayoutHomeRatingCardBinding>inflateInternal(inflater, R.layout.layout_home_rating_card, null, false, component);
  }

  @NonNull
  public static LayoutHomeRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeRatingCardBinding>inflateInternal(inflater, R.layout.layout_home_rating_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeRatingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeRatingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view already inflated from layout_home_rating_card. The binding returned for it
    // is cast to this type.
    return (LayoutHomeRatingCardBinding)bind(component, view, R.layout.layout_home_rating_card);
  }
}
