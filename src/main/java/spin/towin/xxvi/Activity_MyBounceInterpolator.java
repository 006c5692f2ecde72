/*
 * Maps animation time to 1 − e^(−t/amplitude)·cos(frequency·t). The curve starts at 0, overshoots
 * and oscillates, then settles at 1, giving a bounce.
 */
package spin.towin.xxvi;

import android.view.animation.Interpolator;

public class Activity_MyBounceInterpolator implements Interpolator {

    private double mAmplitude = 1;
    private double mFrequency = 10;

    public Activity_MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
