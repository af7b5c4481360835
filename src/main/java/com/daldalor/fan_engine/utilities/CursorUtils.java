/*
 * Reads named columns from the cursor's current row, falling back to defaults for columns the
 * cursor lacks, and renders a row as text for logging.
 */
package com.daldalor.fan_engine.utilities;

import android.database.Cursor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CursorUtils {
	private static final Logger log = LoggerFactory.getLogger(CursorUtils.class);

	public static String getString(Cursor cursor, String columnName) {
		return getString(cursor, columnName, null);
	}

	public static String getString(Cursor cursor, String columnName, String defaultValue) {
		int columndex = cursor.getColumnIndex(columnName);
		// getColumnIndex returns -1 for an unknown column, so a missing column gives the default
		// rather than an exception.
		if (columndex == -1) {
			return defaultValue;
		}
		String value = cursor.getString(columndex);
		return value;
	}

	/* No boolean class via Cursor. */
	public static boolean getBoolean(Cursor cursor, String columnName) {
		// Only the integer 1 is true; a missing column reads as -1 and so false, as does any other
		// value.
		int value = getInt(cursor, columnName, -1);
		return (value == 1);
	}

	public static int getInt(Cursor cursor, String columnName) {
		// -1 doubles as the missing-column default, so it cannot be told apart from a stored -1.
		return getInt(cursor, columnName, -1);
	}

	public static int getInt(Cursor cursor, String columnName, int defaultValue) {
		int columndex = cursor.getColumnIndex(columnName);
		if (columndex == -1) {
			return defaultValue;
		}
		int value = cursor.getInt(columndex);
		return value;
	}

	public static String rowToString(Cursor cursor) {
		StringBuilder sb = new StringBuilder(" { ");

		String[] columnNames = cursor.getColumnNames();
		for (int index = 0; index < columnNames.length; index++) {
			String columnName = columnNames[index];
			if (index > 0) {
				sb.append(", ");
			}
			sb.append('"' + columnName + '"');
			sb.append(" : ");

			// Produces text like { "id" : 5, "name" : "x" }; float values show only their type
			// label and blobs only their byte size.
			switch (cursor.getType(index)) {
				case Cursor.FIELD_TYPE_BLOB:
					sb.append("FIELD_TYPE_BLOB");
					sb.append(" (size=" + cursor.getBlob(index).length + ")");
					break;

				case Cursor.FIELD_TYPE_FLOAT:
					sb.append("FIELD_TYPE_FLOAT");
					break;

				case Cursor.FIELD_TYPE_INTEGER:
					sb.append(cursor.getInt(index));
					break;

				case Cursor.FIELD_TYPE_NULL:
					sb.append("FIELD_TYPE_NULL");
					break;

				case Cursor.FIELD_TYPE_STRING:
					sb.append('"' + cursor.getString(index) + '"');
					break;

				default:
					sb.append("TYPE=" + cursor.getType(index));
					break;
			}
		}

		sb.append(" } ");
		return sb.toString();
	}
}
