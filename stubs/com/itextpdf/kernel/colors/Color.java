// Stand-in for iText 7's com.itextpdf.kernel.colors.Color (iText is AGPL and not to be used
// here): a colour with red, green and blue parts in 0..1.
package com.itextpdf.kernel.colors;

public class Color {

    private final float red, green, blue;

    protected Color(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public java.awt.Color toAwt() {
        return new java.awt.Color(red, green, blue);
    }
}
