/*
 * Parallel arrays describing the two tables; index i in each array belongs to the same table.
 */
package com.ralrino.ui;

public final class DbConfig {
	public static final String[] tableNames = {"APPCONF", "APPDOWN"};
	public static final String[][] columns = {AppConfTable.columns, AppDownTable.columns};
	public static final String[][] columnTypes = {AppConfTable.columnTypes, AppDownTable.columnTypes};
}
