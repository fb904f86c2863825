/*
 * Gives callers the new welcome layout's views, its progress include binding and a bindable
 * showProgress value, and creates bindings for R.layout.fragment_welcome_new. The implementing
 * class supplies setShowProgress, while getShowProgress reads the stored field. The inflate and
 * bind overloads pass the default component on to ViewDataBinding.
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

/**
 * Binding for R.layout.fragment_welcome_new: logo, title, text, welcome button and progress
 * include; variable showProgress.
 */
public abstract class FragmentWelcomeNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView nwmLogo;

  @NonNull
  public final LayoutSmallProgressBinding progressInclude;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView welcomeButton;

  @Bindable
  protected boolean mShowProgress;

  /**
   * The subclass passes views already located in the layout; progressInclude is the binding of the
   * included progress layout.
   */
  protected FragmentWelcomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView nwmLogo, LayoutSmallProgressBinding progressInclude, TextView text,
      TextView title, TextView welcomeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nwmLogo = nwmLogo;
    this.progressInclude = progressInclude;
    this.text = text;
    this.title = title;
    this.welcomeButton = welcomeButton;
  }

  public abstract void setShowProgress(boolean showProgress);

  /**
   * Reads the field directly; it is false until a value is stored.
   */
  public boolean getShowProgress() {
    return mShowProgress;
  }

  @NonNull
  public static FragmentWelcomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_welcome_new into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentWelcomeNewBinding>inflateInternal(inflater, R.layout.fragment_welcome_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to add the root view.
    return ViewDataBinding.<FragmentWelcomeNewBinding>inflateInternal(inflater, R.layout.fragment_welcome_new, null, false, component);
  }

  public static FragmentWelcomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from fragment_welcome_new.
    return (FragmentWelcomeNewBinding)bind(component, view, R.layout.fragment_welcome_new);
  }
}
