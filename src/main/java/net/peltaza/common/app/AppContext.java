package net.peltaza.common.app;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Holds the Spring context that web.xml starts, so that actions and services look their beans up
 * by name or by type.
 */
public class AppContext implements ApplicationContextAware {

	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static <T> T getService(String name, Class<T> type) {
		return context.getBean(name, type);
	}

	public static <T> List<T> findBeans(Class<T> type) {
		return new ArrayList<T>(context.getBeansOfType(type).values());
	}
}
