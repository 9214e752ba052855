package melvolia.wix.httpnachumt.speed_reading;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the word database shipped as the asset speed_reading.db (tables words01 and history).
 * The asset is copied into the databases folder on the first run and again only when DB_VERSION
 * is raised; otherwise the installed copy, with the saved results, is kept.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "speed_reading.db";
    // Raising this replaces the installed copy with the asset (the saved results are lost).
    private static final int DB_VERSION = 1;

    private final Context mContext;
    private boolean mNeedUpdate = false;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    // Copies the asset when there is no copy yet, or when onUpgrade found an older one.
    public void updateDataBase() throws IOException {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        if (dbFile.exists()) {
            // Opening the copy runs onUpgrade if its version is lower than DB_VERSION.
            getReadableDatabase();
            close();
        }
        if (!dbFile.exists() || mNeedUpdate) {
            copyDataBase(dbFile);
            mNeedUpdate = false;
        }
    }

    private void copyDataBase(File dbFile) throws IOException {
        dbFile.getParentFile().mkdirs();
        InputStream in = mContext.getAssets().open(DB_NAME);
        OutputStream out = new FileOutputStream(dbFile);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.flush();
        out.close();
        in.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the asset file.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The copy is replaced in updateDataBase, after this database is closed.
        mNeedUpdate = true;
    }
}
