/*
 * Concrete binding for the date selection layout. The constructor gathers five views into a slot
 * array, casts them into the base class fields and takes on the included header as a child
 * binding. The layout declares no variables of its own, so its dirty flags only track full
 * invalidation and changes reported by the header. executeBindings clears them and hands all the
 * work to the header binding.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWorkshopDateSelectionBindingImpl extends FragmentWorkshopDateSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes the header layout, and its binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {1},
            new int[] { com.cyletix.lasting.R.layout.header});
        // The three views with ids fill slots 2 to 4, and the root RelativeLayout in slot 0
        // becomes mainContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyletix.lasting.R.id.container, 2);
        sViewsWithIds.put(com.cyletix.lasting.R.id.scrollview, 3);
        sViewsWithIds.put(com.cyletix.lasting.R.id.content_container, 4);
    }

    /**
     * Every bit is set at construction, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;



	public FragmentWorkshopDateSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private FragmentWorkshopDateSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			, (android.widget.LinearLayout) bindings[4]
			, (com.cyletix.lasting.databinding.HeaderBinding) bindings[1]
			, (android.widget.RelativeLayout) bindings[0]
			, (android.widget.ScrollView) bindings[3]
			);
		// Registering the header as a child lets binding passes and invalidation reach it.
		setContainedBinding(this.headerLayout);
		this.mainContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 marks a full invalidation, and the header is invalidated too, so both rebind
				// together.
				mDirtyFlags = 0x2L;
		}
		headerLayout.invalidateAll();
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (headerLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
            return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		headerLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeHeaderLayout((com.cyletix.lasting.databinding.HeaderBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeHeaderLayout(com.cyletix.lasting.databinding.HeaderBinding HeaderLayout, int fieldId) {
		// Only field id 0 sets bit 0x1; any other id returns false.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Cleared without being read, since this binding pushes no values of its own.
			mDirtyFlags = 0;
		}
		// Applies the header's pending bindings on every pass.
		executeBindingsOn(headerLayout);
	}
	/* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
