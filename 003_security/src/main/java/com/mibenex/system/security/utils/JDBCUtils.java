/*
 * Builds and caches one JdbcTemplateHelper per database code. The connection settings come from
 * the DataBaseSource record, a Hikari pool is opened, and the pool is checked with a test query
 * before the helper is cached. If anything fails, the pool is closed and null is returned, so a
 * later call tries again from the start.
 */
package com.mibenex.system.security.utils;

import com.mibenex.base.core.crypto.Des3Util;
import com.mibenex.base.core.enums.DalType;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.orm.datasource.DataSourceUtil;
import com.mibenex.orm.jdbcs.JdbcTemplateHelper;
import com.mibenex.system.security.impl.iservices.IDataBaseSourceService;
import com.mibenex.system.security.impl.model.DataBaseSource;
import com.zaxxer.hikari.HikariDataSource;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

/**
 * JDBC工具：获取连接
 *
 */
public class JDBCUtils {

	/**
	 * This map is read and written only inside the synchronized getJdbcTemplateByCode, and that
	 * lock guards it.
	 */
	private static Map<String,JdbcTemplateHelper> JdbcTemplateHelperMap = new HashMap<>();

	public static JdbcTemplateHelper getLocalInstance() throws Exception {
		return DataSourceUtil.getJdbcTempByDsKey("_localDataSource");
	}

	/**
	 * Once a code is cached, the same helper comes back without the record being read again.
	 */
	public static synchronized JdbcTemplateHelper getJdbcTemplateByCode(String dbCode) {
		DataSource source = null;
		try {
			if (JdbcTemplateHelperMap.containsKey(dbCode)) {
				return JdbcTemplateHelperMap.get(dbCode);
			}
			IDataBaseSourceService dataBaseSourceService = AppUtil.getBean(IDataBaseSourceService.class);
			DataBaseSource model = dataBaseSourceService.getModelBydbCode(dbCode);

			// A disabled source is logged and returns null without being cached, so each call
			// reads the record again. A null record throws here, and the catch turns that into
			// null.
			if (!model.getIsEnabled()) {

				LogUtil.writeLog(model.getTitle() + "|" + dbCode + ",DB数据源停用状态", JDBCUtils.class);

				return null;
			}

			String url = DataSourceUtil.getUrl(model.getDbType(), model.getIp(), model.getPort(), model.getDbName(),
					model.getDbMode());
			String driverClassName = DataSourceUtil.getDriverClassName(model.getDbType());
			String userName = model.getUserName();
			// The stored password is 3DES-decoded; an empty stored value gives an empty password.
			String password = StringUtil.isNotEmpty(model.getPwd()) ? Des3Util.des3Decode(model.getPwd(), false) : "";

			source = DataSourceUtil.getNewHikariDataSource(url, userName, password, driverClassName, dbCode);

			JdbcTemplateHelper helper = DataSourceUtil.getJdbcTempByDataSource(source);

			// 测试源是否可用
			String testSql = model.getDbType().equalsIgnoreCase(DalType.oracle.toString()) ? "SELECT 1 FROM dual"
					: "select 1";

			// A validation query set on the record replaces the default Oracle or generic test
			// query.
			if (StringUtil.isNotEmpty(model.getValidationQuery())) {
				testSql = model.getValidationQuery();
			}

			// The helper is cached only after this query succeeds, so a source that cannot be
			// reached is never kept.
			helper.queryForString(testSql);

			JdbcTemplateHelperMap.put(dbCode, helper);

			return helper;
		} catch (Exception e) {
			// 及时清除异常对象，提供重连
			JdbcTemplateHelperMap.remove(dbCode);
			// A pool that was opened before the failure is closed here, so its connections are
			// released instead of left open.
			if (source instanceof HikariDataSource) {
				((HikariDataSource) source).close();
			}
			LogUtil.writeDebugLog(e.toString());
			return null;
		}
	}

}
