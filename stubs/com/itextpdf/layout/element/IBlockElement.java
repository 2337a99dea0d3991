// Stand-in for iText 7's com.itextpdf.layout.element.IBlockElement (iText is AGPL and not to be
// used here): an element laid out as a block; here, one that becomes an OpenPDF element.
package com.itextpdf.layout.element;

public interface IBlockElement {
    com.lowagie.text.Element toOpenPdf();
}
