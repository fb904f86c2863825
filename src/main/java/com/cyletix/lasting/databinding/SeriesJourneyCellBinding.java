/*
 * Declares the sixteen view references of a series journey cell and five bindable values: a
 * session and four boolean flags named first instance, current session, locked and show tooltip.
 * Each value has a getter that returns the stored field and an abstract setter left to a concrete
 * subclass, which is expected to store the value and schedule a rebind. The static inflate and
 * bind methods create a binding for the series journey cell layout or attach one to a view already
 * inflated from it, using the default binding component when none is given.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.Session;

public abstract class SeriesJourneyCellBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView completeIcon;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView lockedIcon;

  @NonNull
  public final TextView newIndicator;

  @NonNull
  public final LinearLayout newIndicatorContainer;

  @NonNull
  public final RelativeLayout sessionContainer;

  @NonNull
  public final AppCompatImageView sessionImage;

  @NonNull
  public final TextView sessionLength;

  @NonNull
  public final TextView sessionNumber;

  @NonNull
  public final TextView sessionTitle;

  @NonNull
  public final Space spacer;

  @NonNull
  public final View tooltipArror;

  @NonNull
  public final TextView tooltipIndicator;

  @NonNull
  public final LinearLayout tooltipIndicatorContainer;

  @NonNull
  public final View topLine;

  /**
   * These fields are protected so the subclass setters can write them; until a setter runs, the
   * booleans read false and the session reads null.
   */
  @Bindable
  protected boolean mFirstInstance;

  @Bindable
  protected boolean mIsCurrentSession;

  @Bindable
  protected boolean mIsLocked;

  @Bindable
  protected Session mSession;

  @Bindable
  protected boolean mShowTooltip;

  /**
   * The caller finds every view beforehand and passes them in the order of the fields; the local
   * field count tells the base class how many observable objects the subclass watches.
   */
  protected SeriesJourneyCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, AppCompatImageView completeIcon, ConstraintLayout constraintLayout,
      AppCompatImageView lockedIcon, TextView newIndicator, LinearLayout newIndicatorContainer,
      RelativeLayout sessionContainer, AppCompatImageView sessionImage, TextView sessionLength,
      TextView sessionNumber, TextView sessionTitle, Space spacer, View tooltipArror,
      TextView tooltipIndicator, LinearLayout tooltipIndicatorContainer, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.completeIcon = completeIcon;
    this.constraintLayout = constraintLayout;
    this.lockedIcon = lockedIcon;
    this.newIndicator = newIndicator;
    this.newIndicatorContainer = newIndicatorContainer;
    this.sessionContainer = sessionContainer;
    this.sessionImage = sessionImage;
    this.sessionLength = sessionLength;
    this.sessionNumber = sessionNumber;
    this.sessionTitle = sessionTitle;
    this.spacer = spacer;
    this.tooltipArror = tooltipArror;
    this.tooltipIndicator = tooltipIndicator;
    this.tooltipIndicatorContainer = tooltipIndicatorContainer;
    this.topLine = topLine;
  }

  /**
   * Updating views for a new value belongs to the subclass, so the setters are abstract; the
   * getters here return only the last stored value and touch no view.
   */
  public abstract void setFirstInstance(boolean firstInstance);

  public boolean getFirstInstance() {
    return mFirstInstance;
  }

  public abstract void setIsCurrentSession(boolean isCurrentSession);

  public boolean getIsCurrentSession() {
    return mIsCurrentSession;
  }

  public abstract void setIsLocked(boolean isLocked);

  public boolean getIsLocked() {
    return mIsLocked;
  }

  public abstract void setSession(@Nullable Session session);

  @Nullable
  public Session getSession() {
    return mSession;
  }

  public abstract void setShowTooltip(boolean showTooltip);

  public boolean getShowTooltip() {
    return mShowTooltip;
  }

  /**
   * Without an explicit component, the default binding component from DataBindingUtil is used.
   */
  @NonNull
  public static SeriesJourneyCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesJourneyCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeriesJourneyCellBinding>inflateInternal(inflater, R.layout.series_journey_cell, root, attachToRoot, component);
  }

  @NonNull
  public static SeriesJourneyCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesJourneyCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a view that has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<SeriesJourneyCellBinding>inflateInternal(inflater, R.layout.series_journey_cell, null, false, component);
  }

  public static SeriesJourneyCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeriesJourneyCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the series journey cell layout.
    return (SeriesJourneyCellBinding)bind(component, view, R.layout.series_journey_cell);
  }
}
