package com.zalveren.miaolive.ui.provider;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.zalveren.miaolive.storage.LocalDataStore;

/**
 * Serves city search suggestions for the system search UI; rows come from LocalDataStore and
 * writes are rejected.
 */
public class SearchContentProvider extends ContentProvider {
    /**
     * Built once per class load; the authority string must match the one the provider is
     * registered under or every match falls to NO_MATCH.
     */
    private static UriMatcher uriMatcher = buildUriMatcher();

    public SearchContentProvider() {
    }

    /**
     * The code that is returned when a URI for more than one item is matched
     * against the given component name.
     */
    public static final int SEARCH_SUGGEST = 0;
    /**
     * The code that is returned when a URI for a single item is matched against
     * the given component name.
     */
    public static final int SEARCH_SUGGEST_ID = 1;
    /**
     * The code that is returned when a URI for search suggest item is matched
     * against the given component name.
     */
    public static final int SEARCH_QUERY = 2;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Implement this to handle requests to delete one or more rows.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public String getType(Uri uri) {

        // Literal 0 and 1 here equal SEARCH_SUGGEST and SEARCH_SUGGEST_ID; SEARCH_QUERY has no
        // MIME type and returns null.
        switch (uriMatcher.match(uri)) {
            case 0:
                return "vnd.android.cursor.dir/" + "city";
            case 1:
                return "vnd.android.cursor.item/" + "city";
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Implement this to handle requests to insert a new row.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Projection for the single item lookup: only id and display text.
        String[] cursor = {
                BaseColumns._ID,
                SearchManager.SUGGEST_COLUMN_TEXT_1,
        };

        switch (uriMatcher.match(uri)) {
            // Matches "city/<number>", so the trailing path segment is a numeric id.
            case SEARCH_SUGGEST_ID: {
                return LocalDataStore.getInstance(getContext()).queryCityByUri(uri, cursor);
            }

            case SEARCH_SUGGEST:
            case SEARCH_QUERY: {
                // Assumes selectionArgs holds at least one element; a null or empty array throws
                // here. Lower-casing makes the search case-insensitive on the query side.
                String query = selectionArgs[0].toLowerCase();

                // Suggestion rows also carry intent data id and an icon column so the search UI
                // can launch and decorate each result.
                String[] extraCursor = {
                        BaseColumns._ID,
                        SearchManager.SUGGEST_COLUMN_TEXT_1,
                        SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID,
                        SearchManager.SUGGEST_COLUMN_ICON_1,
                };
                return LocalDataStore.getInstance(getContext()).searchCities(query, extraCursor);
            }
            default:
                return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Implement this to handle requests to update one or more rows.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private static UriMatcher buildUriMatcher() {
        String authority = "com.hudong.qianmeng.SearchContentProvider";
        String path = "city";
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(authority, path, SEARCH_SUGGEST);
        matcher.addURI(authority, path + "/#", SEARCH_SUGGEST_ID);
        // to get suggestions...
        matcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY,
                SEARCH_QUERY);
        matcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY + "/*",
                SEARCH_QUERY);

        return matcher;
    }
}
