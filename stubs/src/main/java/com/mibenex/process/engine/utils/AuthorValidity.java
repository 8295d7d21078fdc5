// Stands in for the outside workflow engine's organisation API: its licence check, which always refuses.
package com.mibenex.process.engine.utils;

public class AuthorValidity {

    /**
     * Licence check of the engine: a non-empty message means not licensed. No licence is held here.
     */
    public static String getAuthorValidaity() {
        return "No valid licence for the workflow engine.";
    }
}
