/*
 * Appends timestamped error text to an errorlog table in a fixed SQLite file in the working
 * directory, using its own static connection, separate from the readings database. Both public
 * overloads pass the throwable's toString to LogError. LogError reopens the connection when the
 * file is missing or the connection is closed, then inserts one row. Failures inside LogError are
 * printed and not rethrown.
 */
package Persistance.Sqllitedb;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.sqlite.SQLiteException;

public class SqliteErroLogging {
	static Connection connection = null;
    
    public static void processErrorLog(Exception exception) {
    	try {
    		LogError(exception.toString());
    	} catch (ClassNotFoundException e) {
    		e.printStackTrace();
    	}
    }
    public static void processErrorLog(Error error) {
    	try {
    		LogError(error.toString());
    	} catch (ClassNotFoundException e) {
    		e.printStackTrace();
    	}
    }
    private static void LogError(String errorMsg) throws ClassNotFoundException, DbRuntimeException
	{
		try {
			// Because of this existence check, a deleted log file is recreated, table included, on
			// the next call.
			File file = new File(".\\Hot_Swap_errorlog.db");			
			if(!file.exists())
			{
				CloseConnection();
				CreateConnection();
			}
			if(connection == null || connection.isClosed())
			{
				CreateConnection();
			}
			Statement statement = connection.createStatement();
			statement.setQueryTimeout(1); 
			String qryStatement = "INSERT INTO " + "errorlog" + " ("
								+ "Date_Time, Error_Msg"	
								+ ")  VALUES ('"
								+ new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()) + "','"
								+ errorMsg.replaceAll("'", "") + "')";
			statement.executeUpdate(qryStatement);
			statement.close();
		}	
		catch (SQLiteException sn)
		{
			System.out.println("Exception while creating Db file");
			sn.printStackTrace();
			try
			{
				// Closing after an SQLite error makes the next call open a fresh connection.
				CloseConnection();
			}
			catch (Exception n1) 
			{
				System.out.println("Exception while creating Db file");
				n1.printStackTrace();
			}
		}
		catch (Exception n)
		{
			System.out.println("Exception while creating Db file");
			n.printStackTrace();
		}		
	}
	private static void CreateConnection() throws ClassNotFoundException, DbRuntimeException {
		try
		{
			if(connection == null || connection.isClosed())
			{
				String dbName = ".\\Hot_Swap_errorlog.db" ;
				try
				{
					Class.forName("org.sqlite.JDBC");
					connection = DriverManager.getConnection("jdbc:sqlite:" + dbName, "", "");
					Statement statement = connection.createStatement();
					statement.setQueryTimeout(2); 
					// Id fills itself through AUTOINCREMENT, so inserts name only the two text
					// columns.
					statement.executeUpdate("CREATE TABLE IF NOT EXISTS "+ "errorlog(Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , Date_Time VARCHAR, Error_Msg VARCHAR)");
					statement.close();
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		catch(Exception se)
		{
			System.out.println(" Exception while creating connection");
		}
	}
	private static void CloseConnection() throws DbRuntimeException {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			System.err.println(e);
		}
	}
}
