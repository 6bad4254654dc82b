/*
 * Keeps a copy of one result column's metadata, taken out of ResultSetMetaData into plain fields
 * so that it stays readable after the result set is closed. The static factory is the only way to
 * build one. DataSet uses it to describe its columns, and DataRow matches column names against it.
 */
package com.obmemex.java.db;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class DataColumn {
	private String catalogName;
	private String columnClassName;
	private int columnDisplaySize;
	private String columnName;
	private String columnTypeName;
	private String schemaName;
	private String tableName;
	private boolean autoIncrement;
	private boolean caseSensitive;
	private boolean nullable;

	public String getCatalogName() {
		return catalogName;
	}

	public String getColumnClassName() {
		return columnClassName;
	}

	public int getColumnDisplaySize() {
		return columnDisplaySize;
	}

	public String getColumnName() {
		return columnName;
	}

	public String getColumnTypeName() {
		return columnTypeName;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public String getTableName() {
		return tableName;
	}

	public boolean isAutoIncrement() {
		return autoIncrement;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public boolean isNullable() {
		return nullable;
	}

	private DataColumn(String catalogName, String columnClassName,
			int columnDisplaySize, String columnName, String columnTypeName,
			String schemaName, String tableName, boolean autoIncrement,
			boolean caseSensitive, boolean nullable) {
		super();
		this.catalogName = catalogName;
		this.columnClassName = columnClassName;
		this.columnDisplaySize = columnDisplaySize;
		this.columnName = columnName;
		this.columnTypeName = columnTypeName;
		this.schemaName = schemaName;
		this.tableName = tableName;
		this.autoIncrement = autoIncrement;
		this.caseSensitive = caseSensitive;
		this.nullable = nullable;
	}

	/**
	 * JDBC numbers columns from 1, so column i fills array slot i - 1; for three columns the loop
	 * runs i = 1, 2, 3 into slots 0, 1, 2.
	 */
	public static DataColumn[] getListFromResultSetMetaData(
			ResultSetMetaData metaData) throws SQLException {
		DataColumn[] dataColumns = new DataColumn[metaData.getColumnCount()];
		for (int i = 1; i < metaData.getColumnCount() + 1; i++) {
			// nullable is true only for columnNullable, so columnNullableUnknown and columnNoNulls
			// both become false.
			dataColumns[i - 1] = new DataColumn(metaData.getCatalogName(i),
					metaData.getColumnClassName(i),
					metaData.getColumnDisplaySize(i),
					metaData.getColumnName(i), metaData.getColumnTypeName(i),
					metaData.getSchemaName(i), metaData.getTableName(i),
					metaData.isAutoIncrement(i), metaData.isCaseSensitive(i),
					(metaData.isNullable(i) == ResultSetMetaData.columnNullable
							? true
							: false));
		}
		return dataColumns;
	}

	/**
	 * A column prints as its bare name.
	 */
	@Override
	public String toString() {
		return this.columnName;
	}
}
