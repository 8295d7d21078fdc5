/*
 * Keeps a list of targets with method names and parameter types, and notifyAll invokes each one by
 * reflection with the same argument array. The method is looked up on each notify, starting at the
 * target's class and moving up through its superclasses, so private and inherited methods are
 * found.
 */
package com.mibenex.base.core.delegate;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A multicast event: notifyAll calls each registered target method, in the order added.
 */
public class Delegator {

    private final List<Event> events = new ArrayList<>();

    /** Registers target.methodName(paramTypes). */
    public void addEvent(Object target, String methodName, Class[] paramTypes) {
        events.add(new Event(target, methodName, paramTypes));
    }

    /** Calls every registered method with args; an exception of a target is thrown as is. */
    public void notifyAll(Object[] args) throws Exception {
        for (Event event : events) {
            // A registration with a wrong name or wrong types fails only here, with
            // NoSuchMethodException, and that stops the loop before any later events run.
            Method method = findMethod(event.target.getClass(), event.methodName, event.paramTypes);
            method.setAccessible(true);
            try {
                method.invoke(event.target, args);
            } catch (InvocationTargetException e) {
                // Unwrapping lets callers catch the target's own exception. A cause that is an
                // Error leaves the InvocationTargetException to be thrown.
                Throwable cause = e.getCause();
                if (cause instanceof Exception) {
                    throw (Exception) cause;
                }
                throw e;
            }
        }
    }

    private static Method findMethod(Class<?> type, String name, Class[] paramTypes) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, paramTypes);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    private static class Event {
        final Object target;
        final String methodName;
        final Class[] paramTypes;

        Event(Object target, String methodName, Class[] paramTypes) {
            this.target = target;
            this.methodName = methodName;
            this.paramTypes = paramTypes;
        }
    }
}
