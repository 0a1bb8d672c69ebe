/*
 * Builds a new fade-out, fade-in animation that repeats forever: opacity runs from 1 to 0 in 650
 * ms and then back, so each blink takes 1300 ms.
 */
package com.jalvedex.anime;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

public class BlinkAnimation {
	
    public static Animation blinkView() {
    	Animation anim = new AlphaAnimation(1.0f, 0.0f);
    	anim.setDuration(650);
    	anim.setInterpolator(new LinearInterpolator());
    	anim.setRepeatCount(Animation.INFINITE);
    	anim.setRepeatMode(Animation.REVERSE);
		return anim;
    }
    
}
