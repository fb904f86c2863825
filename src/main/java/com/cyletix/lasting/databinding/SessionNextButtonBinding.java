/*
 * Declares the typed binding for the session_next_button layout. It exposes the nextButton
 * TextView and the bindable buttonText, show and enabled values. The subclass provides the
 * setters. The static inflate and bind overloads each resolve to this one layout resource, and the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class SessionNextButtonBinding extends ViewDataBinding {


    public final TextView nextButton;
    /**
     * All three values can be null. The subclass binding logic gives null its own meaning for
     * buttonText and show.
     */
    @Bindable
    protected String mButtonText;
    @Bindable
    protected Boolean mEnabled;
    @Bindable
    protected Boolean mShow;

    protected SessionNextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
    }

    /**
     * The implementing setter records a change so the button text is recomputed on the next
     * binding pass.
     */
    public abstract void setButtonText(@Nullable String buttonText);

    public String getButtonText() {
        return mButtonText;
    }

    public abstract void setShow(@Nullable Boolean show);

    public Boolean getShow() {
        return mShow;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public Boolean getEnabled() {
        return mEnabled;
    }

    /**
     * Inflates the layout into root; the view is attached only when attachToRoot is true.
     */
    @NonNull
    public static SessionNextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SessionNextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SessionNextButtonBinding>inflateInternal(inflater, R.layout.session_next_button, root, attachToRoot, component);
    }
    @NonNull
    public static SessionNextButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SessionNextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SessionNextButtonBinding>inflateInternal(inflater, R.layout.session_next_button, null, false, component);
    }
    /**
     * Binds an existing view of this layout. The cast holds only for views inflated from
     * session_next_button.
     */
    @NonNull
    public static SessionNextButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SessionNextButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (SessionNextButtonBinding)bind(component, view, R.layout.session_next_button);
    }
}
