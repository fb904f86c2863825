/*
 * Binding for fragment_key_concepts_detail that exposes four views located by id and one bindable
 * KeyConcept. The views are the category text, the close button, the header image and the
 * key-concepts container. They are fixed in the constructor, while the KeyConcept is stored here
 * and read by getKeyConcept. Its setter is left to the subclass, which marks it dirty and
 * schedules a rebind. The inflate and bind overloads pass the fragment_key_concepts_detail layout
 * id to the base class, and the ones without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.KeyConcept;

public abstract class FragmentKeyConceptsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView category;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final LinearLayout keyConceptsLayout;

  /**
   * Null until set; the layout's expression reads the concept's name from it and handles null.
   */
  @Bindable
  protected KeyConcept mKeyConcept;

  /**
   * The views arrive in declaration order, which differs from their slot order in the mapped
   * array; the subclass does the matching.
   */
  protected FragmentKeyConceptsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView category, AppCompatImageView closeButton,
      AppCompatImageView headerImage, LinearLayout keyConceptsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.closeButton = closeButton;
    this.headerImage = headerImage;
    this.keyConceptsLayout = keyConceptsLayout;
  }

  /**
   * Implementations must store the concept, raise its dirty flag and request a rebind so the shown
   * name follows it.
   */
  public abstract void setKeyConcept(@Nullable KeyConcept keyConcept);

  @Nullable
  public KeyConcept getKeyConcept() {
    return mKeyConcept;
  }

  @NonNull
  public static FragmentKeyConceptsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyConceptsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyConceptsDetailBinding>inflateInternal(inflater, R.layout.fragment_key_concepts_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeyConceptsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyConceptsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyConceptsDetailBinding>inflateInternal(inflater, R.layout.fragment_key_concepts_detail, null, false, component);
  }

  public static FragmentKeyConceptsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeyConceptsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_key_concepts_detail.
    return (FragmentKeyConceptsDetailBinding)bind(component, view, R.layout.fragment_key_concepts_detail);
  }
}
