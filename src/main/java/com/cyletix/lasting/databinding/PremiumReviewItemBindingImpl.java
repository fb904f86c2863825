/*
 * Pushes a PremiumReview's star count and description into an image view and a text view, and
 * defers that work until executeBindings runs. setPremiumReview stores the review, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2 to force a full pass.
 * executeBindings takes and clears the bits under the object lock, reads the review once and
 * writes both views when either bit is set. The constructor receives the three views from
 * mapBindings and clears each one's tag.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PremiumReviewItemBindingImpl extends PremiumReviewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PremiumReviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the number of bound views: slots 0 to 2 hold the root LinearLayout, the image
        // and the text view. There are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PremiumReviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the review values, or stars 0 and null
        // text if no review was set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending 0x1 bit. Nothing is lost,
                // because 0x2 alone still passes the 0x3 mask in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 32. Any other id returns false, telling the caller the variable does not
        // belong to this layout.
        if (32 == variableId) {
            setPremiumReview((com.cyletix.lasting.legacy.ui.premium.PremiumPagerVew.PremiumReview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPremiumReview(@Nullable com.cyletix.lasting.legacy.ui.premium.PremiumPagerVew.PremiumReview PremiumReview) {
        this.mPremiumReview = PremiumReview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the same id 32 that setVariable matches, then schedules a rebind
        // instead of updating the views at once.
        notifyPropertyChanged(32);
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
            // Because the bits are cleared inside the lock, a setter that runs after this point
            // sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String premiumReviewDescription = null;
        com.cyletix.lasting.legacy.ui.premium.PremiumPagerVew.PremiumReview premiumReview = mPremiumReview;
        // These defaults apply when the review is null: the image gets stars 0 and the text gets
        // null.
        int premiumReviewStars = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (premiumReview != null) {
                    // read premiumReview.description
                    premiumReviewDescription = premiumReview.getDescription();
                    // read premiumReview.stars
                    premiumReviewStars = premiumReview.getStars();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a review with stars 4 and description "Great" passed to setPremiumReview
            // gives dirtyFlags 0x1. Since 0x1 & 0x3 is non-zero, stars 4 goes to setImageResource
            // and "Great" goes to the text view.
            com.cyletix.lasting.legacy.ui.premium.PremiumPagerVewKt.setImageResource(this.mboundView1, premiumReviewStars);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, premiumReviewDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): premiumReview
        flag 1 (0x2L): null
    flag mapping end*/
}
