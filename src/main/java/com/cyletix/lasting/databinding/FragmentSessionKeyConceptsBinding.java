/*
 * Declares the typed view of fragment_session_key_concepts. It holds public final handles to a
 * background image, two linear layouts, a scroll view, a title and the included next-button
 * binding, plus the bindable page. Its static inflate and bind factories all end in a
 * ViewDataBinding call with that layout id. They pass DataBindingUtil.getDefaultComponent() when
 * no component is given. The subclass supplies the handles through the constructor and implements
 * setPage.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.Page;

public abstract class FragmentSessionKeyConceptsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout keyConceptsLayout;

  @NonNull
  public final SessionNextButtonBinding nextButtonLayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final EmojiAppCompatTextView title;

  /**
   * Written by the subclass's setPage and read back by getPage. It is null until a page is set.
   */
  @Bindable
  protected Page mPage;

  protected FragmentSessionKeyConceptsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backgroundImage, LinearLayout contentLayout,
      LinearLayout keyConceptsLayout, SessionNextButtonBinding nextButtonLayout,
      ScrollView scrollview, EmojiAppCompatTextView title) {
    // Passes the local field count to the base class, which tracks that many observable slots for
    // the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.keyConceptsLayout = keyConceptsLayout;
    this.nextButtonLayout = nextButtonLayout;
    this.scrollview = scrollview;
    this.title = title;
  }

  public abstract void setPage(@Nullable Page page);

  @Nullable
  public Page getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentSessionKeyConceptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, so the caller only chooses the parent and whether to attach.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionKeyConceptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true the root is added to parent. With false, parent only provides
    // layout params.
    return ViewDataBinding.<FragmentSessionKeyConceptsBinding>inflateInternal(inflater, R.layout.fragment_session_key_concepts, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSessionKeyConceptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionKeyConceptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no parent layout params apply.
    return ViewDataBinding.<FragmentSessionKeyConceptsBinding>inflateInternal(inflater, R.layout.fragment_session_key_concepts, null, false, component);
  }

  @NonNull
  public static FragmentSessionKeyConceptsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionKeyConceptsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_session_key_concepts. The general result
    // is cast to this type.
    return (FragmentSessionKeyConceptsBinding)bind(component, view, R.layout.fragment_session_key_concepts);
  }
}
