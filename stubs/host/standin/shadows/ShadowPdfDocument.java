// Stands in for what Robolectric lacks: android.graphics.pdf.PdfDocument (and its subclass
// android.print.pdf.PrintedPdfDocument). A page is drawn on a Canvas over a Bitmap of the page
// size that also records each drawText; writeTo writes a real PDF (PDFBox) with every finished
// page at its size and the recorded texts at their positions.
package standin.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps each finished page's size and the text passed to drawText(String, float, float, Paint) on
 * its canvas, and writeTo turns these into PDF pages with PDFBox; unlike Android, which writes
 * everything drawn on a page, only that text reaches the PDF here, always in Helvetica, while
 * shapes, bitmaps and other text calls are left out.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    private record Text(String text, float x, float y, float size) {
    }

    private static class TextCanvas extends Canvas {
        final List<Text> texts = new ArrayList<>();

        TextCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(new Text(text, x, y, paint.getTextSize()));
            super.drawText(text, x, y, paint);
        }
    }

    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private final List<List<Text>> pageTexts = new ArrayList<>();
    private TextCanvas canvas;

    // The real constructor opens a native document that Robolectric does not have.
    @Implementation
    protected void __constructor__() {
    }

    /**
     * This stub does not check that the previous page was finished, unlike Android, which throws
     * IllegalStateException.
     */
    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        canvas = new TextCanvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(page.getInfo());
        pageTexts.add(canvas.texts);
        canvas = null;
        ReflectionHelpers.callInstanceMethod(page, "finish");
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return Collections.unmodifiableList(pages);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        try (PDDocument document = new PDDocument()) {
            PDFont font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            for (int i = 0; i < pages.size(); i++) {
                float height = pages.get(i).getPageHeight();
                PDPage page = new PDPage(new PDRectangle(pages.get(i).getPageWidth(), height));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    for (Text text : pageTexts.get(i)) {
                        content.beginText();
                        content.setFont(font, text.size());
                        content.newLineAtOffset(text.x(), height - text.y());
                        content.showText(text.text());
                        content.endText();
                    }
                }
            }
            document.save(out);
        }
    }

    @Implementation
    protected void close() {
        pages.clear();
        pageTexts.clear();
    }
}
