/*
 * Declares typed handles for the tab banner layout, an app bar that holds a collapsing toolbar,
 * header image, toolbar and title, plus a title string variable. Static inflate and bind factories
 * obtain an instance through the data binding library using the tab_banner_layout resource. The
 * concrete subclass supplies setTitle, which is how the title string reaches the title view.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.cyletix.lasting.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class TabBannerLayoutBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass passes the view from slot 0 here.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView headerImage;

  /**
   * An emoji-capable text view; it is the view the title variable is written into.
   */
  @NonNull
  public final EmojiAppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Last value given to setTitle and returned by getTitle; null until set.
   */
  @Bindable
  protected String mTitle;

  protected TabBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView headerImage, EmojiAppCompatTextView title,
      Toolbar toolbar, CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerImage = headerImage;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Stores the title and schedules it for the next binding pass; the view is not updated during
   * this call.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static TabBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component configured on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tab_banner_layout, root, attachToRoot, d).
   */
  @NonNull
  @Deprecated
  public static TabBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the library so the returned object is already bound to the new view tree;
    // attachToRoot behaves as it does in LayoutInflater.
    return ViewDataBinding.<TabBannerLayoutBinding>inflateInternal(inflater, R.layout.tab_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TabBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tab_banner_layout, null, false, d).
   */
  @NonNull
  @Deprecated
  public static TabBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so a container's layout parameters are not applied and the root is not
    // attached.
    return ViewDataBinding.<TabBannerLayoutBinding>inflateInternal(inflater, R.layout.tab_banner_layout, null, false, component);
  }

  public static TabBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, d).
   */
  @Deprecated
  public static TabBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from tab_banner_layout for the cast to hold.
    return (TabBannerLayoutBinding)bind(component, view, R.layout.tab_banner_layout);
  }
}
