// Stand-in for iText 7's com.itextpdf.io.font.PdfEncodings (iText is AGPL and not to be used
// here): the Unicode encoding for embedded fonts.
package com.itextpdf.io.font;

public final class PdfEncodings {
    public static final String IDENTITY_H = "Identity-H";

    private PdfEncodings() {
    }
}
