// Stand-in for iText 7's com.itextpdf.layout.element.Image (iText is AGPL and not to be used
// here): a PNG/JPEG image block, scaled to fit a box keeping its aspect ratio, aligned, with
// space after, written as an OpenPDF image.
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;
import com.itextpdf.layout.properties.HorizontalAlignment;
import com.lowagie.text.BadElementException;

import java.io.IOException;

public class Image {

    private final com.lowagie.text.Image image;

    public Image(ImageData imageData) {
        try {
            image = com.lowagie.text.Image.getInstance(imageData.getData());
        } catch (BadElementException | IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Image scaleToFit(float fitWidth, float fitHeight) {
        image.scaleToFit(fitWidth, fitHeight);
        return this;
    }

    public Image setMarginBottom(float marginBottom) {
        image.setSpacingAfter(marginBottom);
        return this;
    }

    public Image setHorizontalAlignment(HorizontalAlignment alignment) {
        image.setAlignment(alignment.openPdfAlignment);
        return this;
    }

    public com.lowagie.text.Element toOpenPdf() {
        return image;
    }
}
