/*
 * Declares the typed binding for the workshop details layout. It exposes the layout's views as
 * final fields, along with three nested binding objects for the header, the small progress
 * indicator and the next-button footer. It also keeps seven bindable variables, a workshop, an
 * event and five booleans, in protected fields that plain getters return. Each setter is abstract,
 * so a concrete subclass decides how a new value is stored and what it marks for rebinding. The
 * static inflate and bind factories all resolve through ViewDataBinding with the
 * fragment_workshop_details resource id.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.lasting.R;
import com.cyletix.lasting.data.workshops.Workshop;
import com.cyletix.lasting.data.workshops.WorkshopEvent;
import com.cyletix.lasting.views.BadgeTextView;
import com.cyletix.lasting.workshops.components.WorkshopInfoLayout;

public abstract class FragmentWorkshopDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentContainer;

  /**
   * A binding object for a nested layout rather than a view; its views are reached through its own
   * fields.
   */
  @NonNull
  public final HeaderBinding headerInclude;

  @NonNull
  public final LinearLayout hostContainer;

  @NonNull
  public final TextView participateDescription;

  @NonNull
  public final LayoutSmallProgressBinding progressInclude;

  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollContentContainer;

  @NonNull
  public final BadgeTextView startingBadge;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView workshopDescription;

  @NonNull
  public final LayoutWorkshopNextButtonBinding workshopFooterButtonLayout;

  @NonNull
  public final WorkshopInfoLayout workshopInfo;

  @Bindable
  protected Workshop mWorkshop;

  @Bindable
  protected WorkshopEvent mEvent;

  /**
   * The boolean variables stay false until their setters assign them.
   */
  @Bindable
  protected boolean mIsOnDemand;

  @Bindable
  protected boolean mIsCTAEnabled;

  @Bindable
  protected boolean mIsPurchased;

  @Bindable
  protected boolean mShowFooter;

  @Bindable
  protected boolean mShowProgress;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks by local
   * id.
   */
  protected FragmentWorkshopDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentContainer, HeaderBinding headerInclude,
      LinearLayout hostContainer, TextView participateDescription,
      LayoutSmallProgressBinding progressInclude, RecyclerView reviewsList,
      ConstraintLayout rootLayout, NestedScrollView scrollContentContainer,
      BadgeTextView startingBadge, TextView title, TextView workshopDescription,
      LayoutWorkshopNextButtonBinding workshopFooterButtonLayout, WorkshopInfoLayout workshopInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.headerInclude = headerInclude;
    this.hostContainer = hostContainer;
    this.participateDescription = participateDescription;
    this.progressInclude = progressInclude;
    this.reviewsList = reviewsList;
    this.rootLayout = rootLayout;
    this.scrollContentContainer = scrollContentContainer;
    this.startingBadge = startingBadge;
    this.title = title;
    this.workshopDescription = workshopDescription;
    this.workshopFooterButtonLayout = workshopFooterButtonLayout;
    this.workshopInfo = workshopInfo;
  }

  /**
   * Abstract, so the subclass stores the value and chooses which dirty bits and rebind to request;
   * null is accepted.
   */
  public abstract void setWorkshop(@Nullable Workshop workshop);

  @Nullable
  public Workshop getWorkshop() {
    // Returns the field as stored, which may already differ from what the views show before the
    // next bind.
    return mWorkshop;
  }

  public abstract void setEvent(@Nullable WorkshopEvent event);

  @Nullable
  public WorkshopEvent getEvent() {
    return mEvent;
  }

  public abstract void setIsOnDemand(boolean isOnDemand);

  public boolean getIsOnDemand() {
    return mIsOnDemand;
  }

  public abstract void setIsCTAEnabled(boolean isCTAEnabled);

  public boolean getIsCTAEnabled() {
    return mIsCTAEnabled;
  }

  public abstract void setIsPurchased(boolean isPurchased);

  public boolean getIsPurchased() {
    return mIsPurchased;
  }

  public abstract void setShowFooter(boolean showFooter);

  public boolean getShowFooter() {
    return mShowFooter;
  }

  public abstract void setShowProgress(boolean showProgress);

  public boolean getShowProgress() {
    return mShowProgress;
  }

  @NonNull
  public static FragmentWorkshopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorkshopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only has an effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkshopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkshopDetailsBinding>inflateInternal(inflater, R.layout.fragment_workshop_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWorkshopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout params.
    return ViewDataBinding.<FragmentWorkshopDetailsBinding>inflateInternal(inflater, R.layout.fragment_workshop_details, null, false, component);
  }

  public static FragmentWorkshopDetailsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkshopDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from fragment_workshop_details.
    return (FragmentWorkshopDetailsBinding)bind(component, view, R.layout.fragment_workshop_details);
  }
}
