// Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfDocument (iText is AGPL and not to be used
// here): an A4 OpenPDF document opened on the writer's stream.
package com.itextpdf.kernel.pdf;

import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;

public class PdfDocument {

    private final com.lowagie.text.Document document = new com.lowagie.text.Document(PageSize.A4);

    public PdfDocument(PdfWriter writer) {
        try {
            com.lowagie.text.pdf.PdfWriter.getInstance(document, writer.outputStream);
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
        document.open();
    }

    /** The OpenPDF document the layout Document writes into. */
    public com.lowagie.text.Document getOpenPdfDocument() {
        return document;
    }
}
