/*
 * Typed binding base for the dialog_discard_answer layout, exposing its close image button,
 * description text and OK button as final fields set by the subclass constructor. The inflate
 * overloads route through ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads route through ViewDataBinding.bind. The shorter forms supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogDiscardAnswerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView okButton;

  /**
   * The subclass passes the three views in this parameter order, taken from bindings slots 1, 2
   * and 3.
   */
  protected DialogDiscardAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, TextView dialogDescription, TextView okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dialogDescription = dialogDescription;
    this.okButton = okButton;
  }

  @NonNull
  public static DialogDiscardAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDiscardAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<DialogDiscardAnswerBinding>inflateInternal(inflater, R.layout.dialog_discard_answer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDiscardAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDiscardAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a detached view that has no parent layout parameters.
    return ViewDataBinding.<DialogDiscardAnswerBinding>inflateInternal(inflater, R.layout.dialog_discard_answer, null, false, component);
  }

  public static DialogDiscardAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDiscardAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_discard_answer.
    return (DialogDiscardAnswerBinding)bind(component, view, R.layout.dialog_discard_answer);
  }
}
