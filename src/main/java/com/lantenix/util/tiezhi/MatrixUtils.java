/*
 * Reads an android.graphics.Matrix as its scale pair or its nine raw entries, or maps points by
 * hand.
 */
package com.lantenix.util.tiezhi;

import android.graphics.Matrix;

public class MatrixUtils {
    
    public static float[] getScale(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        return new float[] { v[Matrix.MSCALE_X], v[Matrix.MSCALE_Y]};
    }
    
    public static float[] getValues(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        return v;
    }
    
    public static void mapPoints(Matrix matrix, float[] v) {
        float[] temp = new float[] { 0, 0, 0, 0, 0, 0, 0, 0, 0};
        matrix.getValues(temp);
        // Maps in place using only scale and translation, ignoring skew and perspective: x=2,
        // scaleX=3, transX=5 gives 11; a length-4 array holds two points, and any other length
        // maps only the first.
        v[0] = v[0] * temp[0] + temp[2];
        v[1] = v[1] * temp[4] + temp[5];
        if (v.length == 4) {
            v[2] = v[2] * temp[0] + temp[2];
            v[3] = v[3] * temp[4] + temp[5];
        }
    }
    
}
