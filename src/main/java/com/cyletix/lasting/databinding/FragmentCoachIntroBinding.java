/*
 * Gives the coach intro screen a typed handle on its inflated layout. The back button image and
 * the nested next-button binding are fixed at construction, while a nullable text value is held
 * for the subclass to push into the views. Every inflate and bind overload resolves to
 * fragment_coach_intro. The overloads without a component pass the data binding default component
 * before delegating.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.String;

import com.cyletix.lasting.R;

public abstract class FragmentCoachIntroBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LayoutNextButtonBinding nextButtonInclude;

  /**
   * Written only by the subclass setter, and the getter below returns it unchanged, so it reads
   * null until content is set.
   */
  @Bindable
  protected String mContent;

  /**
   * The local field count goes straight to the superclass, which sizes its watched-field slots
   * from it.
   */
  protected FragmentCoachIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, LayoutNextButtonBinding nextButtonInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButtonInclude = nextButtonInclude;
  }

  /**
   * Abstract so the concrete subclass can both store the value and mark the text for rebinding.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static FragmentCoachIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated root is not
    // added to it.
    return ViewDataBinding.<FragmentCoachIntroBinding>inflateInternal(inflater, R.layout.fragment_coach_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout detached, with no parent layout parameters.
    return ViewDataBinding.<FragmentCoachIntroBinding>inflateInternal(inflater, R.layout.fragment_coach_intro, null, false, component);
  }

  public static FragmentCoachIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoachIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_coach_intro layout.
    return (FragmentCoachIntroBinding)bind(component, view, R.layout.fragment_coach_intro);
  }
}
