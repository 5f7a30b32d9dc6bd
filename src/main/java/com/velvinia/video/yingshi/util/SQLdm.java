/*
 * Reads the drama entries of the bundled database (assets/hanju.db, table hanju).
 */
package com.velvinia.video.yingshi.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velvinia.video.yingshi.App;
import com.velvinia.video.yingshi.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SQLdm {
    /**
     * Used both as the asset name and as the database file name.
     */
    private static final String NAME = "hanju.db";

    public static List<DataModel> queryHanju() {
        List<DataModel> list = new ArrayList<>();
        File file = App.getContext().getDatabasePath(NAME);
        try {
            // The asset is copied only when no copy exists yet, so a later asset never replaces an
            // earlier copy.
            if (!file.exists()) {
                // Creates the databases directory on first use.
                file.getParentFile().mkdirs();
                try (InputStream in = App.getContext().getAssets().open(NAME); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end.
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                }
            }
            // Opened read-only; try-with-resources closes the cursor and then the database.
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor c = db.rawQuery("SELECT title, content, img, type FROM hanju", null)) {
                while (c.moveToNext()) {
                    DataModel model = new DataModel();
                    // Column indexes follow the order of the SELECT list.
                    model.setTitle(c.getString(0));
                    model.setContent(c.getString(1));
                    model.setImg(c.getString(2));
                    model.setType(c.getString(3));
                    list.add(model);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing table or column, is printed and the rows read so far,
            // possibly none, are returned.
            e.printStackTrace();
        }
        return list;
    }
}
