package com.quaviza.CUtils;

/**
 * Least-squares polynomial fit of y over x with m coefficients (degree m - 1). x is centred and
 * scaled before fitting, so pixel-sized x values stay well conditioned at higher degrees.
 */
public class CLeastSquareMethod {

    private final double[] mCoefficients;
    private double mCenter;
    private double mScale = 1;

    public CLeastSquareMethod(double[] x, double[] y, int m) {
        int n = x.length;
        // With no points the centre stays 0 and the scale 1, every sum is 0, and every coefficient
        // comes out 0.
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (double v : x) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        if (n > 0) {
            mCenter = (min + max) / 2;
            // When all x are equal the scale stays 1 and every t is 0, so only the constant term
            // is fitted: the mean of y.
            if (max > min) {
                // For example, x from 100 to 500 gives centre 300 and scale 200, so t runs from -1
                // to 1.
                mScale = (max - min) / 2;
            }
        }
        // Normal equations: sum over the points of t^(i+j) times a_j equals sum of y * t^i.
        double[][] a = new double[m][m + 1];
        for (int k = 0; k < n; k++) {
            double t = (x[k] - mCenter) / mScale;
            // a[i][j] needs powers up to 2m - 2, and the array has one to spare.
            double[] powers = new double[2 * m];
            powers[0] = 1;
            for (int p = 1; p < 2 * m; p++) {
                powers[p] = powers[p - 1] * t;
            }
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < m; j++) {
                    a[i][j] += powers[i + j];
                }
                a[i][m] += powers[i] * y[k];
            }
        }
        mCoefficients = solve(a, m);
    }

    /**
     * Gaussian elimination with partial pivoting; a coefficient the points leave undetermined is
     * 0.
     */
    private static double[] solve(double[][] a, int m) {
        for (int col = 0; col < m; col++) {
            int pivot = col;
            for (int r = col + 1; r < m; r++) {
                if (Math.abs(a[r][col]) > Math.abs(a[pivot][col])) {
                    pivot = r;
                }
            }
            double[] tmp = a[col];
            a[col] = a[pivot];
            a[pivot] = tmp;
            // A column with a near-zero pivot is left alone, and back substitution leaves its
            // coefficient 0.
            if (Math.abs(a[col][col]) < 1e-12) {
                continue;
            }
            for (int r = col + 1; r < m; r++) {
                double f = a[r][col] / a[col][col];
                for (int c = col; c <= m; c++) {
                    a[r][c] -= f * a[col][c];
                }
            }
        }
        double[] coef = new double[m];
        for (int r = m - 1; r >= 0; r--) {
            if (Math.abs(a[r][r]) < 1e-12) {
                continue;
            }
            double s = a[r][m];
            for (int c = r + 1; c < m; c++) {
                s -= a[r][c] * coef[c];
            }
            coef[r] = s / a[r][r];
        }
        return coef;
    }

    public double fit(double x) {
        double t = (x - mCenter) / mScale;
        double y = 0;
        // This is Horner's rule from the highest coefficient, with x centred and scaled as in the
        // fit. Outside the fitted x range, |t| exceeds 1.
        for (int i = mCoefficients.length - 1; i >= 0; i--) {
            y = y * t + mCoefficients[i];
        }
        return y;
    }
}
