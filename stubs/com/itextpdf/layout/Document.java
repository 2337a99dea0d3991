// Stand-in for iText 7's com.itextpdf.layout.Document (iText is AGPL and not to be used here):
// adds paragraphs and images, top to bottom, to the OpenPDF document behind the PdfDocument,
// which lays them out; close() finishes the file and closes its stream.
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.IBlockElement;
import com.itextpdf.layout.element.Image;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;

public class Document {

    private final com.lowagie.text.Document document;

    public Document(PdfDocument pdfDocument) {
        document = pdfDocument.getOpenPdfDocument();
    }

    public Document add(IBlockElement element) {
        return addElement(element.toOpenPdf());
    }

    public Document add(Image image) {
        return addElement(image.toOpenPdf());
    }

    private Document addElement(Element element) {
        try {
            document.add(element);
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public void close() {
        document.close();
    }
}
