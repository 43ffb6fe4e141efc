/*
 * Binds a single CustomFontTextView that has no variables or observed fields. The constructor maps
 * the view, clears its tag and schedules a rebind, and executeBindings only clears the pending
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.shared.CustomFontTextView;

public class FontTextBinding extends SimpleListEntryBinding
{
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

	public FontTextBinding( final DataBindingComponent bindingComponent, final View[] root )
	{
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 1, sIncludes, sViewsWithIds ) );
	}
	
	private FontTextBinding( DataBindingComponent bindingComponent, View[] root, Object[] bindings )
	{
		super( bindingComponent, root[0], 0,
		( CustomFontTextView ) bindings[0] );
		this.textView.setTag( null );
		setRootTag( root );
		invalidateAll();
	}

	/**
	 * Starts at -1 until the constructor's invalidateAll sets it to 1. executeBindings resets it
	 * to 0, so hasPendingBindings is true only between those two calls.
	 */
	private long dirtyFlags = -1;	
	@Override
	public void invalidateAll()
	{
		synchronized( this )
		{
			dirtyFlags = 1;
		}
		
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized( this )
		{
			return dirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable( int variableId, Object object )
	{
		// Reports every variable id as handled without storing anything.
		return true;
	}

	@Override
	protected boolean onFieldChange( int localFieldId, Object object, int fieldId )
	{
		return false;
	}

	@Override
	protected void executeBindings()
	{
		synchronized( this )
		{
			dirtyFlags = 0x0;
		}
	}
}
