package com.mibenex.base.core.utils;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.NoUniqueBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Holds the Spring context for code that is not a bean.
 */
@Component
public class AppUtil implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    /** The bean of this type, or null when there is none (or no context yet). */
    public static <T> T getBean(Class<T> type) {
        if (context == null) {
            return null;
        }
        try {
            return context.getBean(type);
        } catch (NoUniqueBeanDefinitionException e) {
            throw e;
        } catch (NoSuchBeanDefinitionException e) {
            return null;
        }
    }

    /** The bean of this name, or null when there is none (or no context yet). */
    public static Object getBean(String name) {
        if (context == null) {
            return null;
        }
        try {
            return context.getBean(name);
        } catch (NoSuchBeanDefinitionException e) {
            return null;
        }
    }
}
