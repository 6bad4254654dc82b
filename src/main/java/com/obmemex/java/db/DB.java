/*
 * Wraps one JDBC connection built from a URL, a driver class and an optional user name and
 * password, either given or read from the ConfigLoader keys db.connection and db.driver. Each
 * query method opens the connection lazily when it is null or closed, and binds its arguments
 * through genPreparedStatement. Unless the instance is persistent, the method then closes the
 * connection again when it is done. getResultSet leaves the connection open, because the caller
 * still reads the result. A persistent instance connects in its constructor and stays open until
 * close() is called.
 */
package com.obmemex.java.db;

import com.obmemex.java.config.ConfigLoader;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Locale;

public class DB {

	/**
	 * Null until open() succeeds; each reopen replaces it.
	 */
	private Connection connection;
	private String url;
	private String driverClassName;
	private boolean persistent;
	private String userName;
	private String password;

	static{
		// Sets the default locale for the whole JVM, once, when this class is first loaded.
		Locale.setDefault(Locale.ENGLISH);
	}
	
	public DB() {
		this(false);
	}

	public Connection getConnection() {
		return connection;
	}

	public DB(boolean isPersistent) {
		this(ConfigLoader.getString("db.connection"),
				ConfigLoader.getString("db.driver"), null, null, isPersistent);
	}

	public DB(String connection) {
		this(connection, false);
	}

	public DB(String connection, boolean isPersistent) {
		this(connection, ConfigLoader.getString("db.driver"), null, null,
				isPersistent);
	}

	public boolean isPersistent() {
		return persistent;
	}

	/**
	 * Failures are only printed, including a call made before any connection was opened.
	 */
	public void close() {
		try {
			this.connection.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null user name means the URL alone carries the credentials. A persistent instance connects
	 * here; a non-persistent one waits for its first query.
	 */
	public DB(String connection, String driver, String userName,
			String password, boolean isPersistent) {
		super();
		this.url = connection;
		this.driverClassName = driver;
		this.persistent = isPersistent;
		this.userName = userName;
		this.password = password;
		if (this.persistent == true) {
			this.open();
		}
	}

	public void open() {
		try {
			// Loads the driver class by name before connecting. Any failure is printed and leaves
			// connection as it was, possibly null.
			Class.forName(driverClassName);
			if (this.userName == null)
				this.connection = DriverManager.getConnection(this.url);
			else
				this.connection = DriverManager.getConnection(this.url,
						this.userName, this.password);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Binds values in order to placeholders 1 to n by exact runtime class, so subclasses do not
	 * match. For example, ("... WHERE id = ? AND name = ?", 5, "x") calls setInt(1, 5) and
	 * setString(2, "x"), while a java.sql.Timestamp or a Long falls to the toString branch.
	 * Returns null when preparing or binding throws SQLException.
	 */
	public PreparedStatement genPreparedStatement(String sql, Object... values) {
		PreparedStatement preparedStatement = null;
		try {
			if (this.connection == null || this.connection.isClosed())
				open();
			preparedStatement = connection.prepareStatement(sql);
			if (values != null) {
				for (int i = 0; i < values.length; i++) {
					try {
						if (values[i].getClass() == Integer.class
								|| values[i].getClass() == int.class) {
							preparedStatement.setInt(i + 1, (int) values[i]);
						} else if (values[i].getClass() == Date.class) {
							// a timestamp keeps the time of day
							Date _date = (Date) values[i];
							preparedStatement.setTimestamp(i + 1,
									new java.sql.Timestamp(_date.getTime()));
						} else if (values[i].getClass() == java.sql.Date.class) {
							preparedStatement.setDate(i + 1,
									(java.sql.Date) values[i]);
						} else if (values[i].getClass() == Boolean.class) {
							preparedStatement.setBoolean(i + 1,
									(Boolean) values[i]);
						} else if (values[i].getClass() == Double.class) {
							preparedStatement
									.setDouble(i + 1, (Double) values[i]);
						} else if (values[i].getClass() == String.class) {
							preparedStatement
									.setString(i + 1, (String) values[i]);
						} else {
							preparedStatement
									.setString(i + 1, values[i].toString());
						}
					} catch (Exception e) {
						// a null value fails on getClass(); bind it as SQL NULL. Any other failure
						// fails the statement.
						if (values[i] == null) {
							preparedStatement.setString(i + 1, null);
						} else {
							preparedStatement.close();
							throw new SQLException(e);
						}
					}
				}
			}
		} catch (SQLException e) {
			preparedStatement = null;
		}
		return preparedStatement;
	}

	public DataSet getDataSet(String sql, Object... values) {
		DataSet dataSet = null;
		try {
			dataSet = DataSet.parseFromResultSet(this.getResultSet(sql, values));
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
		}
		// Runs whether the query succeeded or not, so a non-persistent instance never keeps its
		// connection after this call.
		if (!persistent)
			this.close();
		return dataSet;
	}

	public ResultSet getResultSet(String sql, Object... values) {
		try {
			if (this.connection == null || this.connection.isClosed())
				open();
			PreparedStatement preparedStatement = genPreparedStatement(sql,
					values);
			// the statement closes with its result set
			preparedStatement.closeOnCompletion();
			ResultSet resultSet = preparedStatement.executeQuery();
			return resultSet;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns what PreparedStatement.execute reports, which is true only when the first result is
	 * a result set. A successful INSERT or UPDATE therefore gives false.
	 */
	public boolean execute(String sql, Object... values) {
		boolean b = false;
		// A statement that failed to prepare is null and gives false. The statement is closed
		// after it runs.
		try (PreparedStatement preparedStatement = genPreparedStatement(sql,
					values)) {
			b = preparedStatement != null && preparedStatement.execute();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (!persistent)
			this.close();
		return b;
	}

	/**
	 * The text is the prepared statement's toString, so its form depends on the JDBC driver in
	 * use.
	 */
	public String buildSQL(String sql, Object... values) {
		String text = genPreparedStatement(sql, values).toString();
		if (!persistent)
			this.close();
		return text;
	}

}
