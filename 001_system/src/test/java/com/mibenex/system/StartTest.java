/*
 * Boots the full Spring context from Application, then checks that every class under
 * com.mibenex.system annotated with @Service has at least one bean of its type. It also checks
 * that more than sixty such classes were found, that the bean named orgEngineImpl implements
 * IOrgEngine, and that no login exists while no request is bound.
 */
package com.mibenex.system;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mibenex.process.org.api.icontext.ICurrentLoginUser;
import com.mibenex.process.org.api.icontext.IOrgEngine;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.stereotype.Service;

/** The start brings up the context on MariaDB with every service of the three parts. */
@SpringBootTest(classes = Application.class)
class StartTest {
    @Autowired
    ApplicationContext ctx;

    @Test
    void everyServiceOfThePartsIsCreated() throws Exception {
        // Passing false turns off the default filters, so only classes carrying @Service are
        // found, not those carrying only @Component or @Repository.
        ClassPathScanningCandidateComponentProvider scan = new ClassPathScanningCandidateComponentProvider(false);
        scan.addIncludeFilter(new AnnotationTypeFilter(Service.class));
        int n = 0;
        for (var bd : scan.findCandidateComponents("com.mibenex.system")) {
            // Looks beans up by class rather than by name, so a service registered under any bean
            // name passes.
            assertFalse(ctx.getBeansOfType(Class.forName(bd.getBeanClassName())).isEmpty(), bd.getBeanClassName());
            n++;
        }
        // The lower bound makes the test fail if the scan finds too few classes, in which case the
        // loop would pass without checking much.
        assertTrue(n > 60, "services found: " + n);
        assertTrue(ctx.getBean("orgEngineImpl") instanceof IOrgEngine);
        assertFalse(ctx.getBean(ICurrentLoginUser.class).getIsExistLogin());
    }
}
