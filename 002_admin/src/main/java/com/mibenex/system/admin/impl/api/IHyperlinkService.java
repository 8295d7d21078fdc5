/*
 * Data-access contract for Hyperlink rows with String keys, adding nothing to IMyBatis.
 */
package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.Hyperlink;

public interface IHyperlinkService extends IMyBatis<String, Hyperlink>{

}
