/*
 * Declares the typed view holder for the premium-activated layout, holding the image, the text and
 * the included next-button binding. It has no bindable variables. Callers get an instance from
 * inflate, which inflates fragment_premium_activated, or from bind on a view already inflated from
 * it.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class FragmentPremiumActivatedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  /**
   * Held as the include's own binding rather than a plain view, so its inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutNextButtonBinding nextButtonInclude;

  @NonNull
  public final TextView text;

  /**
   * _localFieldCount tells the base class how many observed slots the implementation uses.
   */
  protected FragmentPremiumActivatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, LayoutNextButtonBinding nextButtonInclude,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.nextButtonInclude = nextButtonInclude;
    this.text = text;
  }

  /**
   * The default-component entry points forward to the deprecated overloads, which do the actual
   * inflation.
   */
  @NonNull
  public static FragmentPremiumActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumActivatedBinding>inflateInternal(inflater, R.layout.fragment_premium_activated, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the root has no parent layout params.
   */
  @NonNull
  public static FragmentPremiumActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumActivatedBinding>inflateInternal(inflater, R.layout.fragment_premium_activated, null, false, component);
  }

  /**
   * The cast in the overload assumes the view was inflated from fragment_premium_activated.
   */
  public static FragmentPremiumActivatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumActivatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPremiumActivatedBinding)bind(component, view, R.layout.fragment_premium_activated);
  }
}
