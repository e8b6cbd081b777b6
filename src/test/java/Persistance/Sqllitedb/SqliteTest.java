/*
 * Checks that SqlLiteProcess writes one batteryreadings row per call into a per-day database under
 * the given folder, and that SqliteErroLogging appends throwables to an errorlog database in the
 * working directory. Rows are read back with JDBC prepared statements and each value is compared
 * with its stored SQL type. A reading that fails to parse must throw DbRuntimeException, leave no
 * row behind, and not block later writes.
 */
package Persistance.Sqllitedb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Declarations.Logparameters;

import java.io.File;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Readings and errors in their SQLite databases, read back with parameterised SQL. */
class SqliteTest {
	/**
	 * The expected path is the folder given to WriteData, then DB, then HyenaS2 and today's
	 * dd-MM-yyyy date.
	 */
	static final String DAY_DB = "sqlite-test\\DB\\HyenaS2" + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + ".db";

	/**
	 * Every String field holds "2" so that all numeric columns parse. soc and bat4Temp are then
	 * overridden to show how values land.
	 */
	static Logparameters readings(String serial) throws Exception {
		Logparameters readings = new Logparameters();
		for (Field f : Logparameters.class.getFields()) {
			if (f.getType() == String.class) {
				f.set(readings, "2");
			}
		}
		readings.serialNumberString = serial;
		readings.dateTime = "17-12-2026 10:15:00";
		readings.soc = "87.5";
		readings.bat4Temp = "31";
		return readings;
	}

	/**
	 * The single parameter is bound to the first "?" and columns are copied by 1-based index, so
	 * each row keeps its SQL types, for example REAL comes back as Double.
	 */
	static List<List<Object>> query(String db, String sql, String parameter) throws Exception {
		try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + db);
				PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setString(1, parameter);
			ResultSet result = statement.executeQuery();
			List<List<Object>> rows = new ArrayList<>();
			while (result.next()) {
				Object[] row = new Object[result.getMetaData().getColumnCount()];
				for (int i = 0; i < row.length; i++) {
					row[i] = result.getObject(i + 1);
				}
				rows.add(Arrays.asList(row));
			}
			return rows;
		}
	}

	@Test
	void writeDataStoresOneRowPerCallInTheDaysDatabase() throws Exception {
		new File(DAY_DB).delete();
		SqlLiteProcess process = new SqlLiteProcess();

		process.WriteData(readings("SN-1"), "sqlite-test");
		List<List<Object>> rows = query(DAY_DB, "SELECT SerialNo, DatetimeStr, SOC, BUB_temp, BATT_A_GGfileVersion, DC2Volt"
				+ " FROM batteryreadings WHERE SerialNo = ?", "SN-1");
		// soc "87.5" is stored as 87.5 and bat4Temp "31" shows up in BUB_temp as 31.0.
		// BATT_A_GGfileVersion stays the text "2", and DC2Volt is null because no field fills it.
		assertEquals(List.of(Arrays.asList("SN-1", "17-12-2026 10:15:00", 87.5, 31.0, "2", null)), rows);

		// A second write of the same serial adds a row rather than replacing one.
		process.WriteData(readings("SN-1"), "sqlite-test");
		assertEquals(2, query(DAY_DB, "SELECT * FROM batteryreadings WHERE SerialNo = ?", "SN-1").size());
	}

	@Test
	void readingsThatDoNotParseStoreNoRowAndFail() throws Exception {
		SqlLiteProcess process = new SqlLiteProcess();
		Logparameters notANumber = readings("SN-2");
		notANumber.soc = "high";
		Logparameters badDate = readings("SN-2");
		badDate.dateTime = "yesterday";

		assertThrows(DbRuntimeException.class, () -> process.WriteData(notANumber, "sqlite-test"));
		assertThrows(DbRuntimeException.class, () -> process.WriteData(badDate, "sqlite-test"));
		process.WriteData(readings("SN-3"), "sqlite-test");

		assertEquals(0, query(DAY_DB, "SELECT * FROM batteryreadings WHERE SerialNo = ?", "SN-2").size());
		assertEquals(1, query(DAY_DB, "SELECT * FROM batteryreadings WHERE SerialNo = ?", "SN-3").size());
	}

	@Test
	void processErrorLogStoresTheTextWithoutQuotesAndTheTime() throws Exception {
		// The error database persists between runs, so a mark unique to this run keeps earlier
		// rows out of the count.
		String mark = "run " + System.nanoTime();
		SqliteErroLogging.processErrorLog(new IllegalStateException("can't connect, " + mark));
		SqliteErroLogging.processErrorLog(new OutOfMemoryError(mark));

		List<List<Object>> rows = query(".\\Hot_Swap_errorlog.db",
				"SELECT Date_Time, Error_Msg FROM errorlog WHERE Error_Msg LIKE ? ORDER BY Id", "%" + mark);
		assertEquals(2, rows.size());
		// The stored text is the throwable's toString with single quotes dropped, so "can't"
		// becomes "cant". An Error is logged the same way as an exception.
		assertEquals("java.lang.IllegalStateException: cant connect, " + mark, rows.get(0).get(1));
		assertEquals("java.lang.OutOfMemoryError: " + mark, rows.get(1).get(1));
		// Date_Time is stored as dd-MM-yyyy HH:mm:ss.
		assertTrue(rows.get(0).get(0).toString().matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
	}
}
