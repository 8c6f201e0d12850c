package net.peltaza.common.app;

/**
 * Marks the login action of a UI plan.
 */
public interface ILoginAction {
}
