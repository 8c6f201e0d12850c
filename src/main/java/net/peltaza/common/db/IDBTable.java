package net.peltaza.common.db;

/**
 * A table class: its fields are the columns of the table of the same name.
 */
public interface IDBTable {
	String[] showForeignFields();
	String[] showPrimaryKeys();
}
