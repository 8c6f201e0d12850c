package net.peltaza.common.handle;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.peltaza.common.app.HLFunction;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;

/**
 * The registered functions: type to (class name to title) of every class under net.peltaza that
 * is annotated HLFunction. init fills it when the application starts.
 */
public class FunctionHandle {

	public static Map<String, Map<String, String>> functions;

	public void init() throws ClassNotFoundException {
		ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
		scanner.addIncludeFilter(new AnnotationTypeFilter(HLFunction.class));
		Map<String, Map<String, String>> found = new HashMap<String, Map<String, String>>();
		for (BeanDefinition definition : scanner.findCandidateComponents("net.peltaza")) {
			HLFunction function = Class.forName(definition.getBeanClassName()).getAnnotation(HLFunction.class);
			if (!found.containsKey(function.type())) {
				found.put(function.type(), new TreeMap<String, String>());
			}
			found.get(function.type()).put(definition.getBeanClassName(), function.title());
		}
		functions = found;
	}
}
