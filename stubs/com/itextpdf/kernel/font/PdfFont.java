// Stand-in for iText 7's com.itextpdf.kernel.font.PdfFont (iText is AGPL and not to be used
// here): an OpenPDF font embedded in the PDF.
package com.itextpdf.kernel.font;

import com.lowagie.text.pdf.BaseFont;

public class PdfFont {

    private final BaseFont baseFont;

    PdfFont(BaseFont baseFont) {
        this.baseFont = baseFont;
    }

    public BaseFont getBaseFont() {
        return baseFont;
    }
}
