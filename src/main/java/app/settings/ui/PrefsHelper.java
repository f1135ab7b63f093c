/*
 * Groups three pieces: a cursor mapper that turns query rows into records, a helper that writes
 * one boolean preference, and a lookup from status codes to names.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import persistence.Queries;

import records.Record;
import records.RecordBase;

import scheduling.Priority;

import storage.Table;

public final class PrefsHelper implements Queries.Mapper {
    public static final PrefsHelper INSTANCE = new PrefsHelper();

    @Override
    public Object map(Object result) {
        Cursor cursor = (Cursor) result;
        Table table = Queries.TABLE;
        ArrayList list = new ArrayList();

        // Each row gives a name from column 1, a priority from column 2 and an optional Base64
        // payload from column 3; column 0 is not read.
        while (cursor.moveToNext()) {
            byte[] decode;
            Record.Builder builder = Record.builder();
            builder.setName(cursor.getString(1));
            builder.setPriority(Priority.fromInt(cursor.getInt(2)));
            String string = cursor.getString(3);
            // A null payload column stays null rather than becoming an empty array, and malformed
            // Base64 makes decode throw IllegalArgumentException.
            if (string == null) {
                decode = null;
            } else {
                decode = Base64.decode(string, Base64.DEFAULT);
            }
            RecordBase.Builder recordBuilder = (RecordBase.Builder) builder;
            recordBuilder.payload = decode;
            list.add(recordBuilder.build());
        }
        return list;
    }

    public static void savePrefBoolean(SharedPreferences prefs, String prefName, String editorName, String key, boolean isChecked) {
        Intrinsics.checkNotNullExpressionValue(prefs, prefName);
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor,editorName );
        editor.putBoolean(key, isChecked);
        editor.apply();
    }

    public static String toStatusName(int x) {
        if (x == 1) {
            return "OK";
        }
        if (x == 2) {
            return "TRANSIENT_ERROR";
        }
        if (x == 3) {
            return "FATAL_ERROR";
        }
        if (x == 4) {
            return "INVALID_PAYLOAD";
        }
        // Codes outside 1 to 4 return the four-letter string "null", not a null reference; for
        // example, 3 gives FATAL_ERROR and 0 gives "null".
        return "null";
    }
}
