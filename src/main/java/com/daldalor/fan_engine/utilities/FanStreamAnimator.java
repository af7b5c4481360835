/*
 * RecyclerView item animator that slides added rows up from one screen height below into place
 * over one second with a decelerating curve. Adds at positions the counter has already passed
 * finish at once without animation; move, remove and change animations stay the default ones.
 */
package com.daldalor.fan_engine.utilities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class FanStreamAnimator
		extends DefaultItemAnimator
{
	/**
	 * Counter of animated adds starting at -2; each animated add raises it by one, not to the
	 * holder's position. Example: adding positions 0, 1 and 2 to a new animator moves it to -1, 0,
	 * 1, and all three animate.
	 */
	private int lastAnimatedItem = -2;

	public FanStreamAnimator()
	{
	}


	@Override
	@NonNull
	public ItemHolderInfo recordPreLayoutInformation( @NonNull RecyclerView.State state, @NonNull RecyclerView.ViewHolder viewHolder, int changeFlags, @NonNull List<Object> payloads )
	{
		return super.recordPreLayoutInformation( state, viewHolder, changeFlags, payloads );
	}


	@Override
	public boolean animateAdd( final RecyclerView.ViewHolder holder )
	{
		if ( holder.getLayoutPosition() > lastAnimatedItem )
		{
			lastAnimatedItem++;
			runAddAnimation( holder );
		}
		else
		{
			dispatchAddFinished( holder );
		}

		// False because the animation starts here rather than being queued for
		// runPendingAnimations; the finish is dispatched at animation end, or at once when
		// skipped.
		return false;
	}


	private void runAddAnimation( final RecyclerView.ViewHolder holder )
	{
		int dtScreen = UiUtils.getScreenHeight( holder.itemView.getContext() );
		holder.itemView.setTranslationY( dtScreen );
		holder.itemView.animate()
				.translationY( 0 )
				.setInterpolator( new DecelerateInterpolator( 3.f ) )
				.setDuration( 1000 )
				.setListener( new AnimatorListenerAdapter()
				{
					@Override
					public void onAnimationEnd( Animator animator )
					{
						dispatchAddFinished( holder );
					}
				} ).start();
	}


	@Override
	public boolean canReuseUpdatedViewHolder( @NonNull RecyclerView.ViewHolder viewHolder )
	{
		// True lets change animations reuse the same holder.
		return true;
	}
}
