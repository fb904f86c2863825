/*
 * Exposes the research layout's body text view and its header include as fields, and offers
 * inflate and bind entry points that build a binding for R.layout.fragment_view_research. Each
 * non-deprecated overload fills in DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload that takes an explicit component and calls into ViewDataBinding.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public abstract class FragmentViewResearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView bibliographyBody;

  @NonNull
  public final HeaderBinding sessionHeader;

  /**
   * Subclasses pass in the views already found in the layout; the local field count tells
   * ViewDataBinding how many observed fields to track.
   */
  protected FragmentViewResearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bibliographyBody, HeaderBinding sessionHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bibliographyBody = bibliographyBody;
    this.sessionHeader = sessionHeader;
  }

  @NonNull
  public static FragmentViewResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<FragmentViewResearchBinding>inflateInternal(inflater, R.layout.fragment_view_research, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewResearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentViewResearchBinding>inflateInternal(inflater, R.layout.fragment_view_research, null, false, component);
  }

  public static FragmentViewResearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewResearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_view_research; the layout id selects which
    // binding is built.
    return (FragmentViewResearchBinding)bind(component, view, R.layout.fragment_view_research);
  }
}
