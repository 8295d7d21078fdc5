/*
 * Spring service registered as demoUrlFormService that implements IDemoUrlFormService on top of
 * MyBatisImpl. It offers a single-record lookup by wiid through the base class's getUnique, a
 * paged list handed to MapperDbHelper over table mibenex_demo_url_form, and a namespace taken from
 * the model class.
 */
package com.mibenex.system.demo.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.demo.impl.iservices.IDemoUrlFormService;
import com.mibenex.system.demo.impl.models.DemoUrlForm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 URLForm模式表单例子 的<see langword="class"/>
 
*/
@Service("demoUrlFormService")
public class DemoUrlFormService extends MyBatisImpl<String,DemoUrlForm> implements IDemoUrlFormService{
    @Override
public DemoUrlForm getModelByWiid(String wiid){
        Map<String,Object> ht = new HashMap<String,Object>();
        // The map key "wiid" is the parameter name that the "select" statement receives.
        ht.put("wiid", wiid);
        return this.getUnique("select",ht);
    }
public List<DemoUrlForm> getListByPage(String whereStr,String strOrderBy, int pageIndex, int pageSize,
                                      MyInteger recordCount, MyInteger pagesCount, Integer doCount)
{
      return MapperDbHelper.getListByProPageQuery("mibenex_demo_url_form", "*", "", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount,DemoUrlForm.class);
}
public String getNamespace() {
        // Yields the model's fully qualified name,
        // com.mibenex.system.demo.impl.models.DemoUrlForm.
        return DemoUrlForm.class.getName();
    }
}
