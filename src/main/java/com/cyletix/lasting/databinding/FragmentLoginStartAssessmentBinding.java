/*
 * Gives typed access to the fragment_login_start_assessment layout. The static inflate and bind
 * entry points return an instance whose final fields expose the close button, the included footer
 * binding, the spinner and two text views. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward it. Every path therefore ends in inflateInternal
 * or the base bind, which build the concrete subclass, and the constructor only stores views that
 * subclass has already located.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class FragmentLoginStartAssessmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Holds the binding of an included layout rather than a plain view, so the footer's own views
   * are reached through it.
   */
  @NonNull
  public final SessionIntroFooterButtonBinding footerLayout;

  @NonNull
  public final ProgressBar smallProgressSpinner;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView timeText;

  /**
   * Called by the subclass with views it resolved from the layout; _localFieldCount goes to the
   * base to size its observed-field slots.
   */
  protected FragmentLoginStartAssessmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeButton,
      SessionIntroFooterButtonBinding footerLayout, ProgressBar smallProgressSpinner, TextView text,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.footerLayout = footerLayout;
    this.smallProgressSpinner = smallProgressSpinner;
    this.text = text;
    this.timeText = timeText;
  }

  @NonNull
  public static FragmentLoginStartAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginStartAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new view is not added to
    // it.
    return ViewDataBinding.<FragmentLoginStartAssessmentBinding>inflateInternal(inflater, R.layout.fragment_login_start_assessment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginStartAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginStartAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentLoginStartAssessmentBinding>inflateInternal(inflater, R.layout.fragment_login_start_assessment, null, false, component);
  }

  public static FragmentLoginStartAssessmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginStartAssessmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind's ViewDataBinding result to this type; the view must have been
    // inflated from this layout.
    return (FragmentLoginStartAssessmentBinding)bind(component, view, R.layout.fragment_login_start_assessment);
  }
}
