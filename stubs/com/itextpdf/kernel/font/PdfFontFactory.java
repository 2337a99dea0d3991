// Stand-in for iText 7's com.itextpdf.kernel.font.PdfFontFactory (iText is AGPL and not to be
// used here): a TrueType font from its bytes (e.g. read from the app's assets), embedded.
package com.itextpdf.kernel.font;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

public final class PdfFontFactory {

    private PdfFontFactory() {
    }

    public static PdfFont createFont(byte[] fontProgram, String encoding) throws IOException {
        try {
            return new PdfFont(BaseFont.createFont("font.ttf", encoding, BaseFont.EMBEDDED, false, fontProgram, null));
        } catch (DocumentException e) {
            throw new IOException(e);
        }
    }
}
