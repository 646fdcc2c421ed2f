// Stands in for pdfium-android's PdfiumCore, whose native library cannot load on a JVM. Documents
// are opened with Apache PDFBox: page count and page sizes are real; pages render blank white.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        return open(new FileInputStream(fd.getFileDescriptor()), password, fd);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return open(new ByteArrayInputStream(data), password, null);
    }

    private PdfDocument open(InputStream in, String password, ParcelFileDescriptor fd) throws IOException {
        try {
            return new PdfDocument(PDDocument.load(in, password == null ? "" : password), fd);
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    /**
     * Nothing native to open: the page index stands for the page handle.
     */
    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    /**
     * The page's media box, in points.
     */
    public Size getPageSize(PdfDocument doc, int index) {
        // Kept in points, unlike pdfium-android, which scales page sizes to the screen density it
        // reads from its Context.
        PDRectangle box = doc.document.getPage(index).getMediaBox();
        return new Size((int) box.getWidth(), (int) box.getHeight());
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
            int drawSizeX, int drawSizeY, boolean renderAnnot) {
        // Only fills the bitmap white, ignoring the area and annotation flag that pdfium-android
        // uses to draw the page.
        bitmap.eraseColor(Color.WHITE);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        // Always empty, where pdfium-android returns the page's links.
        return new ArrayList<>();
    }

    /**
     * Maps a rectangle in page points (origin bottom left) to the device area the page is drawn
     * in. PDFView always passes rotate 0.
     */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
            int rotate, RectF coords) {
        Size page = getPageSize(doc, pageIndex);
        float sx = (float) sizeX / page.getWidth();
        float sy = (float) sizeY / page.getHeight();
        return new RectF(startX + coords.left * sx, startY + (page.getHeight() - coords.top) * sy,
                startX + coords.right * sx, startY + (page.getHeight() - coords.bottom) * sy);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
            if (doc.parcelFileDescriptor != null) {
                doc.parcelFileDescriptor.close();
            }
        } catch (IOException ignored) {
        }
    }
}
