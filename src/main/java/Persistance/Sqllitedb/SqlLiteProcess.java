/*
 * Stores one row of battery and power readings per call in an SQLite file named after the product
 * and the current day, so each day starts a new database under the caller's DB folder. WriteData
 * creates the folder and reopens the shared static connection when the day's file is missing or
 * the connection is closed. It then runs a single INSERT built by string concatenation.
 * CreateConnection opens the file and creates the batteryreadings table if needed, but only prints
 * its failures, so a failed open surfaces later as an exception in WriteData. Every failure inside
 * WriteData ends in DbRuntimeException.
 */
package Persistance.Sqllitedb;

import Declarations.Logparameters;
import Declarations.PROTOCOL_COMMAND;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.sqlite.SQLiteException;

public class SqlLiteProcess {
	/**
	 * Shared by all instances and calls, it points at whichever day's file was opened last.
	 */
	static Connection connection = null;
    /**
     * dbFileLocation must already include the DB folder. The file name is joined to it with a
     * backslash, which gives a Windows-style path.
     */
    private static void CreateConnection(String dbFileLocation) throws ClassNotFoundException, DbRuntimeException {
    	try {
			// An open connection is kept as it is, even when it belongs to an earlier day, so
			// WriteData closes it first when the day's file is missing.
			if (connection == null || connection.isClosed()) 
			{
				String dbName = dbFileLocation + "\\" + PROTOCOL_COMMAND.PRODUCT + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) +".db";
				try {
					// Loading the driver class registers the SQLite JDBC driver before
					// DriverManager resolves the jdbc:sqlite URL. Opening a file that does not
					// exist makes SQLite create it.
					Class.forName("org.sqlite.JDBC");
					connection = DriverManager.getConnection("jdbc:sqlite:" + dbName, "", "");

					Statement statement = connection.createStatement();
					statement.setQueryTimeout(2);
					// batteryreadings_Id is an integer named as the sole primary key, so SQLite
					// fills it with the row id when an insert leaves it out, as WriteData does.
					statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + " batteryreadings (batteryreadings_Id  integer, "
							+ "SerialNo varchar, FirmwareVersion varchar, HardwareVersion varchar, "
							+ "WifiVersion varchar, SystemType varchar, DateTime timestamp, DatetimeStr varchar, PowerSrc varchar, SOC double, IpPower double, IpCurrent double, IpTempt double, ChargerTemp double, "
							+ "DC1Volt double, DC1Power double, DC1Temp double, DC1Current double, "
							+ "DC2Volt double, DC2Power double, DC2Temp double, DC2Current double, "
							+ "DC3Volt double, DC3Power double, DC3Temp double, DC3Current double, "
							+ "BATT_A_Volt double, BATT_A_current double, BATT_A_soc double, BATT_A_fah double, BATT_A_rah double, "
							+ "BATT_A_cell1vlt double, BATT_A_cell2vlt double, BATT_A_cell3vlt double, BATT_A_cell4vlt double, BATT_A_temp double, "
							+ "BATT_B_volt double, BATT_B_current double, BATT_B_soc double, BATT_B_fah double, BATT_B_rah double, "
							+ "BATT_B_cell1vlt double, BATT_B_cell2vlt double, BATT_B_cell3vlt double, BATT_B_cell4vlt double, BATT_B_temp double, "
							+ "BATT_C_volt double, BATT_C_current double, BATT_C_soc double, BATT_C_fah double, BATT_C_rah double, "
							+ "BATT_C_cell1vlt double, BATT_C_cell2vlt double, BATT_C_cell3vlt double, BATT_C_cell4vlt double, BATT_C_temp double, "
							+ "BUB_volt double, BUB_current double, BUB_soc double, BUB_fah double, BUB_rah double, "
							+ "BUB_cell1vlt double, BUB_cell2vlt double, BUB_cell3vlt double, BUB_cell4vlt double, BUB_temp double, "
							+ "RuntimetoEmpty double, ChargetimetoFull double, SysErro1 double, SysErrorhist1 double, SysError2 double, SysErrorhist2 double, "
							+ "BATT_A_BQStatus double, BATT_A_SerialNo double, BATT_A_RemainingTime double, BATT_A_RemainingCap double, BATT_A_CycleCount double, BATT_A_GGfileVersion varchar, BATT_A_MaxError double, BATT_A_ErrorStatus double, BATT_A_Errorhist double, "
							+ "BATT_B_BQStatus double, BATT_B_SerialNo double, BATT_B_RemainingTime double, BATT_B_RemainingCap double, BATT_B_CycleCount double, BATT_B_GGfileVersion varchar, BATT_B_MaxError double, BATT_B_Errorstatus double, BATT_B_ErrorHist double, "
							+ "BATT_C_BQStatus double, BATT_C_SerialNo double, BATT_C_RemainingTime double, BATT_C_RemainingCap double, BATT_C_CycleCount double, BATT_C_GGfileVersion varchar, BATT_C_MaxError double, BATT_C_ErrorStatus double, BATT_C_ErrorHist double, "
							+ "BUB_BQStatus double, BUB_SerialNo double, BUB_remainingtime double, BUB_RemainingCap double, BUB_CycleCount double, BUB_GGfileversion varchar, BUB_MaxError double, BUB_ErrorStatus double, BUB_ErrorHist double, "
							+ "primary key (batteryreadings_Id))");

					statement.close();
				} catch (Exception ex) {
					
					// Errors here are printed and swallowed, which can leave connection null or
					// without the table. The next createStatement or insert in WriteData then
					// throws, and that becomes DbRuntimeException.
					ex.printStackTrace();
				} 
			}
		} catch (Exception se) {
			// Reached when isClosed itself throws; the connection field is left unchanged.
			System.out.println(" Exception while creating connection");
		}
    }
    
    /**
     * The field keeps the closed object, and the isClosed checks then treat it as needing a
     * reopen.
     */
    private static void CloseConnection() throws DbRuntimeException {
    	try {
    		if (connection != null) {
        		connection.close();
        	}
		} catch (SQLException e) {
			System.err.println(e);
		}
    }
    
    /**
     * dbFileLocation is the base folder; readings go to its DB subfolder, which mkdirs creates
     * along with any missing parents.
     */
    public void WriteData(Logparameters logparameters,String dbFileLocation) throws DbRuntimeException {
		try {
			File folder = new File(dbFileLocation + "\\DB");
			if (!folder.exists()) {
				folder.mkdirs(); 
			}
			// This must build the same name as CreateConnection (product, the day as dd-MM-yyyy,
			// then .db), so the existence check looks at the file the connection would open.
			String dbName = PROTOCOL_COMMAND.PRODUCT + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) +".db";
			File file = new File(  dbFileLocation + "\\DB\\"+dbName);
			// A new day's database file starts with a fresh connection
			if (!file.exists()) {
				CloseConnection();
				CreateConnection(dbFileLocation + "\\DB");
			}

			// Covers the first call in a run when the day's file already exists, and a connection
			// closed after an earlier SQLite error.
			if (connection == null || connection.isClosed()) {
				CreateConnection(dbFileLocation + "\\DB");
			}

			Statement statement = connection.createStatement();
			statement.setQueryTimeout(1);  // set timeout to 1 sec.
			// Values are matched by position, so their order must follow this column list exactly.
			// inputTemp2 fills ChargerTemp, and bat4 and b4 fill the BUB columns. Text values and
			// GgFileVersion are wrapped in single quotes, while numbers appear as Java prints
			// them. The DC2, DC3 and SysErrorhist columns are not listed and stay NULL.
			String qryStatement = "INSERT INTO " + "batteryreadings" + " ("
							+ " SerialNo , FirmwareVersion , HardwareVersion , WifiVersion , SystemType , DateTime , DatetimeStr , PowerSrc , SOC , IpPower , IpCurrent , IpTempt , ChargerTemp , "
							+ "DC1Volt , DC1Power , DC1Temp , DC1Current , "
							+ "BATT_A_Volt , BATT_A_current , BATT_A_soc , BATT_A_fah , BATT_A_rah , "
							+ "BATT_A_cell1vlt , BATT_A_cell2vlt , BATT_A_cell3vlt , BATT_A_cell4vlt , BATT_A_temp , "
							+ "BATT_B_volt , BATT_B_current , BATT_B_soc , BATT_B_fah , BATT_B_rah , "
							+ "BATT_B_cell1vlt , BATT_B_cell2vlt , BATT_B_cell3vlt , BATT_B_cell4vlt , BATT_B_temp , "
							+ "BATT_C_volt , BATT_C_current , BATT_C_soc , BATT_C_fah , BATT_C_rah , "
							+ "BATT_C_cell1vlt , BATT_C_cell2vlt , BATT_C_cell3vlt , BATT_C_cell4vlt , BATT_C_temp , "
							+ "BUB_volt , BUB_current , BUB_soc , BUB_fah , BUB_rah , "
							+ "BUB_cell1vlt , BUB_cell2vlt , BUB_cell3vlt , BUB_cell4vlt , BUB_temp , "
							+ "RuntimetoEmpty , ChargetimetoFull , SysErro1 , SysError2 , "
							+ "BATT_A_BQStatus , BATT_A_SerialNo , BATT_A_RemainingTime , BATT_A_RemainingCap , BATT_A_CycleCount , BATT_A_GGfileVersion , BATT_A_MaxError , BATT_A_ErrorStatus , BATT_A_Errorhist , "
							+ "BATT_B_BQStatus , BATT_B_SerialNo , BATT_B_RemainingTime , BATT_B_RemainingCap , BATT_B_CycleCount , BATT_B_GGfileVersion , BATT_B_MaxError , BATT_B_Errorstatus , BATT_B_ErrorHist , "
							+ "BATT_C_BQStatus , BATT_C_SerialNo , BATT_C_RemainingTime , BATT_C_RemainingCap , BATT_C_CycleCount , BATT_C_GGfileVersion , BATT_C_MaxError , BATT_C_ErrorStatus , BATT_C_ErrorHist , "
							+ "BUB_BQStatus , BUB_SerialNo , BUB_remainingtime , BUB_RemainingCap , BUB_CycleCount , BUB_GGfileversion , BUB_MaxError , BUB_ErrorStatus , BUB_ErrorHist )  VALUES ('"
					+ logparameters.serialNumberString + "','"
					+ logparameters.firmVersion + "','"
					+ logparameters.hardVersion + "','"
					+ logparameters.wifiFirmVersion + "','"
					+ logparameters.sysType + "','"
					+ (new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")).parse(logparameters.dateTime).getTime() + "','"
					+ logparameters.dateTime + "','"
					+ logparameters.crntPwrSrc + "',"
					+ logparameters.soc + ","
					+ logparameters.inputPower + ","
					+ logparameters.inputCurrent + ","
					+ logparameters.inputTemp + ","
					+ logparameters.inputTemp2 + ","
					+ logparameters.dc1Vlt + ","
					+ logparameters.dc1Pwr + ","
					+ logparameters.dc1Tmp + ","
					+ logparameters.dc1Crnt + ","
					+ logparameters.bat1Vlt + ","
					+ logparameters.bat1Crnt + ","
					+ logparameters.bat1Soc + ","
					+ logparameters.bat1Fah + ","
					+ logparameters.bat1Rah + ","
					+ logparameters.bat1Cell1Vg + ","
					+ logparameters.bat1Cell2Vg + ","
					+ logparameters.bat1Cell3Vg + ","
					+ logparameters.bat1Cell4Vg + ","
					+ logparameters.bat1Temp + ","
					+ logparameters.bat2Vlt + ","
					+ logparameters.bat2Crnt + ","
					+ logparameters.bat2Soc + ","
					+ logparameters.bat2Fah + ","
					+ logparameters.bat2Rah + ","
					+ logparameters.bat2Cell1Vg + ","
					+ logparameters.bat2Cell2Vg + ","
					+ logparameters.bat2Cell3Vg + ","
					+ logparameters.bat2Cell4Vg + ","
					+ logparameters.bat2Temp + ","
					+ logparameters.bat3Vlt + ","
					+ logparameters.bat3Crnt + ","
					+ logparameters.bat3Soc + ","
					+ logparameters.bat3Fah + ","
					+ logparameters.bat3Rah + ","
					+ logparameters.bat3Cell1Vg + ","
					+ logparameters.bat3Cell2Vg + ","
					+ logparameters.bat3Cell3Vg + ","
					+ logparameters.bat3Cell4Vg + ","
					+ logparameters.bat3Temp + ","
					+ logparameters.bat4Vlt + ","
					+ logparameters.bat4Crnt + ","
					+ logparameters.bat4Soc + ","
					+ logparameters.bat4Fah + ","
					+ logparameters.bat4Rah + ","
					+ logparameters.bat4Cell1Vg + ","
					+ logparameters.bat4Cell2Vg + ","
					+ logparameters.bat4Cell3Vg + ","
					+ logparameters.bat4Cell4Vg + ","
					+ logparameters.bat4Temp + ","
					+ logparameters.runTimeToEmpty + ","
					+ logparameters.chargingTimeToFull + ","
					+ logparameters.sysError1 + ","
					+ logparameters.sysError2 + ","
					+ logparameters.b1BqStatus + ","
					+ logparameters.b1SerialNumber + ","
					+ logparameters.b1RemainingTime + ","
					+ logparameters.b1RemainingCapacity + ","
					+ logparameters.b1CycleCount + ",'"
					+ logparameters.b1GgFileVersion + "',"
					+ logparameters.b1MaxError + ","
					+ logparameters.b1ErrorStatus + ","
					+ logparameters.b1ErrorHist + ","
                                             
					+ logparameters.b2BqStatus + ","
					+ logparameters.b2SerialNumber + ","
					+ logparameters.b2RemainingTime + ","
					+ logparameters.b2RemainingCapacity + ","
					+ logparameters.b2CycleCount + ",'"
					+ logparameters.b2GgFileVersion + "',"
					+ logparameters.b2MaxError + ","
					+ logparameters.b2ErrorStatus + ","
					+ logparameters.b2ErrorHist + ","
                                             
					+ logparameters.b3BqStatus + ","
					+ logparameters.b3SerialNumber + ","
					+ logparameters.b3RemainingTime + ","
					+ logparameters.b3RemainingCapacity + ","
					+ logparameters.b3CycleCount + ",'"
					+ logparameters.b3GgFileVersion + "',"
					+ logparameters.b3MaxError + ","
					+ logparameters.b3ErrorStatus + ","
					+ logparameters.b3ErrorHist + ","
                                             
					+ logparameters.b4BqStatus + ","
					+ logparameters.b4SerialNumber + ","
					+ logparameters.b4RemainingTime + ","
					+ logparameters.b4RemainingCapacity + ","
					+ logparameters.b4CycleCount + ",'"
					+ logparameters.b4GgFileVersion + "',"
					+ logparameters.b4MaxError + ","
					+ logparameters.b4ErrorStatus + ","
					+ logparameters.b4ErrorHist + ")";
			
			// DateTime holds logparameters.dateTime parsed with dd-MM-yyyy HH:mm:ss as epoch
			// milliseconds inside quotes, and DatetimeStr keeps the text. A string in another form
			// throws ParseException before this line is reached.
			statement.executeUpdate(qryStatement);
			statement.close();
		} catch (SQLiteException sn) {
			// Closing the shared connection makes the next call reopen it. This catch must stay
			// ahead of the general one because SQLiteException is itself an Exception.
			System.out.println("Exception while creating Db file");
			sn.printStackTrace();
			try {
				CloseConnection();
			} catch (Exception n1) {
				System.out.println("Exception while creating Db file");
				n1.printStackTrace();
			}
			// The readings were not stored: the caller is told.
			throw new DbRuntimeException();
		} catch (Exception n) {
			// Other failures, such as a null connection left by CreateConnection or a date string
			// in another format, keep the connection open for the next call.
			System.out.println("Exception while creating Db file");
			n.printStackTrace();
			throw new DbRuntimeException();
		}
	}
}
