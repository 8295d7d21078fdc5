/*
 * Declares DemoUrlForm persistence through IMyBatis with String keys, plus a lookup by wiid.
 */
package com.mibenex.system.demo.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.demo.impl.models.DemoUrlForm;

/** 
 URLForm模式表单例子 的<see langword="interface"/>
*/
public interface IDemoUrlFormService extends IMyBatis<String, DemoUrlForm> {
	DemoUrlForm getModelByWiid(String wiid);
}
