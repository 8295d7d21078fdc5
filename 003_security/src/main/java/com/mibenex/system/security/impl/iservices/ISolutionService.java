/*
 * Declares lookups for Solution records by title within a tenant, by solution key and by form key,
 * on top of the inherited IMyBatis operations.
 */
package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.Solution;

public interface ISolutionService extends IMyBatis<String, Solution> {
    public boolean isExistSolutionTitle(String solutionTitle, String tenantId);

    public Solution getModelBySoluitonKey(String solutionKey);
    public Solution getModelByFormKey(String formKey);

}
