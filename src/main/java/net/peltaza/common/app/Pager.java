package net.peltaza.common.app;

/**
 * Condition and order of a list query; recordCount holds the number of rows that match.
 */
public class Pager {
	public String condition;
	public long recordCount;
	public String sortCondition;
}
