// Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfWriter (iText is AGPL and not to be used
// here). The PDF itself is written by OpenPDF (com.github.librepdf:openpdf); this names the
// stream it goes to.
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

public class PdfWriter {

    final OutputStream outputStream;

    public PdfWriter(OutputStream outputStream) {
        this.outputStream = outputStream;
    }
}
