package com.bratetor.android.zms.maps;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * Helpers for copying bundled assets into the app's files directory.
 */
final class AssetExtractor {

    /**
     * Copies the files of an asset folder to the local filesystem.
     *
     * Files that already exist in the filesystem are not copied again.
     *
     * @param context context providing the assets and the files directory.
     * @param baseFolderName is mirrored on local filesystem as
     *                       {@code context.getFilesDir().getPath()/path}.
     *
     */
    public static final void copyAssetDirectory(Context context, String baseFolderName) {

        // Assets are mirrored under the files directory, not the cache directory.
        String cacheDir = context.getFilesDir().getPath();

        context.fileList();

        AssetManager assetManager = context.getResources().getAssets();
        String[] files;
        try {
            files = assetManager.list(baseFolderName);
        } catch (IOException e) {
            e.getMessage();
            return;
        }

        // Each listed name is opened as a file, so the copy is flat: nested asset folders are not
        // recursed into.
        for (String subdir : files) {
            InputStream inputStream;
            try {
                inputStream = assetManager.open(baseFolderName + "/" + subdir);
                String outputPath = cacheDir + "/" + baseFolderName + "/" + subdir;
                File outputFile = new File(outputPath);
                File outputDir = outputFile.getParentFile();
                // Creates the target folder on first use.
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
                // A file that already exists is skipped even if the asset has changed.
                if (!outputFile.exists()) {
                    FileOutputStream outputStream = new FileOutputStream(outputPath);
                    byte[] byteBuffer = new byte[8192];
                    int bytesRead = 0;
                    while((bytesRead = inputStream.read(byteBuffer)) != -1){
                        outputStream.write(byteBuffer, 0, bytesRead);
                    }
                    inputStream.close();
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.w("AssetExtractor", "Could not copy asset " + baseFolderName + "/" + subdir, e);
                // An entry that cannot be copied is logged and skipped; the remaining files are still copied.
                continue;
            }
        }
    }

    /**
     * Gunzip gzipped input stream to a file.
     * @param inputStream is a gzipped stream.
     * @param outputPath is outputpath of the ungzipped stream.
     * @return true if the stream was written completely, false otherwise.
     */
    public static final boolean gunzipToFile(InputStream inputStream, String outputPath) {
        GZIPInputStream gzipInputStream = null;
        BufferedOutputStream outputStream;
        int counter;
        byte[] byteBuffer = new byte[1024];
        
        File file = new File(outputPath);
        File outputDir = file.getParentFile();
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        
        try {
            // The GZIP header is read here, so a stream that is not gzipped fails at once and the
            // method returns false.
            gzipInputStream = new GZIPInputStream(inputStream);
            outputStream = new BufferedOutputStream(new FileOutputStream(outputPath));
            while ((counter = gzipInputStream.read(byteBuffer)) != -1) {
                outputStream.write(byteBuffer, 0 , counter);
            }
            gzipInputStream.close();
            outputStream.close();
            return true;
        } catch (IOException ioE) {
            ioE.printStackTrace();
            ioE.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        // After a failure any partly written file is left in place.
        return false;
    }
}
