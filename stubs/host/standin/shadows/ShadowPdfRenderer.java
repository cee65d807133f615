// Stands in for what Robolectric lacks: android.graphics.pdf.PdfRenderer. The constructor reads
// the PDF behind the ParcelFileDescriptor with PDFBox and keeps each page's media box size.
package standin.shadows;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.CloseGuard;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    @RealObject
    private PdfRenderer realRenderer;
    private ParcelFileDescriptor input;
    private final List<int[]> pageSizes = new ArrayList<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        // Not closed: closing this stream would close the descriptor the caller owns.
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        in.getChannel().position(0);
        try (PDDocument document = Loader.loadPDF(in.readAllBytes())) {
            for (PDPage page : document.getPages()) {
                pageSizes.add(new int[] {Math.round(page.getMediaBox().getWidth()), Math.round(page.getMediaBox().getHeight())});
            }
        }
        // The real finalizer uses this guard.
        ReflectionHelpers.setField(realRenderer, "mCloseGuard", new CloseGuard());
    }

    int[] pageSize(int index) {
        return pageSizes.get(index);
    }

    @Implementation
    protected int getPageCount() {
        return pageSizes.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    // Like the device, the renderer owns the descriptor and closes it.
    @Implementation
    protected void close() {
        try {
            input.close();
        } catch (IOException ignored) {
        }
    }
}
