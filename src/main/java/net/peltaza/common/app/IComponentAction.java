package net.peltaza.common.app;

/**
 * Marks an action that answers a part of a page, such as a tree or a grid.
 */
public interface IComponentAction {
}
