/*
 * Serves GeneralField records: the enabled list, a lookup by field name with an optional tenant
 * filter, paging over mibenex_sys_GeneralField, and a flat list of tree nodes.
 * getGeneralFieldTreeNodeList combines getEnabledList with the categories of the current user's
 * tenant from ICategoryssService, so it needs a current user from WebHelper. The tree is flat:
 * each node names its parent through Pid, with a fixed root first, then each category, then that
 * category's fields.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.entity.TreeNode;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.enums.GroupCategoryTypeEnums;
import com.mibenex.system.security.impl.iservices.ICategoryssService;
import com.mibenex.system.security.impl.iservices.IGeneralFieldService;
import com.mibenex.system.security.impl.model.Category;
import com.mibenex.system.security.impl.model.GeneralField;
import com.mibenex.system.security.utils.TenantUtil;
import com.mibenex.system.security.web.WebHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("generalFieldService")
public class GeneralFieldService extends MyBatisImpl<String, GeneralField> implements IGeneralFieldService {
    /**
     * 系统默认分页功能查询:需要映射POJO属性
     *
     * @param whereStr      分页查询where语句
     * @param strOrderBy    分页查询orderBy语句
     * @param pageNumber    当前第几页
     * @param pagesize      每页记录数
     * @param recordCount   返回总记录数
     * @param pagesCount    返回总页数
     * @param selectCount   是否只查询Count
     * @return 返回读取到的记录
     */
    public List<GeneralField> getListByPage(String whereStr, String strOrderBy, int pageNumber, int pagesize, MyInteger recordCount, MyInteger pagesCount, Integer selectCount) {
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_GeneralField", "*", "", strOrderBy, whereStr
                , pageNumber, pagesize, recordCount, pagesCount, selectCount, GeneralField.class);
    }

    public String getNamespace() {
        return GeneralField.class.getName();
    }

    @Override
    public List<GeneralField> getEnabledList() {
        Map<String, Object> ht = new HashMap<String, Object>();
        // IsEnable is passed as 1 rather than true. No tenant key is added, so the list holds
        // whatever the "select" statement returns for that flag.
        ht.put("IsEnable", 1);
        return getList("select", ht);
    }

    @Override
    public GeneralField getModelFieldName(String fieldName, String tenantId) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("FieldName", fieldName);
        // The tenant filter is added only in multi-tenant mode. Otherwise tenantId is ignored and
        // the match is on FieldName alone.
        if (TenantUtil.getIsMultiTenant()) {
            ht.put("TenantId", tenantId);
        }
        return this.getUnique("select", ht);
    }

    @Override
    public GeneralField getModelFieldName(String fieldName) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("FieldName", fieldName);
        return this.getUnique("select", ht);
    }

    @Override
    public List<TreeNode> getGeneralFieldTreeNodeList() {
        List<GeneralField> listVar = this.getEnabledList();
        // Categories come from the current user's tenant, while the field list above has no tenant
        // filter. Fields whose category code is not among these categories never reach the tree.
        List<Category> listCategory = AppUtil.getBean(ICategoryssService.class).getListByGroupKey(WebHelper.getCurrentUser().getTenantId(), GroupCategoryTypeEnums.GeneralFieldGroup.toString());
        List<TreeNode> list = new ArrayList<TreeNode>();
        TreeNode node = new TreeNode();
        // This is the root node, with Pid "Root". Category nodes below point to it through the id
        // GeneralFieldRoot.
        node.setId("GeneralFieldRoot");
        node.setPid("Root");
        node.setState("open");
        node.setAttributes("");
        node.setText("标准字段库");
        list.add(node);
        for (Category cate : listCategory) {
            List<GeneralField> listCateVars = new ArrayList<GeneralField>();
            // Scans every enabled field for each category, so the work grows with categories times
            // fields. A category with no matching fields still gets its own node.
            for (GeneralField field : listVar) {
                if (field.getCategoryCode().equals(cate.getCategoryCode())) {
                    listCateVars.add(field);
                }
            }

            TreeNode categoryNode = new TreeNode();
            categoryNode.setId(cate.getCategoryCode());
            categoryNode.setPid("GeneralFieldRoot");
            categoryNode.setAttributes("");
            categoryNode.setText(cate.getCategoryName());
            list.add(categoryNode);

            for (GeneralField d : listCateVars) {
                node = new TreeNode();
                // Field nodes use the field's Id and hang under the category code. For FieldName
                // Amount and FieldTitle Total, the text reads Amount[Total].
                node.setId(d.getId());
                node.setPid(categoryNode.getId());
                node.setText(StringUtil.format("{0}[{1}]", d.getFieldName(), d.getFieldTitle()));
                // The attributes hold the name, title, data type and a fixed sourceType of
                // GeneralField, written as an object-like string with single-quoted values.
                node.setAttributes(StringUtil.format("{varName:'{0}',varText:'{1}',dataType:'{2}',sourceType:'{3}'}",
                        d.getFieldName(), d.getFieldTitle(), d.getDataType(), "GeneralField"));
                list.add(node);
            }
        }
        return list;
    }
}
