/*
 * Fills a feature row, an image and two text views under a root LinearLayout, from a
 * PremiumFeature's icon, title and description. setPremiumFeature, reached directly or through
 * setVariable, stores the feature, raises bit 0x1L and requests a rebind. executeBindings takes
 * the flags under the instance lock, reads the three values from the feature if there is one, and
 * pushes them to the views. Bit 0x2L is the full invalidation set by the constructor.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class PremiumFeatureItemBindingImpl extends PremiumFeatureItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PremiumFeatureItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and its three bound children at 1 to 3, matching the fields
        // assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PremiumFeatureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag only served mapBindings and is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; the feature bit 0x1L is raised only by setPremiumFeature.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.premiumFeature == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and blanks
            // the row.
            setPremiumFeature((com.cyletix.lasting.legacy.ui.premium.PremiumPagerVew.PremiumFeature) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPremiumFeature(@Nullable com.cyletix.lasting.legacy.ui.premium.PremiumPagerVew.PremiumFeature PremiumFeature) {
        this.mPremiumFeature = PremiumFeature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.premiumFeature);
        // The rebind runs later, so several setter calls made before it are merged into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyletix.lasting.legacy.ui.premium.PremiumPagerVew.PremiumFeature premiumFeature = mPremiumFeature;
        // Defaults used when the feature is null: icon 0, no title and no description.
        int premiumFeatureIcon = 0;
        java.lang.String premiumFeatureTitle = null;
        java.lang.String premiumFeatureDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null feature the defaults stay, so a row whose feature is removed is
                // rebound with 0 and null rather than keeping its old values.
                if (premiumFeature != null) {
                    premiumFeatureIcon = premiumFeature.getIcon();
                    premiumFeatureTitle = premiumFeature.getTitle();
                    premiumFeatureDescription = premiumFeature.getDescription();
                }
        }
        // Same mask as above: either the feature changed (0x1L) or everything was invalidated
        // (0x2L). For example, setPremiumFeature after the first pass leaves 0x1L, and 0x1L & 0x3L
        // is non-zero, so all three views refresh together.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon goes through setImageResource in PremiumPagerVewKt as a raw resource id,
            // including 0 when there is no feature.
            com.cyletix.lasting.legacy.ui.premium.PremiumPagerVewKt.setImageResource(this.mboundView1, premiumFeatureIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, premiumFeatureTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, premiumFeatureDescription);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): premiumFeature
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
