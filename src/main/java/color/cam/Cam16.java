/*
 * Converts between packed ARGB colors and a six-value color appearance record. fromArgb linearizes
 * each channel, maps it through ColorMatrices into XYZ and then cone space, and scales it by
 * ViewingConditions.DEFAULT. It then compresses it and derives hue, lightness, chroma and a
 * log-scaled colorfulness. fromJch builds the same record straight from lightness, chroma and hue.
 * toArgb runs the inverse chain for the conditions it is given, back through cone and XYZ space to
 * ColorUtils. transformPoint instead treats the stored fields as offsets, scales and a rotation
 * for a 2D point.
 */
package color.cam;

import android.graphics.Color;
import h0.ColorUtils;

public final class Cam16
{
    /**
     * All six fields are public and mutable, and toArgb and transformPoint read them directly;
     * both factories store the cosine and sine parts of a log-scaled colorfulness in the
     * colorfulness and saturation slots.
     */
    public float hue;
    public float chroma;
    public float lightness;
    public float brightness;
    public float colorfulness;
    public float saturation;

    public Cam16(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation)
    {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
    }

    public static Cam16 fromArgb(int argb)
    {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;

        // Color.red, green and blue each pull one 0 to 255 byte out of the packed int before
        // ColorMatrices linearizes it.
        float toneRedLinear = ColorMatrices.linearize(Color.red(argb));
        float toneGreenLinear = ColorMatrices.linearize(Color.green(argb));
        float toneBlueLinear = ColorMatrices.linearize(Color.blue(argb));

        // Each output is one row of the 3x3 matrix times the linear channel vector, so srgbToXyz
        // must have at least three rows of three.
        float redX = ColorMatrices.srgbToXyz[0][0] * toneRedLinear + ColorMatrices.srgbToXyz[0][1] * toneGreenLinear + ColorMatrices.srgbToXyz[0][2] * toneBlueLinear;
        float greenY = ColorMatrices.srgbToXyz[1][0] * toneRedLinear + ColorMatrices.srgbToXyz[1][1] * toneGreenLinear + ColorMatrices.srgbToXyz[1][2] * toneBlueLinear;
        float blueZ = ColorMatrices.srgbToXyz[2][0] * toneRedLinear + ColorMatrices.srgbToXyz[2][1] * toneGreenLinear + ColorMatrices.srgbToXyz[2][2] * toneBlueLinear;

        float result1 = ColorMatrices.xyzToCone[0][0] * redX + ColorMatrices.xyzToCone[0][1] * greenY + ColorMatrices.xyzToCone[0][2] * blueZ;
        float result2 = ColorMatrices.xyzToCone[1][0] * redX + ColorMatrices.xyzToCone[1][1] * greenY + ColorMatrices.xyzToCone[1][2] * blueZ;
        float result3 = ColorMatrices.xyzToCone[2][0] * redX + ColorMatrices.xyzToCone[2][1] * greenY + ColorMatrices.xyzToCone[2][2] * blueZ;

        float rD = viewingConditions.rgbD[0] * result1;
        float gD = viewingConditions.rgbD[1] * result2;
        float bD = viewingConditions.rgbD[2] * result3;

        // The absolute value keeps Math.pow off negative bases, which would give NaN; the sign is
        // restored by signum on the next lines.
        float rAfInverse = (float)Math.pow((viewingConditions.fl * Math.abs(rD)) / 100.0, 0.42);
        float gAfInverse = (float)Math.pow((viewingConditions.fl * Math.abs(gD)) / 100.0, 0.42);
        float bAfInverse = (float)Math.pow((viewingConditions.fl * Math.abs(bD)) / 100.0, 0.42);

        // Compression 400x/(x+27.13) saturates toward 400; for example x = 27.13 gives 400 * 27.13
        // / 54.26 = 200.
        float rA = Math.signum(rD) * 400.0f * rAfInverse / (rAfInverse + 27.13f);
        float gA = Math.signum(gD) * 400.0f * gAfInverse / (gAfInverse + 27.13f);
        float bA = Math.signum(bD) * 400.0f * bAfInverse / (bAfInverse + 27.13f);

        // redness-greenness
        float a = (float)(11.0 * rA + -12.0 * gA + bA) / 11.0f;
        // yellowness-blueness
        float b = (float)(rA + gA - 2.0 * bA) / 9.0f;
        // u later scales the chroma denominator, while p2 weights the three responses into the
        // achromatic signal used for lightness.
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
        float atan2 = (float)Math.atan2(b, a);
        float atanDegrees = (atan2 * 180.0f) / 3.1415926535897932384626422832795028841971693993751058209f;
        float hue;

        // atan2 gives degrees in (-180, 180], so a result such as -90 becomes 270 and hue lands in
        // [0, 360).
        if (atanDegrees < 0)
        {
            hue = atanDegrees + 360.0f;
        }
        else if (atanDegrees >= 360.0f)
        {
            hue = atanDegrees - 360.0f;
        }
        else
        {
            hue = atanDegrees;
        }

        float hueRadians = (3.1415926535897932384626422832795028841971693993751058209f * hue) / 180.0f;
        float ac = p2 * viewingConditions.nbb;
        // When ac equals aw the ratio is 1 and lightness is exactly 100 whatever the exponent.
        float lightness = 100.0f * (float)Math.pow(ac / viewingConditions.aw, viewingConditions.surround * viewingConditions.z);

        // Computed but not kept.
        Math.sqrt(lightness / 100.0f);
        float squares = viewingConditions.aw + 4.0f;

        // Adding 360 to hues under 20.14 shifts the angle by 2 pi, which leaves the cosine
        // unchanged, so this factor matches the one toArgb uses.
        float y2 = (float)(Math.cos((hue < 20.14 ? hue + 360.0f : hue) * Math.PI / 180.0 + 2.0) + 3.8);
        float hs = y2 * 0.25f * 3846.1538f * viewingConditions.nc * viewingConditions.ncb * (float)Math.sqrt(a * a + b * b) / (u + 0.305f);
        float h = (float)Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73) * (float)Math.pow(hs, 0.9);
        // For lightness 25 the square root is 0.5, so chroma is half of h.
        float chroma = h * (float)Math.sqrt(lightness / 100.0);
        float colorfulness = chroma * viewingConditions.flRoot;
        // Computed but not kept.
        Math.sqrt(h * viewingConditions.surround / squares);

        // Colorfulness 0 gives log(1) = 0, so m and both stored components are 0.
        float m = (float)Math.log(colorfulness * 0.0228f + 1.0f) * 43.85965f;
        float mY = m * (float)Math.cos(hueRadians);
        float mX = m * (float)Math.sin(hueRadians);

        // Brightness is 1.7L/(0.007L+1); for lightness 50 that is 85 / 1.35, about 62.96.
        return new Cam16(
            hue,
            chroma,
            lightness,
            1.7f * lightness / (0.007f * lightness + 1.0f),
            mY,
            mX
        );
    }

    /**
     * Only chroma feeds colorfulness and only lightness feeds brightness; the hue passes through
     * unchanged in degrees.
     */
    public static Cam16 fromJch(float lightness, float chroma, float hue)
    {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        double alpha = lightness / 100.0;
        // Computed but not kept.
        Math.sqrt(alpha);
        float squares = viewingConditions.aw + 4.0f;
        float colorfulness = viewingConditions.flRoot * chroma;
        // Computed but not kept.
        Math.sqrt(chroma / (float)Math.sqrt(alpha) * viewingConditions.surround / squares);

        float m = (float)Math.log(colorfulness * 0.0228 + 1.0) * 43.85965f;
        // Degrees become radians here, so a hue of 180 gives about pi and mY = -m, mX about 0.
        double hueRadians = 3.1415927f * hue / 180.0f;
        float mY = m * (float)Math.cos(hueRadians);
        float mX = m * (float)Math.sin(hueRadians);

        return new Cam16(
                hue,
                chroma,
                lightness,
                1.7f * lightness / (0.007f * lightness + 1.0f),
                mY,
                mX
        );
    }

    /**
     * Reads point[0] and point[1] and overwrites them in place, so point needs at least two
     * elements.
     */
    public void transformPoint(float i, float j, int width, int height, float[] point)
    {
        float magicX = point[0];
        float magicY = point[1];

        // Maps i and j from [0, 1] to [-1, 1]; i = 0.75 gives v = 0.5 and i = 0.5 gives 0.
        float v = 2 * (i - 0.5f);
        float u = 2 * (j - 0.5f);

        magicX += lightness;
        magicY += brightness;

        magicX += hue * v;
        magicY += chroma * u;

        // Both values are treated as degrees: saturation sets the rotation angle and colorfulness
        // scales the rotated offset.
        float f = (float)Math.toRadians(this.saturation);
        float rotation = (float)Math.toRadians(colorfulness);

        double angle = f;
        // The width and height terms stretch the normalized v and u back to pixel extents before
        // rotation.
        double h = Math.sin(angle) * (-width * v);
        double k = height * u;

        magicX += (float)(h - Math.cos(angle) * k) * rotation;
        magicY += rotation * (float)(Math.cos(angle) * (width * v) - Math.sin(angle) * k);

        point[0] = magicX;
        point[1] = magicY;
    }

    /**
     * Inverts fromArgb's forward chain step by step, but with the given conditions instead of
     * DEFAULT.
     */
    public int toArgb(ViewingConditions conditions)
    {
        float a = 0.0f;

        // With zero chroma or lightness, a stays 0, so b, rIc, lra and lrb are 0. All three
        // responses then equal 460 * alpha / 1403, an achromatic color, and the division by
        // sqrt(0) is avoided.
        if (chroma != 0 && lightness != 0)
        {
            a = chroma / (float)Math.sqrt(lightness / 100.0);
        }

        // Undoes the forward power of 0.9 with 10/9 and divides out the same viewing-condition
        // factor.
        float b = (float)Math.pow(a / Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73), 10.0 / 9.0);
        float hue = this.hue;
        float hueRadians = hue * 3.1415926535897932384626422832795028841971693993751058209f / 180.0f;
        float d = (float)(Math.cos(hueRadians + 2.0) + 3.8) * 0.25f;
        float eHue = d * 3846.1538f * conditions.nc * conditions.ncb;
        // Reverses the lightness exponent surround * z from fromArgb.
        float lightnessRoot = (float)Math.pow(lightness / 100.0, 1.0 / conditions.surround / conditions.z);
        float p2 = conditions.aw * lightnessRoot;

        float alpha = p2 / conditions.nbb;
        float hueCos = (float)Math.cos(hueRadians);
        float hueSin = (float)Math.sin(hueRadians);
        float rIc = 23.0f * (alpha + 0.305f) * b / (23.0f * eHue + 11.0f * b * hueCos + 108.0f * b * hueSin);
        float lra = rIc * hueCos;
        float lrb = rIc * hueSin;

        // Recombines the achromatic signal and the two opponent components into three cone
        // responses.
        float rA = (460.0f  * alpha + 451.0f * lra + 288.0f  * lrb) / 1403.0f;
        float gA = (460.0f  * alpha - 891.0f * lra - 261.0f * lrb) / 1403.0f;
        float bA = (460.0f  * alpha - 220.0f  * lra - 6300.0f * lrb) / 1403.0f;

        // Inverts the 400x/(x+27.13) compression; a response of 200 gives back 27.13. Responses
        // beyond 400 in magnitude make the ratio negative, and max clamps it to 0.
        float rD = Math.signum(rA) * (100.0f / conditions.fl) * (float)Math.pow((float)Math.max(0.0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA))), 1.0 / 0.42);
        float gD = Math.signum(gA) * (100.0f / conditions.fl) * (float)Math.pow((float)Math.max(0.0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA))), 1.0 / 0.42);
        float bD = Math.signum(bA) * (100.0f / conditions.fl) * (float)Math.pow((float)Math.max(0.0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA))), 1.0 / 0.42);

        // Removes the per-channel rgbD scaling applied on the way in.
        float r = rD / conditions.rgbD[0];
        float g = gD / conditions.rgbD[1];
        float bUn = bD / conditions.rgbD[2];

        float x = r * ColorMatrices.coneToXyz[0][0] + g * ColorMatrices.coneToXyz[0][1] + bUn * ColorMatrices.coneToXyz[0][2];
        float y = r * ColorMatrices.coneToXyz[1][0] + g * ColorMatrices.coneToXyz[1][1] + bUn * ColorMatrices.coneToXyz[1][2];
        float z = r * ColorMatrices.coneToXyz[2][0] + g * ColorMatrices.coneToXyz[2][1] + bUn * ColorMatrices.coneToXyz[2][2];

        return ColorUtils.xyzToArgb(x, y, z);
    }

    /**
     * Leaves every field at 0.0f.
     */
    public Cam16()
    {
    }
}
