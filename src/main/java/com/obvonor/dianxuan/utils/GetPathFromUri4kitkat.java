/*
 * getPath resolves a Uri by its kind. Document Uris are handled by provider authority:
 * external-storage ids are mapped under the external storage root, and download or media ids
 * become content Uris that getDataColumn looks up. Other content Uris go to getDataColumn as they
 * are, and file Uris return their own path. getDataColumn reads the DATA column of the first
 * matching row. Unknown authorities, schemes or id forms return null.
 */
package com.obvonor.dianxuan.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a picked file's Uri into a file path, including the document Uris that pickers return
 * since Android 4.4 (KitKat).
 */
public class GetPathFromUri4kitkat {

    /**
     * The file path behind uri, or null when it has none.
     */
    public static String getPath(final Context context, final Uri uri) {
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:DCIM/a.jpg"
                String[] split = docId.split(":");
                // Ids on any volume other than primary, or without a colon, fall through to the
                // null at the end of the document branch.
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    // 'primary:DCIM/a.jpg' becomes the external storage root followed by
                    // /DCIM/a.jpg.
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    // An id of the form 'raw:/path' already holds the path; substring(4) drops the
                    // four-character prefix.
                    return docId.substring(4);
                }
                try {
                    // Otherwise the id must be numeric to be appended to the public downloads Uri;
                    // a non-numeric id returns null instead of throwing.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // "image:42"
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The length check guards split[1] when the id has no colon.
                if (contentUri == null || split.length < 2) {
                    return null;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns null when the cursor is null or empty or the query throws, for example
     * getColumnIndexOrThrow on a provider without the DATA column.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // Closing in finally also covers the return inside the try.
                cursor.close();
            }
        }
        return null;
    }
}
