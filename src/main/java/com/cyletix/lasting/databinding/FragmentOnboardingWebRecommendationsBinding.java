/*
 * Gives typed access to the views of R.layout.fragment_onboarding_web_recommendations: two
 * included layout bindings, a RecommendationsSectionLayout container and a text view, plus a
 * bindable OnboardingWebRecommendationsViewModel. Inflate methods create it from that layout and
 * bind methods attach it to an already inflated view, all through the ViewDataBinding runtime.
 * Callers pass the view model to setViewModel, which a concrete subclass implements, and read it
 * back with getViewModel.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebRecommendationsViewModel;

public abstract class FragmentOnboardingWebRecommendationsBinding extends ViewDataBinding {

    @NonNull
    public final com.cyletix.lasting.databinding.LayoutNextButtonBinding nextButtonLayout;
    @NonNull
    public final com.cyletix.lasting.databinding.LayoutSmallProgressBinding progressInclude;
    /**
     * Typed as the custom RecommendationsSectionLayout, so callers get its own methods without
     * casting.
     */
    @NonNull
    public final com.cyletix.lasting.v2.scenes.onboarding.components.RecommendationsSectionLayout recommendationsContainer;
    @NonNull
    public final android.widget.TextView text;
    /**
     * Backing field for getViewModel; it is null until a subclass assigns it.
     */
    @Bindable
    protected OnboardingWebRecommendationsViewModel mViewModel;

    /**
     * Parameters are positional: a subclass must pass the included bindings, container and text
     * view in this order.
     */
    protected FragmentOnboardingWebRecommendationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cyletix.lasting.databinding.LayoutNextButtonBinding nextButtonLayout
        , com.cyletix.lasting.databinding.LayoutSmallProgressBinding progressInclude
        , com.cyletix.lasting.v2.scenes.onboarding.components.RecommendationsSectionLayout recommendationsContainer
        , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButtonLayout = nextButtonLayout;
        this.progressInclude = progressInclude;
        this.recommendationsContainer = recommendationsContainer;
        this.text = text;
    }
    public abstract void setViewModel(@Nullable OnboardingWebRecommendationsViewModel ViewModel);
    @Nullable
    public OnboardingWebRecommendationsViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Short form that supplies the default DataBindingComponent.
     */
    @NonNull
    public static FragmentOnboardingWebRecommendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnboardingWebRecommendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_onboarding_web_recommendations through inflateInternal and returns its
        // binding.
        return ViewDataBinding.<FragmentOnboardingWebRecommendationsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_web_recommendations, root, attachToRoot, component);
    }
    /**
     * Inflates with no container, by way of the two-argument overload.
     */
    @NonNull
    public static FragmentOnboardingWebRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnboardingWebRecommendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is fixed to null and attach to false, so the view is returned unattached.
        return ViewDataBinding.<FragmentOnboardingWebRecommendationsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_web_recommendations, null, false, component);
    }
    /**
     * Uses the default component to bind a view that was already inflated.
     */
    public static FragmentOnboardingWebRecommendationsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOnboardingWebRecommendationsBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks ViewDataBinding for the binding of this layout on the view and casts the result.
        return (FragmentOnboardingWebRecommendationsBinding)bind(component, view, R.layout.fragment_onboarding_web_recommendations);
    }
}
