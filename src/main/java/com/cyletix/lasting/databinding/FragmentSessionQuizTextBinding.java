/*
 * Declares the typed binding for the fragment_session_quiz_text layout, exposing the answer input
 * (a KeyboardEditText), the next text view, a placeholder image and the frame around the text
 * area. It also holds one bindable Page variable. setPage is left abstract for the subclass, while
 * getPage reads the stored field. The static inflate and bind overloads all target this one layout
 * resource, and the component-less ones pass DataBindingUtil's default component.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.Page;
import com.cyletix.lasting.legacy.ui.base.widgets.KeyboardEditText;

public abstract class FragmentSessionQuizTextBinding extends ViewDataBinding {
  /**
   * These view references are final and set once in the constructor, so they stay fixed for the
   * binding's lifetime.
   */
  @NonNull
  public final KeyboardEditText answerEditText;

  @NonNull
  public final TextView next;

  @NonNull
  public final AppCompatImageView placeholderImage;

  @NonNull
  public final FrameLayout textContainer;

  @Bindable
  protected Page mPage;

  protected FragmentSessionQuizTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KeyboardEditText answerEditText, TextView next,
      AppCompatImageView placeholderImage, FrameLayout textContainer) {
    // The views are assigned after the base constructor, which receives only the component, root
    // and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerEditText = answerEditText;
    this.next = next;
    this.placeholderImage = placeholderImage;
    this.textContainer = textContainer;
  }

  /**
   * The subclass decides how storing a page schedules the title update.
   */
  public abstract void setPage(@Nullable Page page);

  @Nullable
  public Page getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentSessionQuizTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, DataBindingUtil's default one is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionQuizTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSessionQuizTextBinding>inflateInternal(inflater, R.layout.fragment_session_quiz_text, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSessionQuizTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionQuizTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the layout detached.
    return ViewDataBinding.<FragmentSessionQuizTextBinding>inflateInternal(inflater, R.layout.fragment_session_quiz_text, null, false, component);
  }

  public static FragmentSessionQuizTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSessionQuizTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class picks the binding class registered for
    // fragment_session_quiz_text.
    return (FragmentSessionQuizTextBinding)bind(component, view, R.layout.fragment_session_quiz_text);
  }
}
