// Stand-in for the PDF viewer library (es.voghdev.pdfviewpager): the pager adapter for a PDF file
// named relative to the context's cache dir (an absolute path is used as is).
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;

import java.io.File;

public class PDFPagerAdapter extends BasePDFPagerAdapter {

    public PDFPagerAdapter(Context context, String fileName) {
        super(context, new File(fileName).isAbsolute() ? new File(fileName) : new File(context.getCacheDir(), fileName));
    }
}
