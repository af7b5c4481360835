/*
 * Scales a view with a property animator, either as an endless pulse that reverses or as a
 * one-shot grow-and-move. Both animate methods share one cached ObjectAnimator: whichever runs
 * first builds it, later calls to either method restart that same animator, and clearAnimation
 * cancels and discards it so the next call builds a new one.
 */
package com.daldalor.fan_engine.utilities;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import androidx.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScaleUpAnimator {
    private static final Logger log = LoggerFactory.getLogger(ScaleUpAnimator.class);

    /**
     * These are target values: each animation runs from the view's current scale and y to them.
     * Defaults are 8x scale and y 500 over 1500 ms.
     */
    private View view;
    private float scaleX = 8f;
    private float scaleY = 8f;
    private float y = 500f;
    private int duration = 1500;

    @Nullable
    private ObjectAnimator scaleDownAnimator;

    public ScaleUpAnimator(View slowPulseDot) {
        view = slowPulseDot;
    }

    public ScaleUpAnimator(View slowPulseDot, float scaleX, float scaleY,
                           float y, int duration) {
        this.view = slowPulseDot;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.y = y;
        this.duration = duration;
    }

    /**
     * Leaves y at its default; only animateTeamLogo uses y.
     */
    public ScaleUpAnimator(View slowPulseDot, float scaleX, float scaleY, int duration) {
        this.view = slowPulseDot;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.duration = duration;
    }

    /**
     * Pulses from the current scale to scaleX/scaleY and back, forever, because REVERSE mode is
     * combined with INFINITE repeats.
     */
    public void animateBeacon() {
        if (view == null || view.getContext() == null)
            return;

        if (Utils.isPowerSaveMode(view.getContext())) {
            // user has requested power conservation
            return;
        }

        if (scaleDownAnimator == null) {
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", scaleX);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", scaleY);
            scaleDownAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    view, pvhX, pvhY);
            scaleDownAnimator.setDuration(duration);
            scaleDownAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleDownAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        }

        scaleDownAnimator.start();
    }


    /**
     * Runs once, scaling the view and moving its y to the targets, and leaves it there; unlike
     * animateBeacon, it does not check power save mode.
     */
    public void animateTeamLogo() {
        if (view == null || view.getContext() == null)
            return;

        if (scaleDownAnimator == null) {
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", scaleX);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", scaleY);
            PropertyValuesHolder pvhP = PropertyValuesHolder.ofFloat("y", y);
            scaleDownAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    view, pvhX, pvhY,pvhP);
            scaleDownAnimator.setDuration(duration);
        }

        scaleDownAnimator.start();
    }

    /**
     * Also clears any view tween animation; does nothing if no animator has been built.
     */
    public void clearAnimation() {
        if (scaleDownAnimator != null) {
            scaleDownAnimator.cancel();
            scaleDownAnimator = null;

            view.setAnimation(null);
            view.clearAnimation();
        }
    }
}
