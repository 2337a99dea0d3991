// Stand-in for iText 7's com.itextpdf.io.image.ImageData (iText is AGPL and not to be used
// here): the bytes of a PNG or JPEG image.
package com.itextpdf.io.image;

public class ImageData {

    private final byte[] data;

    ImageData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
