/*
 * Holds one colour in one of three forms and converts between them only when needed: RGB with
 * 0–255 channels, CRGB with channels gamma-decoded onto a linear 0–100000 scale, and HSL with hue
 * in degrees and saturation and lightness as percents. Each apply method first switches to the
 * form its maths needs, so the order of calls changes the result. getColor finally converts to RGB
 * and packs the channels, truncated to ints, together with alpha.
 */
package com.quaviza.drawinghelper;

import android.graphics.Color;

public class UColor {
    private static final int COLOR_RGB = 0;
    private static final int COLOR_CRGB = 1;
    private static final int COLOR_HSL = 2;
    private int mode;
    /**
     * Channels go to CRGB as (c/255)^DEC_GAMMA and come back with the inverse power INC_GAMMA.
     */
    private static double DEC_GAMMA = 2.3f;
    private static double INC_GAMMA = 1 / DEC_GAMMA;
    private double alpha = -1;
    private double red = -1;
    private double green = -1;
    private double blue = -1;
    private double[] hsl = new double[]{0, 0, 0};

    public UColor(int color) {
        mode = COLOR_RGB;
        alpha = Color.alpha(color);
        red = Color.red(color);
        green = Color.green(color);
        blue = Color.blue(color);
    }

    /**
     * The inputs are scaled down on entry, so h=3600000 gives a hue of 60. However, toRGB reads
     * saturation and lightness as percents, and s=100000 becomes 100 here, which toRGB then
     * divides by 100 to get 1.
     */
    public UColor(int h, int s, int l) {
        mode = COLOR_HSL;
        hsl[0] = (double) h / 60000f;
        hsl[1] = (double) s / 1000f;
        hsl[2] = (double) l / 1000f;
    }

    void toHSL() {
        if (COLOR_RGB == mode) {
            mode = COLOR_HSL;
            double rp = red / 255;
            double gp = green / 255;
            double bp = blue / 255;
            double min = Math.min(rp, Math.min(gp, bp));
            double max = Math.max(rp, Math.max(gp, bp));

            double h;
            // For pure red 255,0,0, max equals rp and h = (0 + 360) % 360 = 0. The +360 and modulo
            // keep the red branch inside 0..360 when blue exceeds green.
            if (max == min) {
                h = 0.f;
            } else if (max == rp) {
                h = (60.f * (gp - bp) / (max - min) + 360.f) % 360.f;
            } else if (max == gp) {
                h = 60.f * (bp - rp) / (max - min) + 120.f;
            } else if (max == bp) {
                h = 60.f * (rp - gp) / (max - min) + 240.f;
            } else {
                h = 0.f;
            }
            // For red, lightness is 0.5, so s = 1/1, and hsl ends as 0, 100, 50.
            double l = (max + min) / 2.f;
            double s;
            if (max == min) {
                s = 0;
            } else if (l <= 0.5f) {
                s = (max - min) / (max + min);
            } else {
                s = (max - min) / (2.f - max - min);
            }

            hsl[0] = h;
            hsl[1] = s * 100.f;
            hsl[2] = l * 100.f;
        } else if (COLOR_CRGB == mode) {
            // toRGB leaves the mode as RGB, so this recursive call stops after one more step.
            toRGB();
            toHSL();
        }
    }

    private static double HUE2RGB(double p, double q, double h) {
        if (h < 0.f) h += 1.f;
        if (h > 1.f) h -= 1.f;
        if (h * 6 < 1.f) return p + (q - p) * 6 * h;
        if (h * 2 < 1.f) return q;
        if (h * 3 < 2.f) return p + (q - p) * 6 * (2.0 / 3 - h);
        return p;
    }

    void toRGB() {
        if (COLOR_HSL == mode) {
            mode = COLOR_RGB;
            double h = hsl[0];
            double s = hsl[1];
            double l = hsl[2];

            h = h % 360.0f;
            h /= 360;
            s /= 100.f;
            l /= 100.f;
            // Tracing 0, 100, 50: l is not below 0.5, so q = 1 and p = 0. Red reads h+1/3 and
            // lands in the q band; green reads 0 and gets p; blue wraps -1/3 to 2/3 and gets p.
            // The result is 255, 0, 0.
            double q = (l < 0.5f ? l * (1 + s) : (l + s - l * s));
            double p = 2 * l - q;
            double r = Math.max(0, HUE2RGB(p, q, h + (1.0 / 3)));
            double g = Math.max(0, HUE2RGB(p, q, h));
            double b = Math.max(0, HUE2RGB(p, q, h - (1.0 / 3)));
            // These clamps catch lightness or saturation that the apply methods pushed past 100.
            r = Math.min(r, 1.f);
            g = Math.min(g, 1.f);
            b = Math.min(b, 1.f);
            red = r * 255;
            green = g * 255;
            blue = b * 255;
        } else if (COLOR_CRGB == mode) {
            mode = COLOR_RGB;
            // The min caps CRGB values above 100000, which applyShade with a factor over 1 can
            // produce.
            red = Math.min(255, 255 * Math.pow(red / 100000f, INC_GAMMA));
            green = Math.min(255, 255 * Math.pow(green / 100000f, INC_GAMMA));
            blue = Math.min(255, 255 * Math.pow(blue / 100000f, INC_GAMMA));
        }
    }

    void toCRGB() {
        if (COLOR_HSL == mode) {
            toRGB();
            toCRGB();
        } else if (COLOR_RGB == mode) {
            mode = COLOR_CRGB;
            // For example, a channel of 128 becomes about 100000 * 0.502^2.3, roughly 20500.
            red = 100000 * Math.pow(red / 255, DEC_GAMMA);
            green = 100000 * Math.pow(green / 255, DEC_GAMMA);
            blue = 100000 * Math.pow(blue / 255, DEC_GAMMA);
        }
    }

    public void applyAlpha(int alpha) {
        // -1 means no change. Otherwise 50000 halves alpha, and the result is clamped to 0..255.
        if (alpha != -1) {
            this.alpha *= (double) alpha / 100000.f;
            this.alpha = Math.min(255, Math.max(0, this.alpha));
        }
    }

    public void applyShade(int shade) {
        if (shade == -1) {
            return;
        }
        // Shade scales the linear channels toward black, so 50000 halves each CRGB value. At
        // 100000 the form is left unchanged.
        if (shade != 100000) {
            toCRGB();
            double fShade = (float) shade / 100000.f;
            red *= fShade;
            green *= fShade;
            blue *= fShade;
        }
    }

    public void applyTint(int tint) {
        if (tint == -1) {
            tint = 100000;
        }
        if (tint != 100000) {
            toCRGB();
            double ftint = (double) tint / 100000f;
            // Tint pulls each channel toward 100000. At 50000, a channel of 0 becomes 100000 -
            // 100000 * 0.5 = 50000, so lower tints give lighter colours.
            red = 100000 - (100000 - red) * ftint;
            green = 100000 - (100000 - green) * ftint;
            blue = 100000 - (100000 - blue) * ftint;
        }
    }

    public void applyLumOff(int lumOff) {
        if (lumOff == -1) {
            lumOff = 0;
        }
        if (lumOff != 0) {
            toHSL();
            // This uses the same 1/1000 scale as the constructor's l, so 10000 adds 10 percentage
            // points. Lightness is not clamped here.
            double fOff = (double) lumOff / 1000f;
            hsl[2] += fOff;
        }
    }

    public void applyLumMod(int lumMod) {
        if (lumMod == -1) {
            lumMod = 100000;
        }
        if (lumMod != 100000) {
            toHSL();
            double fMod = (double) lumMod / 100000f;
            hsl[2] *= fMod;
        }
    }

    public void applySatOff(int satOff) {
        if (satOff == -1) {
            satOff = 0;
        }
        if (satOff != 0) {
            toHSL();
            double fOff = (double) satOff / 1000f;
            hsl[1] += fOff;
        }
    }

    public void applySatMod(int satMod) {
        if (satMod == -1) {
            satMod = 100000;
        }
        if (satMod != 100000) {
            toHSL();
            double fMod = (double) satMod / 100000f;
            hsl[1] *= fMod;
        }
    }

    public void applyHueOff(int hueOff) {
        if (hueOff == -1) {
            hueOff = 0;
        }
        if (hueOff != 0) {
            toHSL();
            // The scale is 60000 units per degree, so 5400000 turns the hue by 90. toRGB wraps
            // results above 360.
            double fOff = (double) hueOff / 60000f;
            hsl[0] += fOff;
        }
    }

    public void applyHueMod(int hueMod) {
        if (hueMod == -1) {
            hueMod = 100000;
        }
        if (hueMod != 100000) {
            toHSL();
            double fMod = (double) hueMod / 100000f;
            hsl[0] *= fMod;
        }
    }

    public int getColor() {
        // The casts truncate, so 254.9 becomes 254.
        toRGB();
        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }
}
