/*
 * Holds one row's values twice, in an array by column position and in a map by column name, and
 * every set call updates both. Positional getters read the array and named getters read the map.
 * The typed getters cast the stored object without converting it.
 */
package com.obmemex.java.db;

import java.util.Date;
import java.util.HashMap;

public class DataRow {
	private DataColumn[] columns;
	private Object[] values;
	private HashMap<String, Object> valuesByName;

	public DataRow(DataColumn[] columns) {
		super();
		this.columns = columns;
		this.values = new Object[columns.length];
		this.valuesByName = new HashMap<String, Object>();
	}

	/**
	 * Finds the position by a case-insensitive match, but stores the map entry under the name
	 * exactly as given, so the named getters must use that same spelling. A name that matches no
	 * column leaves the index at -1, and the array store throws.
	 */
	public void set(String columnName, Object value) {
		int indexOfColumnName = -1;
		for (int i = 0; i < this.columns.length; i++) {
			if (this.columns[i].getColumnName().equalsIgnoreCase(columnName)) {
				indexOfColumnName = i;
				break;
			}
		}
		this.values[indexOfColumnName] = value;
		this.valuesByName.put(columnName, value);

	}

	public void set(int columnIndex, Object value) {
		this.values[columnIndex] = value;
		this.valuesByName.put(this.columns[columnIndex].getColumnName(), value);
	}

	public String getString(int columnIndex) {
		return this.values[columnIndex] == null ? null
				: this.values[columnIndex].toString();
	}

	public String getString(String columnName) {
		return this.valuesByName.get(columnName) == null ? null
				: this.valuesByName.get(columnName).toString();
	}

	/**
	 * Casts without converting: a value stored as Long or BigDecimal throws ClassCastException,
	 * and a null throws on unboxing.
	 */
	public int getInt(int columnIndex) {
		return (Integer) this.values[columnIndex];
	}

	public int getInt(String columnName) {
		return (int) this.valuesByName.get(columnName);
	}

	public boolean getBoolean(int columnIndex) {
		return (boolean) this.values[columnIndex];
	}

	public boolean getBoolean(String columnName) {
		return (boolean) this.valuesByName.get(columnName);
	}

	/**
	 * Any java.util.Date subclass, such as java.sql.Timestamp, passes this cast.
	 */
	public Date getDate(int columnIndex) {
		Date date = null;
		date = (Date) this.values[columnIndex];
		return date;
	}

	public Date getDate(String columnName) {
		Date date = null;
		date = (Date) this.valuesByName.get(columnName);
		return date;
	}

	public Object getObject(int columnIndex) {
		return this.values[columnIndex];
	}

	public Object getObject(String columnName) {
		return this.valuesByName.get(columnName);
	}
}
