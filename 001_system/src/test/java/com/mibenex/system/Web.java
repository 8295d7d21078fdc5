/*
 * Test helper that builds a mock request, on the given session when one is passed, and adds the
 * params as name/value pairs. It binds the request to the current thread through
 * RequestContextHolder so code that reads the request context finds it; clear unbinds it.
 */
package com.mibenex.system;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/** Binds a request as the web host does for its handlers: Web.request(session, "k", "v", ...). */
public final class Web {
    private Web() {
    }

    public static MockHttpServletRequest request(MockHttpSession session, String... params) {
        MockHttpServletRequest req = new MockHttpServletRequest();
        if (session != null) {
            req.setSession(session);
        }
        // Reads params in pairs; an odd last element has no value and is skipped, so ("a","1","b")
        // adds only a=1.
        for (int i = 0; i + 1 < params.length; i += 2) {
            req.addParameter(params[i], params[i + 1]);
        }
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(req, new MockHttpServletResponse()));
        return req;
    }

    public static void clear() {
        RequestContextHolder.resetRequestAttributes();
    }
}
