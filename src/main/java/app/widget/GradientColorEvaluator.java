/*
 * Parses a gradient from a flat list of numbers, given either bare or inside a JSON array. The
 * list holds groups of four (position, red, green, blue, each 0 to 1) that become opaque colors.
 * Any trailing (position, alpha) pairs become a separate opacity curve, sampled at each color stop
 * and written back into that color's alpha channel.
 */
package app.widget;

import android.graphics.Color;

import java.util.ArrayList;

public class GradientColorEvaluator implements ValueEvaluator {

    /**
     * The value -1 means the count is inferred from the list length on the first evaluate; the
     * inferred value is then kept for later calls.
     */
    public int colorCount;

    @Override
    public Object evaluate(JsonReader lex, float scale) {
        double opacity;
        ArrayList<Float> flattenedGradient = (ArrayList) new ArrayList<Float>();
        boolean closeBrace = lex.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (closeBrace) {
            lex.beginArray();
        }

        while (lex.hasNext()) {
            float d = (float) lex.nextDouble();
            flattenedGradient.add(Float.valueOf(d));
        }

        if (closeBrace) {
            lex.endArray();
        }

        if (this.colorCount == -1) {
            // Integer division drops any leftover values. Example: 8 numbers give 2 colors.
            this.colorCount = ((int) ((int) flattenedGradient.size())) / 4;
        }

        float[] positions = new float[this.colorCount];
        int[] colors = new int[this.colorCount];
        int gradientRedValue = 0;
        int gradientGreenValue = 0;

        // Red and green are held until the fourth value of a group arrives. Example: the group 0,
        // 1, 0.5, 0 gives position 0 and argb(255, 255, 127, 0), since 255 × 0.5 = 127.5 truncates
        // to 127.
        for (int i = 0; i < (this.colorCount * 4); i += 1) {
            int colorIndex = i / 4;
            double d2 = flattenedGradient.get(i).floatValue();
            switch (i % 4) {
                case 0: {
                    positions[colorIndex] = (float) d2;
                    break;
                }
                case 1: {
                    gradientRedValue = (int) (((double) 255) * d2);
                    break;
                }
                case 2: {
                    gradientGreenValue = (int) (((double) 255) * d2);
                    break;
                }
                case 3: {
                    colors[colorIndex] = Color.argb(255, gradientRedValue, gradientGreenValue, (int) (((double) 255) * d2));
                    break;
                }
            }
        }

        GradientColor result = new GradientColor(positions, colors);
        // Values after the last color group form the opacity curve, read as (position, alpha)
        // pairs.
        int i2 = this.colorCount * 4;
        if (flattenedGradient.size() > i2) {
            int remainingValuesCount = (flattenedGradient.size() - i2) / 2;
            double[] positionAlphaArray = new double[remainingValuesCount];
            double[] alphas = new double[remainingValuesCount];
            int j2 = 0;
            int i3 = i2;
            while (i3 < flattenedGradient.size()) {
                // Because i2 is a multiple of 4, even indexes hold positions and odd indexes hold
                // alphas, and j2 moves to the next pair only after an alpha is stored.
                if (i3 % 2 == 0) {
                    positionAlphaArray[j2] = flattenedGradient.get(i3).floatValue();
                    closeBrace = false;
                } else {
                    alphas[j2] = flattenedGradient.get(i3).floatValue();
                    closeBrace = true;
                }
                if (closeBrace) {
                    j2 += 1;
                }
                i3 += 1;
            }

            int i4 = 0;
            while (true) {
                int[] colorArray = result.colors;
                if (i4 >= colorArray.length) {
                    break;
                }
                int color = colorArray[i4];
                double stop = result.positions[i4];
                int j3 = 1;
                // The search starts at the second opacity stop and looks for the first one at or
                // past the color's position, then interpolates from the stop before it. Example:
                // stops at 0 and 1 with a color at 0.5 give the fraction 0.5. With a single pair,
                // or no stop far enough, the last alpha is used.
                while (true) {
                    if (j3 >= remainingValuesCount) {
                        int i5 = remainingValuesCount - 1;
                        opacity = alphas[i5];
                        break;
                    }
                    int j4 = j3 - 1;
                    double d4 = positionAlphaArray[j4];
                    double d5 = positionAlphaArray[j3];
                    if (positionAlphaArray[j3] < stop) {
                        j3 += 1;
                    } else {
                        opacity = MiscUtils.lerp(alphas[j4], alphas[j3], (stop - d4) / (d5 - d4));
                        break;
                    }
                }

                // Only the alpha channel is replaced; the red, green and blue values parsed
                // earlier are kept.
                result.colors[i4] = Color.argb((int) (((double) 255) * opacity), Color.red(color), Color.green(color), Color.blue(color));
                i4 += 1;
            }
        }

        return result;
    }

    public GradientColorEvaluator(int colorCount) {
        this.colorCount = colorCount;
    }
}
