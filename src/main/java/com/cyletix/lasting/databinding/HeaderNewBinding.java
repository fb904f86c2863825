/*
 * Declares the views and the cell variable for the header_new layout, along with static inflate
 * and bind entry points. Unlike HeaderBinding, both buttons are image views, there are two titles,
 * and a single v2 HeaderCell drives the header instead of a boolean. The default-component
 * overloads call the deprecated ones, which inflate or bind R.layout.header_new. The subclass
 * implements setCell.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.v2.common.cells.HeaderCell;

public abstract class HeaderNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView primaryTitle;

  @NonNull
  public final TextView secondaryTitle;

  /**
   * The subclass's executeBindings reads this for the titles, button visibility, close icon and
   * theme. It may be null, which leaves the defaults described there.
   */
  @Bindable
  protected HeaderCell mCell;

  /**
   * The view fields are final, so they are assigned once here and never replaced.
   */
  protected HeaderNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatImageView closeButton,
      ConstraintLayout headerContainer, TextView primaryTitle, TextView secondaryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.headerContainer = headerContainer;
    this.primaryTitle = primaryTitle;
    this.secondaryTitle = secondaryTitle;
  }

  public abstract void setCell(@Nullable HeaderCell cell);

  public HeaderCell getCell() {
    return mCell;
  }

  @NonNull
  public static HeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only supplies layout parameters and the header is not
    // added to it.
    return ViewDataBinding.<HeaderNewBinding>inflateInternal(inflater, R.layout.header_new, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderNewBinding>inflateInternal(inflater, R.layout.header_new, null, false, component);
  }

  public static HeaderNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.header_new.
    return (HeaderNewBinding)bind(component, view, R.layout.header_new);
  }
}
