/*
 * Binds the premium_review_item layout to one PremiumPagerVew.PremiumReview value. The abstract
 * class holds the bound review, and the concrete subclass decides how setPremiumReview schedules
 * the view update. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.premium_review_item, and uses DataBindingUtil's default component when
 * none is passed.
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

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.ui.premium.PremiumPagerVew;

public abstract class PremiumReviewItemBinding extends ViewDataBinding {
  /**
   * getPremiumReview reads this field and the subclass's setPremiumReview writes it. It stays null
   * until a review is set.
   */
  @Bindable
  protected PremiumPagerVew.PremiumReview mPremiumReview;

  protected PremiumReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPremiumReview(@Nullable PremiumPagerVew.PremiumReview premiumReview);

  @Nullable
  public PremiumPagerVew.PremiumReview getPremiumReview() {
    return mPremiumReview;
  }

  @NonNull
  public static PremiumReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so both paths pass the same layout id. attachToRoot
    // only matters when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PremiumReviewItemBinding>inflateInternal(inflater, R.layout.premium_review_item, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<PremiumReviewItemBinding>inflateInternal(inflater, R.layout.premium_review_item, null, false, component);
  }

  public static PremiumReviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumReviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from premium_review_item.
    return (PremiumReviewItemBinding)bind(component, view, R.layout.premium_review_item);
  }
}
