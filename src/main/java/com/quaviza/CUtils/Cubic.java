package com.quaviza.CUtils;

import java.util.ArrayList;

/**
 * One piece of a cubic spline, a + b*u + c*u^2 + d*u^3 for u from 0 to 1.
 */
public class Cubic {

    private final float a, b, c, d;

    public Cubic(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public float eval(float u) {
        // u = 0 gives a, and u = 1 gives a + b + c + d.
        return ((d * u + c) * u + b) * u + a;
    }

    /**
     * Cuts sorted indices into runs of consecutive numbers, e.g. 0,1,2,5,6,9 gives [0,1,2],
     * [5,6], [9]; a line is drawn through each run and broken between runs.
     */
    public static ArrayList<ArrayList<Integer>> split(ArrayList<Integer> indices) {
        // Empty input gives no runs. Unsorted input simply starts a new run at each break.
        ArrayList<ArrayList<Integer>> runs = new ArrayList<ArrayList<Integer>>();
        ArrayList<Integer> run = null;
        for (Integer index : indices) {
            // The right side is an int, so index is unboxed and compared by value, not by
            // reference. A null index throws.
            if (run == null || index != run.get(run.size() - 1) + 1) {
                run = new ArrayList<Integer>();
                runs.add(run);
            }
            run.add(index);
        }
        return runs;
    }
}
