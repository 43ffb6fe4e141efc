/*
 * Binds a layout of rows, buttons, image icons, five value texts and a CustomPointsTransferView to
 * a FinishViewModel. executeBindings registers eleven observable fields of the model. When one of
 * them changes, onFieldChange sets its bit in dirtyFlags and the base class schedules a rebind;
 * setViewModel and invalidateAll set bits that make every group recompute. executeBindings then
 * rereads only the groups whose mask overlaps its snapshot of the flags and pushes those values to
 * the views. Icon taps come back through onClick and are published to the model's selected-index
 * relay, while two reusable listener classes let the transfer view call into the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.view.clicks.ClickEvent;

import res.ResourceUtils;

import ch.pelsanix.trails.ui.run.finish.viewmodels.FinishViewModel;
import ch.pelsanix.trails.ui.shared.CustomPointsTransferView;
import ch.pelsanix.trails.ui.shared.CustomPointsTransferViewActions;
import ch.pelsanix.trails.ui.shared.PointsTransferButtonState;
import ch.pelsanix.trails.ui.shared.vo.FormattedValue;
import ch.pelsanix.trailsapp.R;

import com.github.mikephil.charting.charts.LineChart;

import callback.ItemClickHandler;

import adapters.BindingAdapters;

import adapters.TextBindingAdapters;

public class RunFinishBinding extends FinishedRunDataBinding implements ItemClickHandler.ClickHandler
{
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots 20–32 of the 33-slot array that mapBindings fills; slots 0–19 are not
	 * listed here.
	 */
	private static final SparseIntArray sViewsWithIds;

	static 
	{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.altitude_chart, 20 );
		sViewsWithIds.put( R.id.separator0, 21 );
		sViewsWithIds.put( R.id.duration, 22 );
		sViewsWithIds.put( R.id.separator1, 23 );
		sViewsWithIds.put( R.id.distance, 24 );
		sViewsWithIds.put( R.id.heightmeter, 25 );
		sViewsWithIds.put( R.id.separator2, 26 );
		sViewsWithIds.put( R.id.technical_km, 27 );
		sViewsWithIds.put( R.id.calories, 28 );
		sViewsWithIds.put( R.id.separator3, 29 );
		sViewsWithIds.put( R.id.old_layout, 30 );
		sViewsWithIds.put( R.id.mood_text, 31 );
		sViewsWithIds.put( R.id.mood_buttons_container, 32 );
	}

	/**
	 * Views held only by this class. The others, such as iconView and pointsTransferView, are
	 * fields of FinishedRunDataBinding filled by the super call.
	 */
	private final ScrollView scrollView;
	private final ImageView moodIcon1;
	private final ImageView moodIcon2;
	private final ImageView moodIcon3;
	private final ImageView moodIcon4;
	private final ImageView moodIcon5;
	private final TextView valueText1;
	private final TextView valueText2;
	private final TextView valueText3;
	private final TextView valueText4;
	private final TextView valueText5;
	/**
	 * Created once in the constructor and attached only when bit 0x1000 is set in executeBindings.
	 * Each one carries the position that onClick switches on.
	 */
	private final View.OnClickListener moodClickListener4;
	private final View.OnClickListener moodClickListener3;
	private final View.OnClickListener moodClickListener2;
	private final View.OnClickListener moodClickListener5;
	private final View.OnClickListener moodClickListener1;

	/**
	 * Created lazily on the first rebind that has a view model, then reused and rebound to
	 * whichever model is current.
	 */
	private RunFinishBinding.TransferConfirmListener confirmListener;
	private RunFinishBinding.TransferCancelListener cancelListener;
	/**
	 * Bits 0x1 to 0x400 stand for local field ids 0 to 10, 0x800 for the view model and 0x1000 for
	 * a full invalidation. Every group mask in executeBindings includes 0x1800, so either of the
	 * last two bits reruns all groups.
	 */
	private long dirtyFlags = -1;

	public RunFinishBinding(final DataBindingComponent bindingComponent, final View root )
	{
		// 33 is the size of the bindings array, covering indices 0–32.
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 33, sIncludes, sViewsWithIds ) );
	}
	
	private RunFinishBinding( DataBindingComponent bindingComponent, View root, Object[] bindings )
	{
		// 11 is the number of observable fields this binding can register, matching local field
		// ids 0–10 used by onFieldChange and updateRegistration.
		super( bindingComponent, root, 11,
		( LineChart ) bindings[20],
		( LinearLayout ) bindings[2],
		( LinearLayout ) bindings[28],
		( Button ) bindings[17],
		( Button ) bindings[19],
		( LinearLayout ) bindings[18],
		( LinearLayout ) bindings[15],
		( LinearLayout ) bindings[24],
		( LinearLayout ) bindings[22],
		( LinearLayout ) bindings[25],
		( CustomPointsTransferView ) bindings[8],
		( LinearLayout ) bindings[32],
		( ImageView ) bindings[9],
		( TextView ) bindings[31],
		( LinearLayout ) bindings[1],
		( LinearLayout ) bindings[30],
		( Button ) bindings[16],
		( View ) bindings[21],
		( View ) bindings[23],
		( View ) bindings[26],
		( View ) bindings[29],
		( LinearLayout ) bindings[27] );
		// Clears each bound view's tag once mapBindings has read it.
		this.firstRowLayout.setTag( null );
		this.firstButton.setTag( null );
		this.secondButton.setTag( null );
		this.thirdRowLayout.setTag( null );
		this.fourthRowLayout.setTag( null );
		this.pointsTransferView.setTag( null );
		this.scrollView = ( ScrollView ) bindings[0];
		this.scrollView.setTag( null );
		this.moodIcon1 = ( ImageView ) bindings[10];
		this.moodIcon1.setTag( null );
		this.moodIcon2 = ( ImageView ) bindings[11];
		this.moodIcon2.setTag( null );
		this.moodIcon3 = ( ImageView ) bindings[12];
		this.moodIcon3.setTag( null );
		this.moodIcon4 = ( ImageView ) bindings[13];
		this.moodIcon4.setTag( null );
		this.moodIcon5 = ( ImageView ) bindings[14];
		this.moodIcon5.setTag( null );
		this.valueText1 = ( TextView ) bindings[3];
		this.valueText1.setTag( null );
		this.valueText2 = ( TextView ) bindings[4];
		this.valueText2.setTag( null );
		this.valueText3 = ( TextView ) bindings[5];
		this.valueText3.setTag( null );
		this.valueText4 = ( TextView ) bindings[6];
		this.valueText4.setTag( null );
		this.valueText5 = ( TextView ) bindings[7];
		this.valueText5.setTag( null );
		this.iconView.setTag( null );
		this.ninthRowLayout.setTag( null );
		this.actionButton.setTag( null );
		setRootTag( root );
		// Icons are paired with positions in executeBindings: moodIcon1 gets position 2, moodIcon2
		// gets 3, moodIcon3 gets 4, moodIcon4 gets 5 and iconView gets 1.
		this.moodClickListener4 = new ItemClickHandler( this, 4 );
		this.moodClickListener3 = new ItemClickHandler( this, 3 );
		this.moodClickListener2 = new ItemClickHandler( this, 2 );
		this.moodClickListener5 = new ItemClickHandler( this, 5 );
		this.moodClickListener1 = new ItemClickHandler( this, 1 );
		// Sets the full-invalidation bit, so the first executeBindings also attaches the icon
		// listeners and tints.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll()
	{
		// Assigns rather than ORs. 4096 is bit 0x1000, which lies in every mask in executeBindings
		// and is the only bit that reruns the one-time listener and tint setup.
		synchronized( this )
		{
			// marks every binding as dirty
			dirtyFlags = 4096;
		}
		
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings()
	{
		synchronized( this )
		{
			// Also true before the first rebind, because the constructor's invalidateAll leaves
			// 0x1000 set.
			return dirtyFlags != 0;
		}
	}
	
	@Override
	public boolean setVariable( int variableId, Object value )
	{
		// Only variable id 3, the view model, is accepted. A value of any type other than
		// FinishViewModel throws ClassCastException on the cast.
		if( 3 != variableId ) return false;
		
		setViewModel( ( FinishViewModel ) value );
		return true;
	}

	@Override
	protected boolean onFieldChange( int localFieldId, Object object, int fieldId )
	{
		// localFieldId is the id passed to updateRegistration in executeBindings: 0 loading, 1
		// points count, 2 duration text, 3 transfer enabled, 4 visible, 5 pace text, 6 speed text,
		// 7 elapsed millis, 8 score text, 9 int text, 10 button state. Each case sets bit 1 <<
		// localFieldId, for example id 7 sets 0x80.
		switch( localFieldId )
		{
			case 0:
				return onChangeExpanded( ( ObservableBoolean ) object, fieldId );
			case 1:
				return onChangeMoodIndex( ( ObservableInt ) object, fieldId );
			case 2:
				return onChangeAltitudeText( ( ObservableField<CharSequence> ) object, fieldId );
			case 3:
				return onChangeLoading( ( ObservableBoolean ) object, fieldId );
			case 4:
				return onChangeOldLayout( ( ObservableBoolean ) object, fieldId );
			case 5:
				return onChangeHeightText( ( ObservableField<CharSequence> ) object, fieldId );
			case 6:
				return onChangeCaloriesText( ( ObservableField<CharSequence> ) object, fieldId );
			case 7:
				return onChangeElapsed( ( ObservableLong ) object, fieldId );
			case 8:
				return onChangeDistanceText( ( ObservableField<CharSequence> ) object, fieldId );
			case 9:
				return onChangeDurationText( ( ObservableField<CharSequence> ) object, fieldId );
			case 10:
				return onChangeTransferState( ( ObservableField<PointsTransferButtonState> ) object, fieldId );
		}
		
		return false;
	}
	
	/**
	 * Field id 0 is the whole-value change that the androidx observables send from set. Any other
	 * id returns false, which leaves the binding without a rebind.
	 */
	private boolean onChangeHeightText( ObservableField<CharSequence> object, int fieldId ) 
	{
		if( fieldId != 0 ) return false;
		
		synchronized( this ) { dirtyFlags |= 0x20L; }
		return true;
	}
	
	private boolean onChangeCaloriesText( ObservableField<CharSequence> object, int fieldId ) 
	{
		if( fieldId != 0 ) return false;
		
		synchronized( this ) { dirtyFlags |= 0x40L; }
		return true;
	}
	
	private boolean onChangeElapsed( ObservableLong object, int fieldId ) 
	{
		if( fieldId != 0 ) return false;
		
		synchronized( this ) { dirtyFlags |= 0x80L; }
		return true;
	}
	
	private boolean onChangeDistanceText( ObservableField<CharSequence> object, int fieldId ) 
	{
		if( fieldId != 0 ) return false;
		
		synchronized( this ) { dirtyFlags |= 0x100L; }
		return true;
	}
	
	private boolean onChangeDurationText( ObservableField<CharSequence> object, int fieldId ) 
	{
		if( fieldId != 0 ) return false;
		
		synchronized( this ) { dirtyFlags |= 0x200L; }
		return true;
	}
	
	private boolean onChangeAltitudeText( ObservableField<CharSequence> object, int fieldId ) 
	{
		if( fieldId != 0 ) return false;
		
		synchronized( this ) { dirtyFlags |= 0x4L; }
		return true;
	}

	/**
	 * Handles field 0, the loading flag. Bit 0x1 drives the first row's alpha and the ninth row's
	 * visibility.
	 */
	private boolean onChangeExpanded( ObservableBoolean object, int fieldId ) 
	{
		if( fieldId != 0 ) return false;
		
		synchronized( this ) { dirtyFlags |= 0x1L; }
		return true;
	}

	/**
	 * Sets 0x2, which reruns the icon-selection group so the selected icon follows the new points
	 * count.
	 */
	private boolean onChangeMoodIndex( ObservableInt object, int fieldId )
	{
		if( fieldId != 0 ) return false;
		
		synchronized( this ) { dirtyFlags |= 0x2L; }
		return true;
	}

	/**
	 * Sets 0x8 for the transfer-enabled field registered as id 3, which toggles the third and
	 * fourth rows.
	 */
	private boolean onChangeLoading( ObservableBoolean object, int fieldId )
	{
		if( fieldId != 0 ) return false;
		
		synchronized( this ) { dirtyFlags |= 0x8L; }
		return true;
	}

	/**
	 * 0x10 covers the visible flag. The 0x1890 group rereads it together with the elapsed millis.
	 */
	private boolean onChangeOldLayout( ObservableBoolean object, int fieldId )
	{
		if( fieldId != 0 ) return false;
		
		synchronized( this ) { dirtyFlags |= 0x10L; }
		return true;
	}
	
	/**
	 * 0x400 reruns only the 0x1c00 group, which pushes the button state to the transfer view.
	 */
	private boolean onChangeTransferState( ObservableField<PointsTransferButtonState> observable, int fieldId )
	{
		if( fieldId != 0 ) return false;
		
		synchronized( this ) { dirtyFlags |= 0x400L; }
		return true;
	}

	@Override
	public void setViewModel( FinishViewModel viewModel )
	{
		// viewModel is an inherited field that onClick and executeBindings read.
		this.viewModel = viewModel;
		
		// 0x800 lies in every group mask, so a new model makes every observed field re-register
		// against that model and every view value recompute.
		synchronized( this ) { dirtyFlags |= 0x800L; }
		
		// 3 is the same id that setVariable accepts, so observers of this binding's view-model
		// property are told of the change.
		notifyPropertyChanged( 3 );
		super.requestRebind();
	}

	@Override
	public final void onClick( int position, View view )
	{
		// position is the value each ItemClickHandler was built with. Positions 1–5 each publish
		// that same number to the model's selected-index relay, and nothing is sent when the model
		// or the relay is null.
		switch( position )
		{
			case 1: 
				FinishViewModel model = viewModel;
				if( model != null )
				{
					com.jakewharton.rxrelay.PublishRelay<Integer> relay = model.getSelectedIndex();
					if( relay != null )
					{
						relay.call( 1 );
					}
				}
				return;
				
			case 2: 
				model = viewModel;
				if( model != null )
				{
					com.jakewharton.rxrelay.PublishRelay<Integer> relay = model.getSelectedIndex();
					if( relay != null )
					{
						relay.call( 2 );
					}
				}
				return;
				
			case 3: 
				model = viewModel;
				if( model != null )
				{
					com.jakewharton.rxrelay.PublishRelay<Integer> relay = model.getSelectedIndex();
					if( relay != null )
					{
						relay.call( 3 );
					}
				}
				return;
				
			case 4: 
				model = viewModel;
				if( model != null )
				{
					com.jakewharton.rxrelay.PublishRelay<Integer> relay = model.getSelectedIndex();
					if( relay != null )
					{
						relay.call( 4 );
					}
				}
				return;
				
			case 5: 
				model = viewModel;
				if( model != null )
				{
					com.jakewharton.rxrelay.PublishRelay<Integer> relay = model.getSelectedIndex();
					if( relay != null )
					{
						relay.call( 5 );
					}
				}
				
			default:
				return;
		}
	}
	
	@Override
	protected void executeBindings()
	{
		long localDirtyFlags;
		
		synchronized( this )
		{
			// Copies and clears the flags under the lock, so bits that onFieldChange sets while
			// the views are being updated survive for the next rebind. All values below default to
			// null, false or zero when there is no view model.
			localDirtyFlags = dirtyFlags;
			dirtyFlags = 0x0;
		}
		
		FinishViewModel viewModel = this.viewModel;
		CharSequence exerciseText1 = null;
		CharSequence exerciseText2 = null;
		CharSequence exerciseText3 = null;
		CharSequence exerciseText4 = null;
		CharSequence exerciseText5 = null;
		
		boolean moodVisible1 = false;
		boolean moodVisible2 = false;
		boolean moodVisible3 = false;
		boolean moodVisible4 = false;
		boolean moodVisible5 = false;
		
		boolean bindingLoading = false;
		float alphaBinding = 0f;
		int visibilityBinding = 0;
		
		com.jakewharton.rxrelay.PublishRelay<ClickEvent> shareButtonEvent = null;
		com.jakewharton.rxrelay.PublishRelay<ClickEvent> detailsButtonEvent = null;
		com.jakewharton.rxrelay.PublishRelay<ClickEvent> confirmTransferEvent = null;
		
		boolean enableTransfer = false;
		int visibilityBinding2 = 0;
		int visibilityBinding3 = 0;
		
		PointsTransferButtonState transferButtonState = null;
		long elapsed = 0L;
		boolean pointsTransferViewVisibility = false;
		
		TransferCancelListener actionPointsTransferCancel = null;
		TransferConfirmListener actionPointsTransferConfirm = null;

		// 0x1fff covers bits 0x1 to 0x1000. Every apply mask below falls inside it, so when none
		// of these bits is set, nothing is read or applied.
		if( ( localDirtyFlags & 0x1fffL ) != 0L )
		{
			ObservableBoolean accountModelEnabled;
			
			if( ( localDirtyFlags & 0x1801L ) != 0L )
			{
				accountModelEnabled = null;
				bindingLoading = false;
				
				if( viewModel != null )
				{
					accountModelEnabled = viewModel.getLoading();
				}
				
				// Attaches this binding to the observable under id 0 so its changes reach
				// onFieldChange. When the model is null it passes null, which drops any earlier
				// registration for that id.
				updateRegistration( 0, accountModelEnabled );
				
				if( accountModelEnabled != null )
				{
					bindingLoading = accountModelEnabled.get();
				}
				
				if( ( localDirtyFlags & 0x1801L ) != 0L )
				{
					if( bindingLoading )
					{
						localDirtyFlags |= 0x10000L;
						localDirtyFlags |= 0x40000L;
					}
					else
					{
						localDirtyFlags |= 0x8000L;
						localDirtyFlags |= 0x20000L;
					}
				}
				
				// Loading true gives VISIBLE and alpha 0.4, which dims the first row and shows the
				// ninth row; false gives GONE and alpha 1.
				visibilityBinding = bindingLoading ? View.VISIBLE : View.GONE;
				alphaBinding = bindingLoading ? 0.4f : 1f;
			}
			
			if( ( localDirtyFlags & 0x1802L ) != 0L )
			{
				ObservableInt moodIndex = null;
				int moodIndexValue = 0;

				if( viewModel != null )
				{
					moodIndex = viewModel.getPointsCount();
				}
				
				updateRegistration( 1, moodIndex );
				
				if( moodIndex != null )
				{
					moodIndexValue = moodIndex.get();
				}
				
				// At most one flag is true, and a count of 0 or above 5 selects no icon. For
				// example, a count of 3 makes moodVisible3 true, which selects moodIcon2 below.
				moodVisible5 = moodIndexValue == 5;
				moodVisible1 = moodIndexValue == 1;
				moodVisible2 = moodIndexValue == 2;
				moodVisible3 = moodIndexValue == 3;
				moodVisible4 = moodIndexValue == 4;
			}
			
			if( ( localDirtyFlags & 0x1808L ) != 0L )
			{
				accountModelEnabled = null;
				
				if( viewModel != null )
				{
					accountModelEnabled = viewModel.getTransferEnabled();
				}
				
				updateRegistration( 3, accountModelEnabled );
				
				if( accountModelEnabled != null )
				{
					enableTransfer = accountModelEnabled.get();
				}
				
				if( ( localDirtyFlags & 0x1808L ) != 0L )
				{
					if( enableTransfer )
					{
						localDirtyFlags |= 0x4000L;
						localDirtyFlags |= 0x100000L;
					}
					else
					{
						localDirtyFlags |= 0x2000L;
						localDirtyFlags |= 0x80000L;
					}
				}
				
				// The two visibilities are always opposite, so exactly one of the third and fourth
				// rows is shown; enabled true shows the third.
				visibilityBinding2 = enableTransfer ? View.VISIBLE : View.GONE;
				visibilityBinding3 = enableTransfer ? View.GONE : View.VISIBLE;
			}
			
			// Runs only on a new view model or a full invalidation, since these relays and
			// listeners come from the model itself rather than from observed fields.
			if( ( localDirtyFlags & 0x1800L ) != 0L )
			{
				if( viewModel != null )
				{
					shareButtonEvent = viewModel.getShare();
					detailsButtonEvent = viewModel.getDetails();
					confirmTransferEvent = viewModel.getConfirm();
					
					// bind is reached only with a non-null model, so the action variables stay
					// null only when there is no model.
					if( confirmListener == null )
					{
						confirmListener = new TransferConfirmListener();
					}
					actionPointsTransferConfirm = confirmListener.bind( viewModel );
					
					if( cancelListener == null )
					{
						cancelListener = new TransferCancelListener();
					}
					actionPointsTransferCancel = cancelListener.bind( viewModel );
				}
			}
			
			// Visible and elapsed millis are read together whenever either one changes, because
			// applyPointsUpdate takes both in one call.
			if( ( localDirtyFlags & 0x1890L ) != 0L )
			{
				accountModelEnabled = null;
				ObservableLong elapsedField = null;
				pointsTransferViewVisibility = false;
				elapsed = 0L;
				
				if( viewModel != null )
				{
					accountModelEnabled = viewModel.getVisible();
					elapsedField = viewModel.getElapsedMillis();
				}
				
				updateRegistration( 4, accountModelEnabled );
				updateRegistration( 7, elapsedField );
				
				if( accountModelEnabled != null )
				{
					pointsTransferViewVisibility = accountModelEnabled.get();
				}
				if( elapsedField != null )
				{
					elapsed = elapsedField.get();
				}
			}
			
			// Only the formatter's text field is observed. Which FormattedValue the model returns
			// is reread only when this group runs, for example after setViewModel.
			if( ( localDirtyFlags & 0x1804L ) != 0L )
			{
				FormattedValue formatted = null;
				ObservableField<CharSequence> formatterField = null;

				if( viewModel != null )
				{
					formatted = viewModel.getDurationFormatter();
				}
				
				if( formatted != null )
				{
					formatterField = formatted.getText();
				}
				
				updateRegistration( 2, formatterField );
				
				if( formatterField != null )
				{
					exerciseText1 = formatterField.get();
				}
			}
			
			// The pace text ends up in valueText4 below, not valueText2.
			if( ( localDirtyFlags & 0x1820L ) != 0L )
			{
				FormattedValue formatted = null;
				ObservableField<CharSequence> formatterField = null;

				if( viewModel != null )
				{
					formatted = viewModel.getPaceFormatter();
				}
				
				if( formatted != null )
				{
					formatterField = formatted.getText();
				}
				
				updateRegistration( 5, formatterField );
				
				if( formatterField != null )
				{
					exerciseText2 = formatterField.get();
				}
			}
			
			if( ( localDirtyFlags & 0x1840L ) != 0L )
			{
				FormattedValue formatted = null;
				ObservableField<CharSequence> formatterField = null;

				if( viewModel != null )
				{
					formatted = viewModel.getSpeedFormatter();
				}
				
				if( formatted != null )
				{
					formatterField = formatted.getText();
				}
				
				updateRegistration( 6, formatterField );
				
				if( formatterField != null )
				{
					exerciseText3 = formatterField.get();
				}
			}
			
			// The score text ends up in valueText2 below.
			if( ( localDirtyFlags & 0x1900L ) != 0L )
			{
				FormattedValue formatted = null;
				ObservableField<CharSequence> formatterField = null;

				if( viewModel != null )
				{
					formatted = viewModel.getScoreFormatter();
				}
				
				if( formatted != null )
				{
					formatterField = formatted.getText();
				}
				
				updateRegistration( 8, formatterField );
				
				if( formatterField != null )
				{
					exerciseText4 = formatterField.get();
				}
			}
			
			// 0x1c00 is field 10's bit 0x400 plus the two whole-refresh bits.
			if( ( localDirtyFlags & 0x1c00L ) != 0L )
			{
				ObservableField<PointsTransferButtonState> observable = null;
				transferButtonState = null;

				if( viewModel != null )
				{
					observable = viewModel.getButtonState();
				}
				
				updateRegistration( 10, observable );
				
				if( observable != null )
				{
					transferButtonState = observable.get();
				}
			}
			
			if( ( localDirtyFlags & 0x1a00L ) != 0L )
			{
				FormattedValue formatted = null;
				ObservableField<CharSequence> formatterField = null;

				if( viewModel != null )
				{
					formatted = viewModel.getIntFormatter();
				}
				
				if( formatted != null )
				{
					formatterField = formatted.getText();
				}
				
				updateRegistration( 9, formatterField );
				
				if( formatterField != null )
				{
					exerciseText5 = formatterField.get();
				}
			}
		}
		
		if( ( localDirtyFlags & 0x1801L ) != 0 )
		{
			// View.setAlpha exists only from API level 11, so below it the alpha is skipped while
			// the visibility is still applied.
			if( ViewDataBinding.getBuildSdkInt() >= 11 )
			{
				this.firstRowLayout.setAlpha( alphaBinding );
			}
			this.ninthRowLayout.setVisibility( visibilityBinding );
		}
		if( ( localDirtyFlags & 0x1800L ) != 0 )
		{
			// Both buttons publish to the same details relay. moodIcon5 is wired to the confirm
			// relay and actionButton to the share relay; the confirm listener goes to
			// applyCanNotSend and the cancel listener to applyCanSend.
			BindingAdapters.bindClicks( this.firstButton, detailsButtonEvent );
			BindingAdapters.bindClicks( this.secondButton, detailsButtonEvent );
			CustomPointsTransferViewActions.applyCanNotSend( this.pointsTransferView, actionPointsTransferConfirm );
			CustomPointsTransferViewActions.applyCanSend( this.pointsTransferView, actionPointsTransferCancel );
			BindingAdapters.bindClicks( this.moodIcon5, confirmTransferEvent );
			BindingAdapters.bindClicks( this.actionButton, shareButtonEvent );
		}
		if( ( localDirtyFlags & 0x1808L ) != 0 )
		{
			this.thirdRowLayout.setVisibility( visibilityBinding2 );
			this.fourthRowLayout.setVisibility( visibilityBinding3 );
		}
		if( ( localDirtyFlags & 0x1c00L ) != 0 )
		{
			CustomPointsTransferViewActions.applyViewState( this.pointsTransferView, transferButtonState );
		}
		if( ( localDirtyFlags & 0x1890L ) != 0 )
		{
			CustomPointsTransferViewActions.applyPointsUpdate( this.pointsTransferView, elapsed, pointsTransferViewVisibility );
		}
		
		// one-time setup of the mood buttons' click listeners and tints
		if( ( localDirtyFlags & 0x1000L ) != 0 )
		{
			// Each icon's listener position matches the count that selects it below. For example,
			// moodIcon1 sends 2 and is selected when the points count is 2.
			this.moodIcon1.setOnClickListener( this.moodClickListener2 );
			BindingAdapters.setTint( this.moodIcon1, ResourceUtils.getColorStateList( this.moodIcon1.getContext(), R.color.mood_button_icon_tint_color_selector ) );

			this.moodIcon2.setOnClickListener( this.moodClickListener3 );
			BindingAdapters.setTint( this.moodIcon2, ResourceUtils.getColorStateList( this.moodIcon2.getContext(), R.color.mood_button_icon_tint_color_selector ) );
			
			this.moodIcon3.setOnClickListener( this.moodClickListener4 );
			BindingAdapters.setTint( this.moodIcon3, ResourceUtils.getColorStateList( this.moodIcon3.getContext(), R.color.mood_button_icon_tint_color_selector ) );
			
			this.moodIcon4.setOnClickListener( this.moodClickListener5 );
			BindingAdapters.setTint( this.moodIcon4, ResourceUtils.getColorStateList( this.moodIcon4.getContext(), R.color.mood_button_icon_tint_color_selector ) );
			
			this.iconView.setOnClickListener( this.moodClickListener1 );
			BindingAdapters.setTint( this.iconView, ResourceUtils.getColorStateList( this.iconView.getContext(), R.color.mood_button_icon_tint_color_selector ) );
		}
		if( ( localDirtyFlags & 0x1802L ) != 0L )
		{
			// moodIcon5 takes no part in selection; it only forwards clicks to the confirm relay.
			this.moodIcon1.setSelected( moodVisible2 );
			this.moodIcon2.setSelected( moodVisible3 );
			this.moodIcon3.setSelected( moodVisible4 );
			this.moodIcon4.setSelected( moodVisible5 );
			this.iconView.setSelected( moodVisible1 );
		}
		if( ( localDirtyFlags & 0x1804L ) != 0L )
		{
			TextBindingAdapters.setText( this.valueText1, exerciseText1 );
		}
		if( ( localDirtyFlags & 0x1900L ) != 0L )
		{
			TextBindingAdapters.setText( this.valueText2, exerciseText4 );
		}
		if( ( localDirtyFlags & 0x1840L ) != 0L )
		{
			TextBindingAdapters.setText( this.valueText3, exerciseText3 );
		}
		if( ( localDirtyFlags & 0x1820L ) != 0L )
		{
			TextBindingAdapters.setText( this.valueText4, exerciseText2 );
		}
		if( ( localDirtyFlags & 0x1a00L ) != 0L )
		{
			TextBindingAdapters.setText( this.valueText5, exerciseText5 );
		}
	}
	
	/**
	 * Callback handed to the transfer view. run asks the bound model to cancel.
	 */
	public static class TransferCancelListener implements CustomPointsTransferView.ActionCallback 
	{
		private FinishViewModel viewModel;

		@Override
		public void run()
		{
			viewModel.requestCancel();
		}

		/**
		 * Returns null for a null model, so the view receives no callback. The same instance is
		 * reused across rebinds, so a view that already holds it sees the new model.
		 */
		public RunFinishBinding.TransferCancelListener bind( FinishViewModel viewModel )
		{
			this.viewModel = viewModel;
			
			return viewModel == null ? null : this;
		}
	}
	
	/**
	 * Counterpart whose run asks the bound model to transfer. bind follows the same null rule as
	 * the cancel listener.
	 */
	public static class TransferConfirmListener implements CustomPointsTransferView.ActionCallback
	{
		private FinishViewModel viewModel;

		@Override
		public void run()
		{
			viewModel.requestTransfer();
		}

		public RunFinishBinding.TransferConfirmListener bind( FinishViewModel viewModel )
		{
			this.viewModel = viewModel;
			
			return viewModel == null ? null : this;
		}
	}
}
