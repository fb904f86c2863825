/*
 * Gives typed access to the views of R.layout.fragment_onboarding_premium_bought: an image, a text
 * view and two included layout bindings, plus a bindable PremiumViewModel. Inflate overloads build
 * it from the layout, and bind overloads wrap a view that was already inflated. A concrete
 * subclass supplies setViewModel.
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
import com.cyletix.lasting.v2.scenes.premium.vm.PremiumViewModel;

public abstract class FragmentOnboardingPremiumBoughtBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final com.cyletix.lasting.databinding.LayoutNextButtonBinding nextButtonLayout;
    @NonNull
    public final com.cyletix.lasting.databinding.LayoutSmallProgressBinding progressInclude;
    @NonNull
    public final android.widget.TextView text;
    /**
     * getViewModel returns this field; no code in this class writes it.
     */
    @Bindable
    protected PremiumViewModel mViewModel;

    /**
     * The included bindings arrive already created, so this constructor only keeps the references;
     * _localFieldCount goes to ViewDataBinding.
     */
    protected FragmentOnboardingPremiumBoughtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView image
        , com.cyletix.lasting.databinding.LayoutNextButtonBinding nextButtonLayout
        , com.cyletix.lasting.databinding.LayoutSmallProgressBinding progressInclude
        , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.nextButtonLayout = nextButtonLayout;
        this.progressInclude = progressInclude;
        this.text = text;
    }
    public abstract void setViewModel(@Nullable PremiumViewModel ViewModel);
    @Nullable
    public PremiumViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Supplies the default component and forwards to the four-argument inflate.
     */
    @NonNull
    public static FragmentOnboardingPremiumBoughtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnboardingPremiumBoughtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; either way the returned
        // binding is for the layout's root view.
        return ViewDataBinding.<FragmentOnboardingPremiumBoughtBinding>inflateInternal(inflater, R.layout.fragment_onboarding_premium_bought, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOnboardingPremiumBoughtBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent by way of the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnboardingPremiumBoughtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attachToRoot leave the view unattached.
        return ViewDataBinding.<FragmentOnboardingPremiumBoughtBinding>inflateInternal(inflater, R.layout.fragment_onboarding_premium_bought, null, false, component);
    }
    /**
     * Binds an existing root view of this layout with the default component.
     */
    public static FragmentOnboardingPremiumBoughtBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOnboardingPremiumBoughtBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOnboardingPremiumBoughtBinding)bind(component, view, R.layout.fragment_onboarding_premium_bought);
    }
}
