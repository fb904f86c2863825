/*
 * Gives typed access to the views of R.layout.fragment_onboarding_intro_new: a page indicator, a
 * ViewPager2 and two included bindings, plus a bindable view model. Static inflate and bind
 * methods create the binding through the data binding runtime, either by inflating the layout or
 * by wrapping an existing view. The view model is supplied through setViewModel, which a concrete
 * subclass implements.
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
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingIntroViewModel;

public abstract class FragmentOnboardingIntroNewBinding extends ViewDataBinding {

    @NonNull
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    @NonNull
    public final com.cyletix.lasting.databinding.LayoutNextButtonBinding nextButtonLayout;
    @NonNull
    public final com.cyletix.lasting.databinding.LayoutSmallProgressBinding progressInclude;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * Returned by getViewModel; this class never assigns it, so it is null until a subclass does.
     */
    @Bindable
    protected OnboardingIntroViewModel mViewModel;

    /**
     * ViewDataBinding uses _localFieldCount to size its table of observed fields; the view
     * references are stored exactly as passed.
     */
    protected FragmentOnboardingIntroNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , me.relex.circleindicator.CircleIndicator3 indicator
        , com.cyletix.lasting.databinding.LayoutNextButtonBinding nextButtonLayout
        , com.cyletix.lasting.databinding.LayoutSmallProgressBinding progressInclude
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.nextButtonLayout = nextButtonLayout;
        this.progressInclude = progressInclude;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable OnboardingIntroViewModel ViewModel);
    @Nullable
    public OnboardingIntroViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Delegates with the default DataBindingComponent; root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentOnboardingIntroNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnboardingIntroNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout into root and returns the binding cast to this
        // type.
        return ViewDataBinding.<FragmentOnboardingIntroNewBinding>inflateInternal(inflater, R.layout.fragment_onboarding_intro_new, root, attachToRoot, component);
    }
    /**
     * With no parent, the root view is inflated detached and gets no layout params from a
     * container.
     */
    @NonNull
    public static FragmentOnboardingIntroNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnboardingIntroNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOnboardingIntroNewBinding>inflateInternal(inflater, R.layout.fragment_onboarding_intro_new, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FragmentOnboardingIntroNewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOnboardingIntroNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOnboardingIntroNewBinding)bind(component, view, R.layout.fragment_onboarding_intro_new);
    }
}
