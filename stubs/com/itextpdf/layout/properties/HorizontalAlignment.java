// Stand-in for iText 7's com.itextpdf.layout.properties.HorizontalAlignment (iText is AGPL and
// not to be used here), mapped to OpenPDF's image alignments.
package com.itextpdf.layout.properties;

public enum HorizontalAlignment {
    LEFT(com.lowagie.text.Image.LEFT), CENTER(com.lowagie.text.Image.MIDDLE), RIGHT(com.lowagie.text.Image.RIGHT);

    public final int openPdfAlignment;

    HorizontalAlignment(int openPdfAlignment) {
        this.openPdfAlignment = openPdfAlignment;
    }
}
