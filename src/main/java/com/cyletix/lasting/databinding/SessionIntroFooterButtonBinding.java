/*
 * Declares the typed binding for the session_intro_footer_button layout. It holds the two button
 * TextViews and the enabled and fromWebOnboarding values. The implementing subclass provides the
 * setters that store those values and schedule a rebind. The static inflate and bind overloads
 * both produce a binding for this one layout resource. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class SessionIntroFooterButtonBinding extends ViewDataBinding {


    public final TextView startAssessmentButton;
    public final TextView takeLaterButton;
    /**
     * Boxed so that null can be stored. Subclass binding logic reads null differently from false.
     */
    @Bindable
    protected Boolean mEnabled;
    @Bindable
    protected Boolean mFromWebOnboarding;

    protected SessionIntroFooterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView startAssessmentButton, TextView takeLaterButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startAssessmentButton = startAssessmentButton;
        this.takeLaterButton = takeLaterButton;
    }

    public abstract void setFromWebOnboarding(@Nullable Boolean fromWebOnboarding);

    public Boolean getFromWebOnboarding() {
        return mFromWebOnboarding;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public Boolean getEnabled() {
        return mEnabled;
    }

    /**
     * Inflates the layout into root, attaching it only when attachToRoot is true.
     */
    @NonNull
    public static SessionIntroFooterButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SessionIntroFooterButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SessionIntroFooterButtonBinding>inflateInternal(inflater, R.layout.session_intro_footer_button, root, attachToRoot, component);
    }
    @NonNull
    public static SessionIntroFooterButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root view is not attached anywhere.
     */
    @NonNull
    @Deprecated
    public static SessionIntroFooterButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SessionIntroFooterButtonBinding>inflateInternal(inflater, R.layout.session_intro_footer_button, null, false, component);
    }
    /**
     * Wraps an already-inflated view of this layout. The cast assumes the view came from
     * session_intro_footer_button.
     */
    @NonNull
    public static SessionIntroFooterButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SessionIntroFooterButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (SessionIntroFooterButtonBinding)bind(component, view, R.layout.session_intro_footer_button);
    }
}
