// Stand-in for iText 7's com.itextpdf.layout.element.Paragraph (iText is AGPL and not to be used
// here): text in one font, size (default 12pt) and colour (default black), aligned, with space
// before and after, written as an OpenPDF paragraph ("\n" breaks lines). Without a font it is
// Helvetica.
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.layout.properties.TextAlignment;
import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.Font;

public class Paragraph implements IBlockElement {

    private final StringBuilder text = new StringBuilder();
    private PdfFont font;
    private float fontSize = 12f;
    private Color fontColor;
    private TextAlignment textAlignment = TextAlignment.LEFT;
    private float marginTop;
    private float marginBottom;

    public Paragraph() {
    }

    public Paragraph(String text) {
        this.text.append(text);
    }

    public Paragraph add(String text) {
        this.text.append(text);
        return this;
    }

    public Paragraph setFont(PdfFont font) {
        this.font = font;
        return this;
    }

    public Paragraph setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public Paragraph setFontColor(Color fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public Paragraph setTextAlignment(TextAlignment textAlignment) {
        this.textAlignment = textAlignment;
        return this;
    }

    public Paragraph setMarginTop(float marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public Paragraph setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    @Override
    public Element toOpenPdf() {
        java.awt.Color color = fontColor != null ? fontColor.toAwt() : java.awt.Color.BLACK;
        Font pdfFont = font != null ? new Font(font.getBaseFont(), fontSize, Font.NORMAL, color)
                : new Font(Font.HELVETICA, fontSize, Font.NORMAL, color);
        com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph(new Chunk(text.toString(), pdfFont));
        paragraph.setAlignment(textAlignment.openPdfAlignment);
        paragraph.setSpacingBefore(marginTop);
        paragraph.setSpacingAfter(marginBottom);
        return paragraph;
    }
}
