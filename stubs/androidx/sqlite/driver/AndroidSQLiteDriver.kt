// Stand-in for AndroidSQLiteDriver of androidx.sqlite:sqlite-framework, which is served for Android
// only. It hands Room's connections and statements on to android.database.sqlite, which Robolectric
// runs for real. Android ties a transaction to the thread that began it while Room resumes its
// coroutines on any thread, so each connection does all its work on one thread of its own.
package androidx.sqlite.driver

import android.database.Cursor
import android.database.DatabaseUtils
import android.database.SQLException
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.SQLITE_DATA_BLOB
import androidx.sqlite.SQLITE_DATA_FLOAT
import androidx.sqlite.SQLITE_DATA_INTEGER
import androidx.sqlite.SQLITE_DATA_NULL
import androidx.sqlite.SQLITE_DATA_TEXT
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.SQLiteException
import androidx.sqlite.SQLiteStatement
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

class AndroidSQLiteDriver : SQLiteDriver {
  override fun open(fileName: String): SQLiteConnection = AndroidSQLiteConnection(fileName)
}

private class AndroidSQLiteConnection(fileName: String) : SQLiteConnection {
  private val thread = Executors.newSingleThreadExecutor { Thread(it, "sqlite $fileName").apply { isDaemon = true } }

  val db: SQLiteDatabase = onThread {
    SQLiteDatabase.openDatabase(fileName, null, SQLiteDatabase.CREATE_IF_NECESSARY or SQLiteDatabase.NO_LOCALIZED_COLLATORS)
  }

  /** Runs [block] on this connection's thread; Android's SQL errors come out as Room's SQLiteException. */
  fun <T> onThread(block: () -> T): T =
    try {
      thread.submit(Callable(block)).get()
    } catch (e: ExecutionException) {
      val cause = e.cause!!
      throw if (cause is SQLException) SQLiteException(cause.message ?: cause.toString()) else cause
    }

  override fun inTransaction(): Boolean = onThread { db.inTransaction() }

  override fun prepare(sql: String): SQLiteStatement = AndroidSQLiteStatement(this, sql)

  override fun close() {
    onThread { db.close() }
    thread.shutdown()
  }
}

/**
 * Statements that return rows (SELECT, PRAGMA and the rest Android calls OTHER) run through a cursor
 * that step() moves on; all others run once per step() through execSQL.
 */
private class AndroidSQLiteStatement(
  private val connection: AndroidSQLiteConnection,
  private val sql: String,
) : SQLiteStatement {
  private val returnsRows = DatabaseUtils.getSqlStatementType(sql).let {
    it == DatabaseUtils.STATEMENT_SELECT || it == DatabaseUtils.STATEMENT_PRAGMA || it == DatabaseUtils.STATEMENT_OTHER
  }
  private val args = HashMap<Int, Any?>()
  private var cursor: Cursor? = null

  private fun bind(index: Int, value: Any?) {
    args[index] = value
    reset()
  }

  override fun bindBlob(index: Int, value: ByteArray) = bind(index, value)

  override fun bindDouble(index: Int, value: Double) = bind(index, value)

  override fun bindLong(index: Int, value: Long) = bind(index, value)

  override fun bindText(index: Int, value: String) = bind(index, value)

  override fun bindNull(index: Int) = bind(index, null)

  override fun clearBindings() {
    args.clear()
    reset()
  }

  // Opens the cursor without running it; a cursor runs its query when first moved.
  private fun openCursor(): Cursor =
    cursor ?: connection.db.rawQueryWithFactory({ _, driver, table, query ->
      args.forEach { (index, value) ->
        when (value) {
          null -> query.bindNull(index)
          is Long -> query.bindLong(index, value)
          is Double -> query.bindDouble(index, value)
          is String -> query.bindString(index, value)
          else -> query.bindBlob(index, value as ByteArray)
        }
      }
      SQLiteCursor(driver, table, query)
    }, sql, null, "").also { cursor = it }

  private fun rows(): Cursor = cursor ?: connection.onThread { openCursor() }

  override fun step(): Boolean =
    if (returnsRows) {
      connection.onThread { openCursor().moveToNext() }
    } else {
      val bindArgs = arrayOfNulls<Any?>(args.keys.maxOrNull() ?: 0)
      args.forEach { (index, value) -> bindArgs[index - 1] = value }
      connection.onThread { connection.db.execSQL(sql, bindArgs) }
      false
    }

  override fun getBlob(index: Int): ByteArray = rows().getBlob(index)

  override fun getDouble(index: Int): Double = rows().getDouble(index)

  override fun getLong(index: Int): Long = rows().getLong(index)

  override fun getText(index: Int): String = rows().getString(index)

  override fun isNull(index: Int): Boolean = rows().isNull(index)

  override fun getColumnCount(): Int = if (returnsRows) rows().columnCount else 0

  override fun getColumnName(index: Int): String = rows().getColumnName(index)

  override fun getColumnType(index: Int): Int =
    when (rows().getType(index)) {
      Cursor.FIELD_TYPE_INTEGER -> SQLITE_DATA_INTEGER
      Cursor.FIELD_TYPE_FLOAT -> SQLITE_DATA_FLOAT
      Cursor.FIELD_TYPE_STRING -> SQLITE_DATA_TEXT
      Cursor.FIELD_TYPE_BLOB -> SQLITE_DATA_BLOB
      else -> SQLITE_DATA_NULL
    }

  override fun reset() {
    cursor?.let { open -> connection.onThread { open.close() } }
    cursor = null
  }

  override fun close() = reset()
}
