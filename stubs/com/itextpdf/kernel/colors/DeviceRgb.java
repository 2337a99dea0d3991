// Stand-in for iText 7's com.itextpdf.kernel.colors.DeviceRgb (iText is AGPL and not to be used
// here): an RGB colour from 0..255 parts.
package com.itextpdf.kernel.colors;

public class DeviceRgb extends Color {

    public DeviceRgb(int red, int green, int blue) {
        super(red / 255f, green / 255f, blue / 255f);
    }
}
