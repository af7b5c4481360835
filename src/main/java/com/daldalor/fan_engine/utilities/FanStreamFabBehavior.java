/*
 * CoordinatorLayout behavior for a floating action button over a RecyclerView: it accepts every
 * nested scroll, hides the button when the list scrolls its content forward (positive consumed dy)
 * and shows it again when scrolled back.
 */
package com.daldalor.fan_engine.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("WeakerAccess")
public class FanStreamFabBehavior
		extends FloatingActionButton.Behavior
{
	private final static Logger log = LoggerFactory.getLogger( FanStreamFabBehavior.class );

	/**
	 * This two-argument constructor lets the behavior be set from a layout attribute; the
	 * arguments are not used.
	 */
	public FanStreamFabBehavior( Context context, AttributeSet attrs )
	{
	}

	@Override
	public boolean layoutDependsOn( CoordinatorLayout parent, FloatingActionButton child, View dependency )
	{
		return dependency instanceof RecyclerView;
	}

	@Override
	public boolean onStartNestedScroll( @NonNull final CoordinatorLayout coordinatorLayout, @NonNull final FloatingActionButton child, @NonNull final View directTargetChild, @NonNull final View target, final int nestedScrollAxes, int type )
	{
		// Accepting every nested scroll means onNestedScroll is called for all of them; only the
		// consumed vertical distance is acted on.
		return true;
	}

	@Override
	public void onNestedScroll( @NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed, int type )
	{
		// Visibility: Show the FAB if:
		//  1. The fan is scrolling the main part of the screen upwards (which will move the menus into view)
		super.onNestedScroll( coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type );

		// HIDE menus only if they're showing
		if ( dyConsumed > 0 && child.getVisibility() == View.VISIBLE )
		{
			// Hiding only while visible and showing only while not visible keeps repeated scroll
			// events from restarting the animation.
			child.hide( new FloatingActionButton.OnVisibilityChangedListener()
			{
				@Override
				public void onHidden( FloatingActionButton fab )
				{
					super.onShown( fab );
					log.debug( "onHidden: HIDE: {}", dyConsumed );
					// INVISIBLE replaces the GONE that hide leaves, because CoordinatorLayout
					// skips GONE children when dispatching nested scrolls, which would stop the
					// show branch from ever running.
					fab.setVisibility( View.INVISIBLE );
				}
			} );
		}
		else if ( dyConsumed < 0 && child.getVisibility() != View.VISIBLE )
		{
			log.debug( "onNestedScroll: SHOW: {}", dyConsumed );
			child.show();
		}
	}
}
