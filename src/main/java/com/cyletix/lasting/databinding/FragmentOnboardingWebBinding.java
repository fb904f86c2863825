/*
 * Gives typed access to the views of R.layout.fragment_onboarding_web, a ViewPager2 and a
 * CircleIndicator3, along with a bindable OnboardingWebViewModel. Static inflate and bind methods
 * obtain an instance through ViewDataBinding, and setViewModel is left abstract for the concrete
 * binding.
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
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebViewModel;

public abstract class FragmentOnboardingWebBinding extends ViewDataBinding {

    @NonNull
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @Bindable
    protected OnboardingWebViewModel mViewModel;

    /**
     * Only stores the two views after the base constructor has received the binding component,
     * root and local field count.
     */
    protected FragmentOnboardingWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , me.relex.circleindicator.CircleIndicator3 indicator
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable OnboardingWebViewModel ViewModel);
    @Nullable
    public OnboardingWebViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Convenience overload that fills in DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentOnboardingWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnboardingWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation is delegated to ViewDataBinding.inflateInternal with this layout's resource
        // id.
        return ViewDataBinding.<FragmentOnboardingWebBinding>inflateInternal(inflater, R.layout.fragment_onboarding_web, root, attachToRoot, component);
    }
    /**
     * Parentless inflation with the default component.
     */
    @NonNull
    public static FragmentOnboardingWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnboardingWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the inflated view stays outside any parent.
        return ViewDataBinding.<FragmentOnboardingWebBinding>inflateInternal(inflater, R.layout.fragment_onboarding_web, null, false, component);
    }
    public static FragmentOnboardingWebBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for this layout on the given view and casts it.
     */
    @Deprecated
    public static FragmentOnboardingWebBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOnboardingWebBinding)bind(component, view, R.layout.fragment_onboarding_web);
    }
}
