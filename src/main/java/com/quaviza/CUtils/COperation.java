/*
 * Float helpers that let NaN pass through or act as a missing value, plus a calculation of the
 * point on a circle at a given angle in degrees. calcArcEndPointXY picks a formula by quadrant and
 * writes the exact point at 180 and 270 degrees.
 */
package com.quaviza.CUtils;

import android.graphics.PointF;

public class COperation {
    public static float abs(float val) {
        if(Float.isNaN(val))
            return val;
        return Math.abs(val);
    }
    /**
     * NaN counts as a missing operand, so sum(NaN, 2) is 2 and only sum(NaN, NaN) is NaN.
     */
    public static float sum(float val1, float val2) {
        if(Float.isNaN(val1))
            if (Float.isNaN(val2))
                return Float.NaN;
            else
                return val2;
        else if (Float.isNaN(val2))
            return val1;
        else
            return val1 + val2;
    }
    /**
     * Any NaN operand gives NaN; a zero divisor gives 0 rather than infinity, so divide(6, 0) is
     * 0.
     */
    public static float divide(float dividend, float divisor) {
        if(Float.isNaN(dividend) || Float.isNaN(divisor)) {
            return Float.NaN;
        }
        else if(divisor == 0) {
            return 0;
        }
        else
            return dividend / divisor;
    }
    
    /** 给定圆心,半径，角度，计算中一点终点坐标
     * @param cirX 圆心点X
     * @param cirY 圆心点Y
     * @param radius 半径
     * @param cirAngle 角度
     * @return */
    public static PointF calcArcEndPointXY(float cirX, float cirY, float radius,
            float cirAngle) {
        float posX = 0, posY = 0;
        // 将角度转换为弧度
        float arcAngle = (float) Math.toRadians(cirAngle);
        // Angle 0 or radius 0 returns (cx+r, cy), which is the centre when the radius is 0.
        if (Float.compare(cirAngle, 0.0f) == 0 ||
                Float.compare(radius, 0.0f) == 0) {
            return new PointF(cirX + radius, cirY);
        }
        if (Float.compare(arcAngle, 0.0f) == -1) {
        }
        // Angles below 90, negative ones included, use cos and sin directly; with centre (0,0),
        // radius 10 and angle 60 the result is about (5, 8.66).
        if (Float.compare(cirAngle, 90.0f) == -1) {
            posX = (float) (cirX + Math.cos(arcAngle) * radius);
            posY = (float) (cirY + Math.sin(arcAngle) * radius);
        } else if (Float.compare(cirAngle, 0.0f) == 0) {
            posX = cirX;
            posY = cirY + radius;
        } else if (Float.compare(cirAngle, 90.0f) == 1 &&
                Float.compare(cirAngle, 180.0f) == -1) {
            // The second quadrant is measured back from 180: angle 120 uses 60 degrees, so x = cx
            // - r·cos60 and y = cy + r·sin60.
            arcAngle = (float) Math.toRadians(180 - cirAngle);
            posX = cirX - (float) (Math.cos(arcAngle) * radius);
            posY = cirY + (float) (Math.sin(arcAngle) * radius);
        } else if (Float.compare(cirAngle, 180.0f) == 0) {
            // Exactly 180 and exactly 270 are set directly on the axis instead of going through
            // the trigonometry.
            posX = cirX - radius;
            posY = cirY;
        } else if (Float.compare(cirAngle, 180.0f) == 1 &&
                Float.compare(cirAngle, 270.0f) == -1) {
            // In the third quadrant both offsets are subtracted; angle 210 uses 30 degrees.
            arcAngle = (float) Math.toRadians(cirAngle - 180);
            posX = cirX - (float) (Math.cos(arcAngle) * radius);
            posY = cirY - (float) (Math.sin(arcAngle) * radius);
        } else if (Float.compare(cirAngle, 270.0f) == 0) {
            posX = cirX;
            posY = cirY - radius;
        } else {
            // Exactly 90, angles above 270 and angles of 360 or more end here; 360 - angle keeps
            // them on the circle, so 90 gives (cx, cy + r) and 300 gives (cx + r·cos60, cy -
            // r·sin60).
            arcAngle = (float) Math.toRadians(360 - cirAngle);
            posX = cirX + (float) (Math.cos(arcAngle) * radius);
            posY = cirY - (float) (Math.sin(arcAngle) * radius);
        }
        return new PointF(posX, posY);
    }
}
