// Stand-in for the PDF viewer library (es.voghdev.pdfviewpager): the download callbacks.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    interface Listener {
        void onSuccess(String absolutePath, String url);

        void onFailure(Exception e);

        void onProgressUpdate(int current, int total);
    }
}
