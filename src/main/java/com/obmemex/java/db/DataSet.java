/*
 * Reads a whole JDBC result set into memory as column metadata plus a list of DataRow objects,
 * then closes the result set. After that the set can be read, and its row list edited, without a
 * database connection.
 */
package com.obmemex.java.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class DataSet {
	private ArrayList<DataRow> rows;
	private DataColumn[] columns;

	/**
	 * Given null, returns null. A failing next or getter call propagates as SQLException, after
	 * the result set has been closed.
	 */
	public static DataSet parseFromResultSet(ResultSet resultSet) throws SQLException {
		DataSet dtSet = null;
		if (resultSet != null) {
			// the result set, and so its statement, is closed even when a row fails to read
			try {
				dtSet = new DataSet();
				dtSet.columns = DataColumn.getListFromResultSetMetaData(resultSet.getMetaData());
				while (resultSet.next()) {
					DataRow dataRow = new DataRow(dtSet.columns);
					for (int i = 0; i < dtSet.columns.length; i++) {
						// national string types (NCHAR, NVARCHAR, NCLOB, NTEXT) are read as
						// national strings; NUMERIC and NUMBER are not among them
						if (dtSet.columns[i].getColumnTypeName().toUpperCase()
								.matches("N(VAR)?CHAR.*|NCLOB|NTEXT")) {
							dataRow.set(
									dtSet.columns[i].getColumnName(),
									resultSet.getNString(i + 1));
						} else {
							dataRow.set(
									dtSet.columns[i].getColumnName(),
									resultSet.getObject(i + 1));
						}
					}
					dtSet.rows.add(dataRow);
				}
			} finally {
				resultSet.close();
			}
		}
		return dtSet;
	}

	private DataSet() {
		rows = new ArrayList<>();
		this.columns = null;
	}

	/**
	 * These three name getters read column 0 only, so a set with no columns throws here.
	 */
	public String getTableName() {
		return this.columns[0].getTableName();
	}

	public String getCatalogName() {
		return this.columns[0].getCatalogName();
	}

	public String getSchemaName() {
		return this.columns[0].getSchemaName();
	}

	/**
	 * Returns the live list, so changes made through it change this set.
	 */
	public ArrayList<DataRow> getRows() {
		return rows;
	}

	public DataRow getRow(int index) {
		return rows.get(index);
	}

	public int getRowCount() {
		return rows.size();
	}

	public void addRow(DataRow dataRow) {
		this.rows.add(dataRow);
	}

	/**
	 * Removes by position. The overload below removes the first equal row, and since DataRow keeps
	 * Object equality, that means the same object.
	 */
	public void deleteRow(int index) {
		this.rows.remove(index);
	}

	public void deleteRow(DataRow dataRow) {
		this.rows.remove(dataRow);
	}

	public void updateToDB(String connection, String[] changedColumns) {

	}

	public DataColumn[] getColumns() {
		return columns;
	}

}
