/*
 * Turns the ICurrentLoginUser bean from the application context into a view of the logged-in user,
 * either as the bean itself or as a BpmUser copy for workflow code; both methods return null when
 * the bean reports no login.
 */
package com.mibenex.system.security.web;

import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.DebugUtil;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.base.core.utils.time.TimeUtil;
import com.mibenex.base.core.web.RequestContext;
import com.mibenex.process.org.api.entity.BpmUser;
import com.mibenex.process.org.api.icontext.ICurrentLoginUser;
import com.mibenex.process.org.api.integrate.imodel.IUser;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

public class LoginContextHelper {
	
	 public static ICurrentLoginUser getCurrentLoginUser(){

	        ICurrentLoginUser loginUser = AppUtil.getBean(ICurrentLoginUser.class);
	        
	        //不存在登录用户
	        if(loginUser.getIsExistLogin() == false){
	            return null;
	        }
	        return loginUser;
	    }
	 public static IUser getCurrentWfUser(){
		 Date sDate= DateUtil.getCurrentDate();
		 ICurrentLoginUser loginUser = AppUtil.getBean(ICurrentLoginUser.class);
		 // A new BpmUser is built on each call, but it is returned only if a login exists.
		 BpmUser model = new BpmUser();
	        
	        //不存在登录用户
	        if(loginUser == null ||loginUser.getIsExistLogin() == false){
	            return null;
	        }
	        else
	        {
	        	model.setAccount(loginUser.getAccount());
	        	model.setRealName(loginUser.getRealName());
				model.setOrgCode(loginUser.getOrgCode());
				model.setOrgId(loginUser.getOrgId());
				model.setCompanyCode(loginUser.getCompanyCode());
				model.setOrgName(loginUser.getOrgName());
				model.setUserId(loginUser.getUserId());
				// Status is set to 1 here and is not copied from the login bean.
				model.setStatus(1);
				model.setTenantId(loginUser.getTenantId());

				if(DebugUtil.isDebug)
				{
					// Milliseconds since sDate, which is taken at method entry, so the time covers
					// the bean lookup and the field copying; it is logged as "getCurrentWfUser"
					// with the current request.
					int hereDateTimeLong= TimeUtil.getMillSecondDiff(DateUtil.getCurrentDate(), sDate);
					HttpServletRequest request= RequestContext.getHttpServletRequest();
					DebugUtil.addHereCostTime("getCurrentWfUser", hereDateTimeLong, request);
				}
				
	        	return model;
	        }
	        
	    }
	}
