/*
 * Declares the typed binding for the fragment_session_quiz_selection layout. It exposes three
 * included child bindings (quiz banner, done footer, next button) and the container that holds
 * quiz items. It also holds four bindable variables: selection mode, the current Page, whether
 * answers exist, and whether to show the save footer. Getters read the protected fields directly.
 * Setters are abstract, so the subclass decides which of them mark dirty bits and request a
 * rebind. The static inflate and bind factories all target this one layout, and the component-less
 * overloads pass DataBindingUtil's default component.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.Page;

public abstract class FragmentSessionQuizSelectionBinding extends ViewDataBinding {
  @NonNull
  public final QuizBannerLayoutBinding banner;

  @NonNull
  public final LayoutDoneFooterBinding doneButtonLayout;

  @NonNull
  public final SessionNextButtonBinding nextButtonLayout;

  /**
   * A plain view that this binding only exposes, so quiz items can be added to it from outside.
   */
  @NonNull
  public final LinearLayout quizItemsContainer;

  /**
   * Primitive booleans default to false until their setters run, so the getters return false
   * before any binding is applied.
   */
  @Bindable
  protected boolean mIsSingleSelectionMode;

  @Bindable
  protected Page mPage;

  @Bindable
  protected boolean mHasAnswers;

  @Bindable
  protected boolean mShowSaveFooter;

  protected FragmentSessionQuizSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuizBannerLayoutBinding banner,
      LayoutDoneFooterBinding doneButtonLayout, SessionNextButtonBinding nextButtonLayout,
      LinearLayout quizItemsContainer) {
    // Each child binding and view is assigned once here, and the fields are final, so the
    // references never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.doneButtonLayout = doneButtonLayout;
    this.nextButtonLayout = nextButtonLayout;
    this.quizItemsContainer = quizItemsContainer;
  }

  /**
   * Assigns the field in the subclass. Whether a setter also marks a dirty bit differs from setter
   * to setter there.
   */
  public abstract void setIsSingleSelectionMode(boolean isSingleSelectionMode);

  public boolean getIsSingleSelectionMode() {
    return mIsSingleSelectionMode;
  }

  public abstract void setPage(@Nullable Page page);

  @Nullable
  public Page getPage() {
    return mPage;
  }

  public abstract void setHasAnswers(boolean hasAnswers);

  public boolean getHasAnswers() {
    return mHasAnswers;
  }

  public abstract void setShowSaveFooter(boolean showSaveFooter);

  public boolean getShowSaveFooter() {
    return mShowSaveFooter;
  }

  @NonNull
  public static FragmentSessionQuizSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. Otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionQuizSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSessionQuizSelectionBinding>inflateInternal(inflater, R.layout.fragment_session_quiz_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSessionQuizSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionQuizSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated layout detached.
    return ViewDataBinding.<FragmentSessionQuizSelectionBinding>inflateInternal(inflater, R.layout.fragment_session_quiz_selection, null, false, component);
  }

  public static FragmentSessionQuizSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSessionQuizSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class picks the binding class registered for
    // fragment_session_quiz_selection.
    return (FragmentSessionQuizSelectionBinding)bind(component, view, R.layout.fragment_session_quiz_selection);
  }
}
