/*
 * Checks the Cubic piece and its index splitter, and the CLeastSquareMethod fit, whose third
 * constructor argument sets how many coefficients are fitted: three for a parabola, two for a
 * line, one for a constant.
 */
package com.quaviza.CUtils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class CurveFitTest {

    @Test
    public void cubicPieceRunsFromItsStartToItsEnd() {
        // 1 + 2u + 3u^2 + 4u^3
        Cubic c = new Cubic(1, 2, 3, 4);
        assertEquals(1f, c.eval(0), 1e-6);
        // At u = 0.5 the value is 1 + 2·0.5 + 3·0.25 + 4·0.125 = 3.25; at u = 1 the coefficients
        // simply add to 10.
        assertEquals(3.25f, c.eval(0.5f), 1e-6);
        assertEquals(10f, c.eval(1), 1e-6);
    }

    @Test
    public void splitCutsSortedIndicesIntoRunsOfConsecutiveNumbers() {
        ArrayList<ArrayList<Integer>> runs = Cubic.split(new ArrayList<Integer>(Arrays.asList(0, 1, 2, 5, 6, 9)));
        assertEquals("[[0, 1, 2], [5, 6], [9]]", runs.toString());
        assertEquals(0, Cubic.split(new ArrayList<Integer>()).size());
    }

    /** Points in pixels, as the trend line hands them in: an exact parabola is found again. */
    @Test
    public void polynomialFitRecoversAnExactParabola() {
        double[] x = {100, 150, 220, 300, 400};
        double[] y = new double[x.length];
        for (int i = 0; i < x.length; i++) {
            y[i] = 0.002 * x[i] * x[i] - 1.5 * x[i] + 300;
        }
        CLeastSquareMethod fit = new CLeastSquareMethod(x, y, 3);
        for (double v : new double[]{100, 275, 400}) {
            assertEquals(0.002 * v * v - 1.5 * v + 300, fit.fit(v), 1e-6);
        }
    }

    @Test
    public void lineFitMinimisesSquaredErrorAndOneTermGivesTheMean() {
        double[] x = {0, 1, 2, 3};
        double[] y = {1, 3, 2, 5};
        CLeastSquareMethod line = new CLeastSquareMethod(x, y, 2);
        // Mean x is 1.5 and mean y 2.75, so the slope is 5.5 / 5 = 1.1, the intercept 2.75 − 1.65
        // = 1.1 and fit(3) = 1.1 + 3.3 = 4.4.
        assertEquals(1.1, line.fit(0), 1e-9);
        assertEquals(4.4, line.fit(3), 1e-9);
        CLeastSquareMethod mean = new CLeastSquareMethod(x, y, 1);
        // With one term the fit is the mean (1 + 3 + 2 + 5) / 4 at any x.
        assertEquals(2.75, mean.fit(0), 1e-9);
        assertEquals(2.75, mean.fit(10), 1e-9);
    }
}
