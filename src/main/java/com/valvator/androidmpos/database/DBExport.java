/*
 * Copies the app's SQLite database file into a "Valvator" folder under the app's files directory.
 * It then offers the copy to other apps through a share chooser. exportDB does the copy and then
 * calls sendFile. Any error shows as a stack trace or a dialog and is not passed back to the
 * caller.
 */
package com.valvator.androidmpos.database;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.valvator.androidmpos.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class DBExport implements DBUtil {
    private static final String path="/Valvator";
    /**
     * Joined to Environment.getDataDirectory(), which is "/data", to reach the app's database file
     * under the system data folder.
     */
    private static final String originalPath="/data/com.valvator.androidmpos/databases/AndroidMPOS.db";
    private static final String fileName="/AndroidMPOS.db";
    @Override
    public void exportDB(Context context) {
        File dataDirectory = Environment.getDataDirectory();
        File appDB = new File(dataDirectory, originalPath);
        File dir=new File(context.getFilesDir()+path);
        File newAppDB=new File(dir.getAbsolutePath()+fileName);
        FileChannel src = null;
        FileChannel dst = null;
        try {
            // mkdir creates only the last folder, which is enough because the files directory
            // above it already exists.
            if(!dir.exists())
                dir.mkdir();
            if(!newAppDB.exists())
                newAppDB.createNewFile();
            // FileOutputStream truncates an existing copy, so each export overwrites the last one
            // instead of appending to it.
            src = new FileInputStream(appDB).getChannel();
        dst = new FileOutputStream(newAppDB).getChannel();
        // One transferFrom of src.size() bytes starting at 0 copies the whole file; both channels
        // are closed before sharing so the copy is complete when another app reads it.
        dst.transferFrom(src, 0, src.size());
        src.close();
        dst.close();
        sendFile(newAppDB,context);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing an already closed channel has no effect, so these calls only matter when an
            // IOException skipped the closes above.
            closeQuietly(src);
            closeQuietly(dst);
        }
    }

    private static void closeQuietly(FileChannel channel) {
        if (channel == null)
            return;
        try {
            channel.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void sendFile(File file, Context context) {
        if (file.exists()) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/octet-stream");
                share.putExtra(Intent.EXTRA_SUBJECT, "ValvaTor Database File");
                // The copy lies in the app's own storage; the chosen app reads it through the
                // app's file provider, with read access granted for this share.
                Uri uri=FileProvider.getUriForFile(context, "com.valvator.androidmpos.fileprovider", file);
                // If the URI is null the chooser is still shown, but with no file attached.
                if(uri!=null)
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                context.startActivity(Intent.createChooser(share,
                        "Choose application to export database"));
            } catch (Throwable t) {
                t.printStackTrace();
                Utils.showDialogTitle(context, "Database can not be shared", null);
            }
        } else {
            Utils.showDialogTitle(context, "Database can not accesss",null);
        }
    }
}
