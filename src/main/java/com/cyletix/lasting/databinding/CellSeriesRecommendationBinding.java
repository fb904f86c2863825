/*
 * Declares the binding for the series recommendation card: the card itself, a banner image, a
 * title and a session count text, plus the bindable RecommendationCell held in mCell. setCell is
 * abstract and implemented by a subclass that stores the cell and schedules a rebind; getCell
 * returns the stored value. The static inflate and bind overloads all resolve to
 * R.layout.cell_series_recommendation, the shorter ones passing DataBindingUtil's default
 * component.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.v2.scenes.onboarding.cells.RecommendationCell;

public abstract class CellSeriesRecommendationBinding extends ViewDataBinding {
    @NonNull
    public final CardView primarySeriesCard;
    @NonNull
    public final AppCompatImageView seriesBanner;
    @NonNull
    public final TextView seriesTitle;
    @NonNull
    public final TextView sessionCountText;

    /**
     * The four views are passed in already cast by the subclass, which also picks
     * _localFieldCount.
     */
    protected CellSeriesRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              CardView primarySeriesCard, AppCompatImageView seriesBanner, TextView seriesTitle, TextView sessionCountText
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.primarySeriesCard = primarySeriesCard;
        this.seriesBanner = seriesBanner;
        this.seriesTitle = seriesTitle;
        this.sessionCountText = sessionCountText;
    }

    /**
     * Abstract so the subclass decides which views a new cell refreshes.
     */
    public abstract void setCell(@Nullable RecommendationCell cell);

    @Nullable
    public RecommendationCell getCell() {
        return mCell;
    }

    @Bindable
    @Nullable
    protected RecommendationCell mCell;

    @NonNull
    public static CellSeriesRecommendationBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params only; with attachToRoot false the caller adds the
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellSeriesRecommendationBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CellSeriesRecommendationBinding>inflateInternal(inflater, R.layout.cell_series_recommendation, root, attachToRoot, component);
    }

    @NonNull
    public static CellSeriesRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellSeriesRecommendationBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Without a parent the root card gets no layout params from one.
        return ViewDataBinding.<CellSeriesRecommendationBinding>inflateInternal(inflater, R.layout.cell_series_recommendation, null, false, component);
    }

    public static CellSeriesRecommendationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellSeriesRecommendationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from cell_series_recommendation.
        return (CellSeriesRecommendationBinding) bind(component, view, R.layout.cell_series_recommendation);
    }
}
