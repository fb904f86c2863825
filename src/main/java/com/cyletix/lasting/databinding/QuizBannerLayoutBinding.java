/*
 * Binds the quiz_banner_layout to a title string and exposes the banner's app bar, header image,
 * collapsing container, text background and title view as final fields. The subclass supplies the
 * views and implements setTitle. The static inflate and bind overloads all resolve to
 * ViewDataBinding with R.layout.quiz_banner_layout, using DataBindingUtil's default component
 * unless one is passed.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.cyletix.lasting.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class QuizBannerLayoutBinding extends ViewDataBinding {
  /**
   * Root AppBarLayout of the layout, passed first to the constructor.
   */
  @NonNull
  public final AppBarLayout banner;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final ConstraintLayout quizCollapsingToolbar;

  @NonNull
  public final View textBackground;

  /**
   * Receives mTitle when the subclass runs executeBindings.
   */
  @NonNull
  public final EmojiAppCompatTextView title;

  /**
   * Last title passed to setTitle; a null title writes null text.
   */
  @Bindable
  protected String mTitle;

  /**
   * This parameter order differs from the subclass's bindings slots, so both sides must change
   * together when a view is added.
   */
  protected QuizBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout banner, AppCompatImageView headerImage,
      ConstraintLayout quizCollapsingToolbar, View textBackground, EmojiAppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.headerImage = headerImage;
    this.quizCollapsingToolbar = quizCollapsingToolbar;
    this.textBackground = textBackground;
    this.title = title;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static QuizBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends either here or in the two-argument variant, both with the same
    // layout id.
    return ViewDataBinding.<QuizBannerLayoutBinding>inflateInternal(inflater, R.layout.quiz_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QuizBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved and nothing is attached.
    return ViewDataBinding.<QuizBannerLayoutBinding>inflateInternal(inflater, R.layout.quiz_banner_layout, null, false, component);
  }

  public static QuizBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from quiz_banner_layout.
    return (QuizBannerLayoutBinding)bind(component, view, R.layout.quiz_banner_layout);
  }
}
