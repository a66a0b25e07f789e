/*
 * Answers CalendarContract's authority from an in-memory SQLite database; install() registers it
 * and makes the calendar app's package appear installed. The first path segment names the table
 * ("calendars" or "events"). where() and args() turn a second segment into an `_id = ?` condition
 * joined with the caller's selection, so query and delete treat a row URI and a table URI alike.
 */
package kr.co.talrera.brandapp.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The device's part (set up by {@link Device#setUp}): the person's Google Calendar app installed, and the device's
 * calendar provider (CalendarContract's authority) holding the person's default calendar, its calendars and events kept
 * in memory (an in-memory SQLite database, so selections with their `?` arguments and sort orders are answered as the
 * provider does). `content://com.android.calendar/<calendars|events>[/<id>]`: query, insert (bulkInsert inserts each),
 * delete.
 */
public final class Calendar extends ContentProvider {
    /**
     * Made in onCreate and kept as long as this provider instance, so each install starts from the
     * one seeded calendar.
     */
    private SQLiteDatabase db;

    static void install() {
        PackageInfo google = new PackageInfo();
        google.packageName = "com.google.android.calendar";
        // Only the package name is set, so the package manager reports the package installed but
        // with no components of its own.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(google);
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path opens a database held in memory only; nothing is written to disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, name TEXT, calendar_displayName TEXT, account_name TEXT, "
                + "account_type TEXT, ownerAccount TEXT, calendar_access_level INTEGER, visible INTEGER, isPrimary INTEGER)");
        // AUTOINCREMENT on events, unlike calendars, means a deleted event's id is never handed
        // out again.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT, description TEXT, "
                + "dtstart INTEGER, dtend INTEGER, eventTimezone TEXT)");
        ContentValues mine = new ContentValues();
        // The seeded calendar always has _id 1, so events inserted with calendar_id 1 belong to
        // it.
        mine.put("_id", 1);
        mine.put("name", "My calendar");
        mine.put("calendar_displayName", "My calendar");
        mine.put("account_name", "person@gmail.example");
        mine.put("account_type", "com.google");
        mine.put("ownerAccount", "person@gmail.example");
        mine.put("calendar_access_level", CalendarContract.Calendars.CAL_ACCESS_OWNER);
        mine.put("visible", 1);
        mine.put("isPrimary", 1);
        db.insert("calendars", null, mine);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // An unknown first segment makes SQLite fail on the missing table. No grouping is applied,
        // only the caller's sort order.
        return db.query(uri.getPathSegments().get(0), projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insertOrThrow raises SQLException on a failed insert instead of returning -1; a column
        // the table lacks fails the same way.
        long id = db.insertOrThrow(uri.getPathSegments().get(0), null, values);
        System.out.println("[device] calendar " + uri.getPathSegments().get(0) + " " + id + " inserted: " + values);
        // Query parameters are dropped before the id is appended: an events URI carrying a query,
        // with new id 3, comes back as the events URI ending in /3.
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleted = db.delete(uri.getPathSegments().get(0), where(uri, selection), args(uri, selectionArgs));
        System.out.println("[device] calendar " + uri.getPath() + " deleted: " + deleted);
        return deleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Every update fails at once, before the database is touched.
        throw new UnsupportedOperationException("the app updates no calendar row");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** A row's URI (`.../events/<id>`) selects that row, with the selection given. */
    private static String where(Uri uri, String selection) {
        // A table URI passes the caller's selection through unchanged, null included.
        if (uri.getPathSegments().size() < 2) return selection;
        // The parentheses keep an OR in the caller's selection under the id condition: "_id = ?
        // AND (a OR b)".
        return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (uri.getPathSegments().size() < 2) return selectionArgs;
        String[] all = new String[1 + (selectionArgs == null ? 0 : selectionArgs.length)];
        // The id goes first to match the leading `_id = ?`. For example, events/7 with "title = ?"
        // and ["x"] gives "_id = ? AND (title = ?)" with ["7", "x"].
        all[0] = uri.getPathSegments().get(1);
        if (selectionArgs != null) System.arraycopy(selectionArgs, 0, all, 1, selectionArgs.length);
        return all;
    }
}
