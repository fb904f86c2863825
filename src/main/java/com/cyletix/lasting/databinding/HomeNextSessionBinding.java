/*
 * Declares the bound view references and bindable values for the home_next_session layout, along
 * with the static ways to obtain a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.home_next_session, and the bind overloads wrap a
 * view already inflated from that layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements the setters, so the
 * getters here return whatever those setters last stored in mSeries, mSession and mFirstInstance.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.Series;
import com.cyletix.lasting.legacy.model.Session;
import com.cyletix.lasting.legacy.ui.program.HomeNextSession;

public abstract class HomeNextSessionBinding extends ViewDataBinding {
  /**
   * View references are final and non-null; the subclass constructor hands each one in once and
   * none is ever reassigned.
   */
  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final TextView heading;

  @NonNull
  public final RelativeLayout nextSessionFrame;

  @NonNull
  public final LinearLayout nextSessionLayout;

  @NonNull
  public final LinearLayout nextSessionPlaceholder;

  @NonNull
  public final RelativeLayout nextSessionRoot;

  @NonNull
  public final TextView placeholderButton;

  @NonNull
  public final TextView placeholderTitle;

  /**
   * Typed as the HomeNextSession view class rather than a plain layout, so callers can use that
   * class's own methods straight from the binding.
   */
  @NonNull
  public final HomeNextSession rootLayout;

  @NonNull
  public final TextView startNowTextview;

  @NonNull
  public final TextView subheading;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Backing fields for the layout variables are protected so the subclass setters can write them
   * before scheduling a rebind. They start as null, null and false until a setter runs.
   */
  @Bindable
  protected Series mSeries;

  @Bindable
  protected Session mSession;

  @Bindable
  protected boolean mFirstInstance;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected HomeNextSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headerImage, TextView heading, RelativeLayout nextSessionFrame,
      LinearLayout nextSessionLayout, LinearLayout nextSessionPlaceholder,
      RelativeLayout nextSessionRoot, TextView placeholderButton, TextView placeholderTitle,
      HomeNextSession rootLayout, TextView startNowTextview, TextView subheading,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.heading = heading;
    this.nextSessionFrame = nextSessionFrame;
    this.nextSessionLayout = nextSessionLayout;
    this.nextSessionPlaceholder = nextSessionPlaceholder;
    this.nextSessionRoot = nextSessionRoot;
    this.placeholderButton = placeholderButton;
    this.placeholderTitle = placeholderTitle;
    this.rootLayout = rootLayout;
    this.startNowTextview = startNowTextview;
    this.subheading = subheading;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setSeries(@Nullable Series series);

  @Nullable
  public Series getSeries() {
    return mSeries;
  }

  public abstract void setSession(@Nullable Session session);

  @Nullable
  public Session getSession() {
    return mSession;
  }

  public abstract void setFirstInstance(boolean firstInstance);

  public boolean getFirstInstance() {
    return mFirstInstance;
  }

  @NonNull
  public static HomeNextSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. The inflated layout is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNextSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeNextSessionBinding>inflateInternal(inflater, R.layout.home_next_session, root, attachToRoot, component);
  }

  @NonNull
  public static HomeNextSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNextSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent.
    return ViewDataBinding.<HomeNextSessionBinding>inflateInternal(inflater, R.layout.home_next_session, null, false, component);
  }

  public static HomeNextSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNextSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.home_next_session, the layout id that bind
    // uses to find the binding class.
    return (HomeNextSessionBinding)bind(component, view, R.layout.home_next_session);
  }
}
