/*
 * Typed binding for the cell_onboarding_workshop_text layout that carries an
 * OnboardingWorkshopTextCell for the concrete subclass to apply. The inflate and bind overloads
 * differ only in how they supply the parent, the attach choice and the component; each ends in a
 * ViewDataBinding call with the cell_onboarding_workshop_text resource.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.workshops.cells.OnboardingWorkshopTextCell;

public abstract class CellOnboardingWorkshopTextBinding extends ViewDataBinding {
  /**
   * The cell whose text the concrete binding shows; getCell returns it unchanged, or null if none
   * has been set.
   */
  @Bindable
  protected OnboardingWorkshopTextCell mCell;

  protected CellOnboardingWorkshopTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCell(@Nullable OnboardingWorkshopTextCell cell);

  @Nullable
  public OnboardingWorkshopTextCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellOnboardingWorkshopTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellOnboardingWorkshopTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellOnboardingWorkshopTextBinding>inflateInternal(inflater, R.layout.cell_onboarding_workshop_text, root, attachToRoot, component);
  }

  @NonNull
  public static CellOnboardingWorkshopTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellOnboardingWorkshopTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and attachToRoot is fixed to false.
    return ViewDataBinding.<CellOnboardingWorkshopTextBinding>inflateInternal(inflater, R.layout.cell_onboarding_workshop_text, null, false, component);
  }

  public static CellOnboardingWorkshopTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellOnboardingWorkshopTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view from this layout that was inflated elsewhere.
    return (CellOnboardingWorkshopTextBinding)bind(component, view, R.layout.cell_onboarding_workshop_text);
  }
}
