/*
 * Provides tenant-scoped data access for post/job records through named statements run by the
 * inherited MyBatisImpl helpers. Each lookup builds a parameter map from tenantId plus one field
 * and passes it with a statement id to isExist, getUnique or getList. getJsonNodes reuses the
 * tenant list to build tree nodes linked by job code and parent code, and returns the tree wrapped
 * in a JSON result envelope. Paged listing bypasses the statements and queries the sys_postjob
 * table through MapperDbHelper.
 */
package com.mibenex.system.admin.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.entity.TreeNode;
import com.mibenex.base.core.enums.CodeEnum;
import com.mibenex.base.core.utils.JsonHelper;
import com.mibenex.base.core.utils.TreeNodeHelper;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.admin.impl.api.IPostJobService;
import com.mibenex.system.admin.impl.model.PostJob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("postJobService")
public class PostJobService extends MyBatisImpl<String, PostJob> implements IPostJobService {

    /**
     * Uses PostJob's fully qualified class name as the namespace for this service's statement ids.
     */
    public String getNamespace() {
        return PostJob.class.getName();
    }

    /**
     * The map keys tenantId and jobName are matched by name, case included, so they must agree
     * with the parameter names in the isExistJobName statement.
     */
    @Override
    public boolean isExisPostJobName(String jobName, String tenantId) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantId", tenantId);
        params.put("jobName", jobName);
        return isExist("isExistJobName", params);
    }

    @Override
    public boolean isExisPostJobCode(String jobCode, String tenantId) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantId", tenantId);
        params.put("jobCode", jobCode);
        return isExist("isExistJobCode", params);
    }

    /**
     * True when the isExistChildByParentCode statement finds a job in the tenant whose parent is
     * parentCode.
     */
    @Override
    public boolean isExistChildByParentCode(String parentCode, String tenantId) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantId", tenantId);
        params.put("parentCode", parentCode);
        return isExist("isExistChildByParentCode", params);
    }

    /**
     * getUnique expects at most one row from the shared select statement when it is filtered by
     * both tenantId and jobCode.
     */
    @Override
    public PostJob getPostJobByCode(String jobCode, String tenantId) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantId", tenantId);
        params.put("jobCode", jobCode);
        return getUnique("select", params);
    }

    @Override
    public List<PostJob> getPostJobListByTenantId(String tenantId) {

        Map<String, Object> dic = new HashMap<String, Object>();
        dic.put("tenantId", tenantId);
        return getList("select", dic);
    }

    /**
     * Builds a flat node list in which each id is a job code and each pid is a parent code, then
     * lets TreeNodeHelper nest the nodes and serialize them.
     */
    @Override
    public String getJsonNodes(String tenantId, boolean isNeedRoot) {
        List<PostJob> data = getPostJobListByTenantId(tenantId);

        List<TreeNode> list = new ArrayList<TreeNode>();

        // The optional root uses the id root with an empty pid and a fixed label, and its
        // attributes carry Root as both groupCode and groupId.
        if (isNeedRoot) {

            TreeNode node = new TreeNode();
            node.setId("root");
            node.setPid("");
            node.setAttributes(StringUtil.format("{groupCode:'{0}',groupId:'{1}',groupName:'{2}',parentId:'{3}',groupType:'{4}'}", "Root", "Root", "系统", "",""));
            node.setText("系统根结点");
            list.add(node);
        }
        for (PostJob d : data) {
            TreeNode node = new TreeNode();
            node.setId(d.getJobCode());
            node.setPid(d.getParentCode());
            node.setText(d.getJobName());
            // For a job with code J1, id 7, name Clerk and parent root, the attributes become
            // {groupCode:'J1',groupId:'7',groupName:'Clerk',parentId:'root',groupType:''};
            // groupType is left empty here.
            node.setAttributes(StringUtil.format("{groupCode:'{0}',groupId:'{1}',groupName:'{2}',parentId:'{3}',groupType:'{4}'}", d.getJobCode(), d.getId(), d.getJobName(), d.getParentCode(),""));
            list.add(node);
        }

        TreeNodeHelper treeNodeHelper = new TreeNodeHelper();

        String jsonTree = treeNodeHelper.generateTreeRoot(list).toJsonTreeString();
        // The tree text is sent as the data of a result with the success flag set, an empty
        // message and the success code.
        return JsonHelper.outDataArrResult(true, "", jsonTree, CodeEnum.success);
    }


    /**
     * The arguments are passed on unchanged with every column of sys_postjob, and the rows are
     * mapped to PostJob.
     */
    public List<PostJob> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        return MapperDbHelper.getListByProPageQuery("sys_postjob","*", "", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, PostJob.class);
    }


}
