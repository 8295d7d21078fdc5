package com.mibenex.system.frame.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.frame.impl.model.CodeGenerator;

/** 
 代码生成器 的<see langword="interface"/>
*/
public interface ICodeGeneratorService extends IMyBatis<String, CodeGenerator> {
}
