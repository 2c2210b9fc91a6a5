/*
 * Interpolator returning 1 − e^(−t/amplitude)·cos(frequency·t), so t=0 maps to 0 and the output
 * swings around 1, the swings dying out faster for a smaller amplitude.
 */
package ir.zaldador.detal.util;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;

    public ElasticInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
