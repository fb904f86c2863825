/*
 * Declares the arrow icon and the text view of the layout_arrow_bullet_text_black layout, plus its
 * single string variable, point. The inflate overloads go through ViewDataBinding.inflateInternal
 * with R.layout.layout_arrow_bullet_text_black. bind attaches to a view already inflated from that
 * layout. The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 * The concrete subclass implements setPoint, and getPoint returns whatever it last stored.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class LayoutArrowBulletTextBlackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView pointArrow;

  @NonNull
  public final TextView pointText;

  /**
   * Starts as null; a null passed through setPoint is kept as it is.
   */
  @Bindable
  protected String mPoint;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected LayoutArrowBulletTextBlackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView pointArrow, TextView pointText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointArrow = pointArrow;
    this.pointText = pointText;
  }

  public abstract void setPoint(@Nullable String point);

  @Nullable
  public String getPoint() {
    return mPoint;
  }

  @NonNull
  public static LayoutArrowBulletTextBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutArrowBulletTextBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutArrowBulletTextBlackBinding>inflateInternal(inflater, R.layout.layout_arrow_bullet_text_black, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutArrowBulletTextBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutArrowBulletTextBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutArrowBulletTextBlackBinding>inflateInternal(inflater, R.layout.layout_arrow_bullet_text_black, null, false, component);
  }

  public static LayoutArrowBulletTextBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArrowBulletTextBlackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.layout_arrow_bullet_text_black.
    return (LayoutArrowBulletTextBlackBinding)bind(component, view, R.layout.layout_arrow_bullet_text_black);
  }
}
