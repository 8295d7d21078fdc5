/*
 * Gives access to the organization engine bean and turns organization groups into a tree JSON
 * response. getOrgEngine fetches the bean named orgEngineImpl through AppUtil.
 * convertOrgListToTreeJson maps each IGroup to a TreeNode, optionally after a fixed root node, and
 * TreeNodeHelper builds and serializes the tree.
 */
package com.mibenex.system.security.factory;

import com.mibenex.base.core.entity.TreeNode;
import com.mibenex.base.core.enums.CodeEnum;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.JsonHelper;
import com.mibenex.base.core.utils.TreeNodeHelper;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.process.org.api.icontext.IOrgEngine;
import com.mibenex.process.org.api.integrate.imodel.IGroup;

import java.util.ArrayList;
import java.util.List;

/**
  * 描述：用户中心工厂
  */
public class OrgEngineFactory {

	public OrgEngineFactory() {
	}

	public static IOrgEngine getOrgEngine() {
		return (IOrgEngine) AppUtil.getBean("orgEngineImpl");
	}



public static String convertOrgListToTreeJson( List<IGroup> list,boolean isNeedRoot) {
		
		List<TreeNode> tree = new ArrayList<TreeNode>();	
		
		// The optional root node has id Root, an empty parent id and order 0, and is placed first
		// in the list.
		if(isNeedRoot){
			
			TreeNode node = new TreeNode();
			node.setId("Root");
			node.setPid("");			
			node.setOrderNo(0);
			node.setText("系统根结点");
			node.setState("open");
			tree.add(node);
		}
		
		for (IGroup d : list) {			 
			
			TreeNode node = new TreeNode();
			node.setId(d.getGroupId());
			node.setPid(d.getParentId());
			node.setText(d.getGroupName());
			node.setState("open");
			node.setOrderNo(d.getGroupOrderNo());
			
			// Placeholders are numbered by argument position, so {3} takes parentId and {4} the
			// full code even though they appear in the other order in the text. For example, code
			// A01 gives groupCode:'A01'.
			node.setAttributes( StringUtil.format("{groupCode:'{0}',groupId:'{1}',groupName:'{2}',groupFullCode:'{4}',parentId:'{3}'}",
					d.getGroupCode(),d.getGroupId(),d.getGroupName(),d.getParentId(),d.getGroupFullCode()));
			
			tree.add(node);

		}
		
		TreeNodeHelper treeNodeHelper = new TreeNodeHelper();
		String jsonTreeData = treeNodeHelper.generateTreeRoot(tree).toJsonTreeString(true);
		
		return JsonHelper.outDataArrResult(true, "", jsonTreeData,CodeEnum.success);
	}
	
	
}
