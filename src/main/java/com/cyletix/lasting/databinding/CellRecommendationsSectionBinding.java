/*
 * Declares the typed binding for the recommendations section cell. Public fields expose the title
 * and description text views, the horizontal scroll container and a linear layout that the
 * implementation fills with recommendations, and mCell holds the bound RecommendationsSectionCell.
 * Subclasses implement setCell and the update pass. Callers get an instance either by inflating
 * R.layout.cell_recommendations_section through the inflate overloads or by wrapping an existing
 * view with bind. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.v2.scenes.onboarding.cells.RecommendationsSectionCell;

public abstract class CellRecommendationsSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final HorizontalScrollView recommendationsContainer;

  /**
   * The implementation passes this layout, with the cell's recommendation list, to the
   * recommendations setter on each pass.
   */
  @NonNull
  public final LinearLayout recommendationsLayout;

  @NonNull
  public final TextView title;

  /**
   * Null until setCell is called. The binding pass reads it and does not change it.
   */
  @Bindable
  protected RecommendationsSectionCell mCell;

  protected CellRecommendationsSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, HorizontalScrollView recommendationsContainer,
      LinearLayout recommendationsLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.recommendationsContainer = recommendationsContainer;
    this.recommendationsLayout = recommendationsLayout;
    this.title = title;
  }

  /**
   * Implementations store the cell and schedule a rebind, so the views change only on the next
   * pass.
   */
  public abstract void setCell(@Nullable RecommendationsSectionCell cell);

  @Nullable
  public RecommendationsSectionCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellRecommendationsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellRecommendationsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides the binding type returned, so the generic cast inside inflateInternal
    // holds for this layout.
    return ViewDataBinding.<CellRecommendationsSectionBinding>inflateInternal(inflater, R.layout.cell_recommendations_section, root, attachToRoot, component);
  }

  @NonNull
  public static CellRecommendationsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellRecommendationsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // group.
    return ViewDataBinding.<CellRecommendationsSectionBinding>inflateInternal(inflater, R.layout.cell_recommendations_section, null, false, component);
  }

  public static CellRecommendationsSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellRecommendationsSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a cell_recommendations_section layout, otherwise this cast
    // fails.
    return (CellRecommendationsSectionBinding)bind(component, view, R.layout.cell_recommendations_section);
  }
}
