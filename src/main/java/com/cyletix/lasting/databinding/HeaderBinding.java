/*
 * Declares the public view fields and the showHeader variable for the header layout, along with
 * static ways to get a binding for it. The inflate overloads that take no component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate R.layout.header.
 * bind attaches to an existing view of that layout and casts the result. The concrete subclass
 * implements setShowHeader and fills the view fields through the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView headerText1;

  @NonNull
  public final TextView headerText2;

  @NonNull
  public final TextView headerText3;

  @NonNull
  public final View progress;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final View progressIncomplete;

  /**
   * The value is changed only through setShowHeader, which the subclass implements. getShowHeader
   * returns the last value set, or false if none was set.
   */
  @Bindable
  protected boolean mShowHeader;

  /**
   * The local field count is the number of observable fields the subclass tracks. The views arrive
   * already resolved and are stored as given.
   */
  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, TextView closeButton, ConstraintLayout headerContainer,
      TextView headerText1, TextView headerText2, TextView headerText3, View progress,
      LinearLayout progressContainer, View progressIncomplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.headerContainer = headerContainer;
    this.headerText1 = headerText1;
    this.headerText2 = headerText2;
    this.headerText3 = headerText3;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.progressIncomplete = progressIncomplete;
  }

  public abstract void setShowHeader(boolean showHeader);

  public boolean getShowHeader() {
    return mShowHeader;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only supplies layout parameters and the header is not
    // added to it.
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.header, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container.
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.header, null, false, component);
  }

  public static HeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.header.
    return (HeaderBinding)bind(component, view, R.layout.header);
  }
}
