/*
 * Gives the coach quiz screen typed access to the back button, the content text view and the
 * layout holding quiz buttons, all fixed at construction. No bindable variables are declared, so
 * callers fill these views directly through the fields. Each inflate and bind overload ends in
 * fragment_coach_quiz. The overloads lacking a component first supply the data binding default
 * component.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class FragmentCoachQuizBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout quizButtonLayout;

  /**
   * The three views are stored as final fields, so they stay the same objects for the life of this
   * binding.
   */
  protected FragmentCoachQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, TextView content, LinearLayout quizButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.content = content;
    this.quizButtonLayout = quizButtonLayout;
  }

  @NonNull
  public static FragmentCoachQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout's root is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCoachQuizBinding>inflateInternal(inflater, R.layout.fragment_coach_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so attaching the returned root view is left to the caller.
    return ViewDataBinding.<FragmentCoachQuizBinding>inflateInternal(inflater, R.layout.fragment_coach_quiz, null, false, component);
  }

  public static FragmentCoachQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoachQuizBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_coach_quiz layout.
    return (FragmentCoachQuizBinding)bind(component, view, R.layout.fragment_coach_quiz);
  }
}
