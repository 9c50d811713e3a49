/*
 * Reads no path configuration, unlike AndroidX, so a file anywhere maps to a URI holding its
 * absolute path, and openFile serves whatever that path names.
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for AndroidX's {@code androidx.core.content.FileProvider}: {@code getUriForFile} gives
 * {@code content://<authority>/<the file's absolute path>}, and the provider (declared in the
 * manifest) serves that file for reading to the apps it is granted to.
 */
public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority)
                .path(file.getAbsolutePath()).build();
    }

    private static File fileOf(Uri uri) {
        return new File(uri.getPath());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        String name = fileOf(uri).getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    /** The file's display name and size, as a receiving app asks for them. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        File file = fileOf(uri);
        // Ignores the projection and always returns both columns, where AndroidX returns only the
        // columns asked for.
        MatrixCursor cursor = new MatrixCursor(
                new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, 1);
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fileOf(uri).delete() ? 1 : 0;
    }
}
