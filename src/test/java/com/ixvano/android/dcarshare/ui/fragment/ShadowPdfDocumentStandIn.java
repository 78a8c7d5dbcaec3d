/*
 * Replaces PdfDocument's native PDF engine under Robolectric with Java bookkeeping keyed by a
 * document handle. nativeCreateDocument issues the handle. nativeStartPage records the open page's
 * size and returns a real bitmap canvas to draw on, and nativeFinishPage moves that size into the
 * document's list of finished pages. nativeWriteTo writes one blank page per finished size, in
 * finishing order, and nativeClose drops the handle's state. All state is static, so every
 * PdfDocument in the test JVM shares it.
 */
package com.ixvano.android.dcarshare.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the PDF engine behind PdfDocument's natives (Skia's PDF backend, which Robolectric
 * does not have): each page is drawn on a bitmap of its size, and the document is written as a
 * PDF of blank pages of those sizes.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocumentStandIn {

    /** Each open document's finished pages (width and height), by handle. */
    private static final Map<Long, List<int[]>> documents = new HashMap<>();

    /** The page each document is drawing. */
    private static final Map<Long, int[]> openPages = new HashMap<>();

    /** The pages' canvases; kept, since the document frees their native memory itself. */
    private static final List<Canvas> canvases = new ArrayList<>();

    /**
     * Last handle issued. It is pre-incremented, so the first document gets 1 and no handle is
     * ever 0.
     */
    private static long lastHandle;

    @Implementation
    protected long nativeCreateDocument() {
        long handle = ++lastHandle;
        documents.put(handle, new ArrayList<>());
        return handle;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height,
            int contentLeft, int contentTop, int contentRight, int contentBottom) {
        openPages.put(document, new int[]{width, height});
        Canvas canvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        canvases.add(canvas);
        // Returns the bitmap canvas's native pointer, which PdfDocument wraps as the page's
        // Canvas, so drawing really runs on a bitmap of width by height.
        return canvas.getNativeCanvasWrapper();
    }

    @Implementation
    protected void nativeFinishPage(long document) {
        documents.get(document).add(openPages.remove(document));
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        List<int[]> pages = documents.get(document);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        // Objects are numbered 1 for the catalog, 2 for the page tree and 3 onward for the pages,
        // and each offset is taken just before its object is written. For two pages the kids are 3
        // 0 R 4 0 R, offsets holds 4 entries, and the xref count and /Size are both 5.
        offsets.add(pdf.size());
        write(pdf, "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(i + 3).append(" 0 R ");
        }
        offsets.add(pdf.size());
        write(pdf, "2 0 obj << /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >> endobj\n");
        for (int i = 0; i < pages.size(); i++) {
            offsets.add(pdf.size());
            write(pdf, (i + 3) + " 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 " + pages.get(i)[0] + " "
                    + pages.get(i)[1] + "] >> endobj\n");
        }
        int xref = pdf.size();
        write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            write(pdf, String.format("%010d 00000 n \n", offset));
        }
        write(pdf, "trailer << /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        out.write(pdf.toByteArray());
    }

    @Implementation
    protected void nativeClose(long document) {
        documents.remove(document);
        openPages.remove(document);
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // ASCII keeps one byte per character, so pdf.size() stays a true byte offset for the xref
        // table.
        out.writeBytes(text.getBytes(StandardCharsets.US_ASCII));
    }
}
