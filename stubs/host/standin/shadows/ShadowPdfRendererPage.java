// Stands in for what Robolectric lacks: android.graphics.pdf.PdfRenderer.Page. Its size is the
// page's media box in points; render paints the bitmap plain white.
package standin.shadows;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.util.CloseGuard;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {

    @RealObject
    private PdfRenderer.Page realPage;
    private int width;
    private int height;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        int[] size = ((ShadowPdfRenderer) Shadow.extract(renderer)).pageSize(index);
        width = size[0];
        height = size[1];
        // The real finalizer uses this guard.
        ReflectionHelpers.setField(realPage, "mCloseGuard", new CloseGuard());
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        destination.eraseColor(Color.WHITE);
    }

    @Implementation
    protected void close() {
    }
}
