/*
 * Stand-in for Primeton EOS (the host, not available here): the platform's Spring beans, from
 * classpath:spring/selvania-beans.xml (one context, built on first use).
 */
package com.eos.spring;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class BeanFactory {
	private static BeanFactory instance;

	private final ClassPathXmlApplicationContext context;

	private BeanFactory() {
		context = new ClassPathXmlApplicationContext("classpath:spring/selvania-beans.xml");
	}

	public static synchronized BeanFactory newInstance() {
		if (instance == null) {
			instance = new BeanFactory();
		}
		return instance;
	}

	public Object getBean(String name) {
		return context.getBean(name);
	}
}
