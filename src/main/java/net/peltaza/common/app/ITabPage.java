package net.peltaza.common.app;

/**
 * Marks an action whose page opens in a tab.
 */
public interface ITabPage {
}
