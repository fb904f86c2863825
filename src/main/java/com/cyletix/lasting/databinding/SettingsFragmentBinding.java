/*
 * Declares the typed binding for the settings_fragment layout. It exposes the section containers,
 * the logout, title and version views, and the binding of the included session header. It also
 * holds the bindable updateText, updateAvailable and user values, with setters left to the
 * implementing subclass. The static inflate and bind overloads resolve to this one layout
 * resource. The overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.User;

public abstract class SettingsFragmentBinding extends ViewDataBinding {


    public final LinearLayout generalContainer;
    public final LinearLayout legalContainer;
    public final TextView logout;
    /**
     * Binding object of an included layout, not a plain view. Its own views and variables are
     * reached through it.
     */
    public final HeaderBinding sessionHeader;
    public final LinearLayout supportContainer;
    public final TextView title;
    public final ConstraintLayout versionContainer;
    public final TextView versionLabel;
    /**
     * Nullable text, unlike the primitive flag below.
     */
    @Bindable
    protected String mUpdateText;
    /**
     * Primitive, so it reads false until a value is set.
     */
    @Bindable
    protected boolean mUpdateAvailable;
    /**
     * Holds the User model for the layout's expressions; may be null.
     */
    @Bindable
    protected User mUser;

    protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout generalContainer, LinearLayout legalContainer, TextView logout
        , HeaderBinding sessionHeader, LinearLayout supportContainer, TextView title
        , ConstraintLayout versionContainer, TextView versionLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.generalContainer = generalContainer;
        this.legalContainer = legalContainer;
        this.logout = logout;
        this.sessionHeader = sessionHeader;
        this.supportContainer = supportContainer;
        this.title = title;
        this.versionContainer = versionContainer;
        this.versionLabel = versionLabel;
    }

    /**
     * The subclass implementation is expected to store the value and schedule a rebind, as the
     * getters only return the stored field.
     */
    public abstract void setUpdateText(@Nullable String updateText);

    public String getUpdateText() {
        return mUpdateText;
    }

    public abstract void setUpdateAvailable(boolean updateAvailable);

    public boolean getUpdateAvailable() {
        return mUpdateAvailable;
    }

    public abstract void setUser(@Nullable User user);

    public User getUser() {
        return mUser;
    }

    /**
     * Inflates into root, attaching only when attachToRoot is true.
     */
    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, null, false, component);
    }
    @Nullable
    public static SettingsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static SettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingsFragmentBinding)bind(component, view, R.layout.settings_fragment);
    }
}
