/*
 * Gives typed access to the fragment_my_data layout: its description and export-button text views,
 * the included header binding, and one bindable boolean, showProgress. The static inflate and bind
 * entry points all end in inflateInternal or the base bind, with the default component filled in
 * when none is passed. The abstract setter is supplied by the concrete subclass, which also flags
 * each change for rebinding.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class FragmentMyDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutMyDataDescription;

  @NonNull
  public final TextView exportMyDataDescription;

  @NonNull
  public final TextView generateExportButton;

  @NonNull
  public final HeaderBinding headerLayout;

  /**
   * Written only through the subclass's setter, which also flags the rebind; assigning the field
   * directly would leave the views unchanged.
   */
  @Bindable
  protected boolean mShowProgress;

  protected FragmentMyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutMyDataDescription, TextView exportMyDataDescription,
      TextView generateExportButton, HeaderBinding headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMyDataDescription = aboutMyDataDescription;
    this.exportMyDataDescription = exportMyDataDescription;
    this.generateExportButton = generateExportButton;
    this.headerLayout = headerLayout;
  }

  /**
   * Abstract so the subclass can pair storing the value with setting its dirty bit and requesting
   * a rebind.
   */
  public abstract void setShowProgress(boolean showProgress);

  /**
   * Returns the last stored value, which is false until the setter runs.
   */
  public boolean getShowProgress() {
    return mShowProgress;
  }

  @NonNull
  public static FragmentMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<FragmentMyDataBinding>inflateInternal(inflater, R.layout.fragment_my_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyDataBinding>inflateInternal(inflater, R.layout.fragment_my_data, null, false, component);
  }

  public static FragmentMyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this type; the view must come from fragment_my_data.
    return (FragmentMyDataBinding)bind(component, view, R.layout.fragment_my_data);
  }
}
