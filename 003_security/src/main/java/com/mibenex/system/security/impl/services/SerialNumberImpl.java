/*
 * Hands out formatted serial numbers for a counter record. Numbers are generated in batches and
 * the unused rest is cached in static maps shared by all instances.
 * getGenerateSerialNumberByModelCode serves from the cache while validateVersionTime says the
 * batch still belongs to the current period; otherwise it calls generatePrepareSerialNumbers. That
 * method reloads the record, computes the next preMaxCount numbers, stores the new maximum and
 * stamps the period. Working values live in instance fields, so generation must stay inside
 * prepareLock. Apart from direct calls to validateVersionTime, every method touches the maps only
 * under that lock.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.system.security.impl.iservices.ISerialNumService;
import com.mibenex.system.security.impl.model.SerialNum;
import com.mibenex.system.security.utils.TenantUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("serialNumberImpl")
public class SerialNumberImpl {
	
	private static Log LOGGER = LogFactory.getLog(SerialNumberImpl.class);
	
	@Autowired
	private ISerialNumService serialNumService;
	
	/**
	 * Holds a {NO} or {no} number slot and optional {yyyy}, {MM}, {mm}, {DD} and {dd} date slots;
	 * initail copies it from the record.
	 */
	private String counterTemplate = "";
	private static final Object lock = new Object();
	/**
	 * Static, so one monitor serialises generation and cache changes across every instance and
	 * counter. Java monitors are reentrant, so a method already holding it may call
	 * generatePrepareSerialNumbers, which takes it again.
	 */
	private static final Object prepareLock = new Object();
	
	/**
	 * initail sets it, and the wrap branch resets it to the record's initial number.
	 */
	private long min = 0;
    /**
     * The number formatted in the current loop step.
     */
    private long seed = min;
    //增长步数
    private int stepSize = 1;
    private int serialLength = 3;
    /**
     * Batch size, read from the record by initail.
     */
    private int preMaxCount = 0;
	/**
	 * Highest number issued so far; it is written back to the record after each batch.
	 */
	long currMaxSerialNo = 0;
	private String incrementType = "forever";
	
	/**
	 * Keyed by moduleCode, which is tenantId + "_" + counterCode in multi-tenant mode and
	 * counterCode otherwise. Holds the not yet issued numbers of the last batch, taken from the
	 * head.
	 */
	private static HashMap<String, List<String>> prepareSerialNumberMap = new HashMap<String, List<String>>();
	/**
	 * Same keys; the value is incrementType + ":" + the date string of the batch, which
	 * validateVersionTime reads.
	 */
	private static HashMap<String,String> timeVersionMap = new HashMap<String,String>();
	
	/**
	 * The running maximum starts one below the initial number when that number exceeds the stored
	 * maximum or when isRecount is set; otherwise it continues from the stored maximum. Example:
	 * initailNo 1 with stored max 57 gives 57, so the batch begins at 58; initailNo 100 with
	 * stored max 57 gives 99, so it begins at 100.
	 */
	@SuppressWarnings("deprecation")
	private void initail(SerialNum serialNum, boolean isRecount)
	{
    	preMaxCount = serialNum.getPreMaxCount();
    	currMaxSerialNo = serialNum.getInitailNo() > serialNum.getCurrMaxSerialNo() ? (serialNum.getInitailNo() - 1): serialNum.getCurrMaxSerialNo();
    	if(isRecount)
    	{
    		currMaxSerialNo = serialNum.getInitailNo() - 1;//当手工清空预生成号数，为了计算正确，需要减去一，后面才能加一，目的是要从初始号加起（initailNo最小从1开始）
    	}
        counterTemplate = serialNum.getCounterTemplate();
        serialLength = serialNum.getSerialLength();
        min = serialNum.getInitailNo() > currMaxSerialNo ? serialNum.getInitailNo() : currMaxSerialNo + 1;
	}
	
	public List<String> generatePrepareSerialNumbers(String tenantId, String counterCode, boolean isRecount)
	{
		// Same key rule as the cache maps.
		String moduleCode = TenantUtil.getIsMultiTenant() ? tenantId + "_" + counterCode : counterCode;
		SerialNum serialNum = null;
		if(TenantUtil.getIsMultiTenant())
		{
			serialNum = serialNumService.getModelByTenantIdCounterCode(tenantId, counterCode);
		}
		else
		{
			serialNum = serialNumService.getModelByCounterCode(counterCode);
		}
		// The capacity uses the preMaxCount left by the previous call, because initail has not run
		// yet; it does not limit the list.
		List<String> resultList = new ArrayList<String>(preMaxCount);
		synchronized(prepareLock)
		{
		try
		{
			// initail overwrites shared instance fields, so it must stay inside prepareLock. With
			// no counter record found it throws, the error is logged and thrown on.
			initail(serialNum, isRecount);
			// First number of this batch, used only in the log line.
			long startNo = currMaxSerialNo + stepSize;
			for(int i = 0; i < preMaxCount; i++)
			{
				// A number with more digits than serialLength wraps to the record's initial
				// number. Example: serialLength 3, maximum 998, batch of 3: 999 is kept, 1000 has
				// four digits so the run restarts at initailNo 1, then 2, and the log reads 1~2.
				currMaxSerialNo += stepSize;
				//超出流水号长度时,从初始号重新开始
				if((currMaxSerialNo + "").length() <= serialLength)
				{
					seed = currMaxSerialNo;
				}
				else
				{
					min = serialNum.getInitailNo();
					seed = min;
					currMaxSerialNo = min;
					startNo = min;
				}
				// With neither number slot, the entry is the template text itself, changed only by
				// date slots.
				String formatSerialNum = counterTemplate;
				//{NO}为左补零,{no}为右补零
				if(counterTemplate.contains("{NO}"))
				{
					// Example: seed 7 with serialLength 3 gives 007 under {NO} and 700 under {no}.
					formatSerialNum = StringUtil.leftPad(seed + "", serialLength, "0");
					formatSerialNum = counterTemplate.replace("{NO}", formatSerialNum);
				}
				else if(counterTemplate.contains("{no}"))
				{
					formatSerialNum = StringUtil.rightPad(seed + "", serialLength, "0");
					formatSerialNum = counterTemplate.replace("{no}", formatSerialNum);
				}
				// Date slots are filled after the number. The contains tests only gate the work,
				// and only the braced token is replaced. {mm} and {dd} lose the leading zero
				// through Integer.valueOf, so March gives 3 rather than 03.
				if(formatSerialNum.contains("yyyy"))
				{
					formatSerialNum = formatSerialNum.replace("{yyyy}", DateUtil.getCurrentDateTime("yyyy"));
				}
				if(formatSerialNum.contains("MM"))
				{
					formatSerialNum = formatSerialNum.replace("{MM}", DateUtil.getCurrentDateTime("MM"));
				}
				if(formatSerialNum.contains("mm"))
				{
					int n = Integer.valueOf(DateUtil.getCurrentDateTime("MM"));
					formatSerialNum = formatSerialNum.replace("{mm}", n + "");
				}
				if(formatSerialNum.contains("DD"))
				{
					formatSerialNum = formatSerialNum.replace("{DD}", DateUtil.getCurrentDateTime("dd"));
				}
				if(formatSerialNum.contains("dd"))
				{
					int n = Integer.valueOf(DateUtil.getCurrentDateTime("dd"));
					formatSerialNum = formatSerialNum.replace("{dd}", n + "");
				}
				resultList.add(formatSerialNum);
			}
			// Stamps the period of this batch for validateVersionTime.
			timeVersionMap.put(moduleCode, serialNum.getIncrementType() + ":" + DateUtil.getCurrentDateStr());
			            // Stores the batch's last number as the maximum, so the next batch
			            // continues after it even if cached numbers were never issued.
			            serialNum.setCurrMaxSerialNo(currMaxSerialNo);
			            serialNum.setUpdateTime(DateUtil.getCurrentDate());
			            serialNum.setLastIncrementTime(DateUtil.getCurrentDateStr());
			            
			            
			            // A null log becomes empty text before the range line is appended.
			            String oldLog = serialNum.getLogs() == null ? "" : serialNum.getLogs();
		            	String logs = oldLog + "\r\n" + "|" + DateUtil.getCurrentDateTime() + " 流水号预生成号数：" + startNo + "~" + currMaxSerialNo;
			            
			            serialNum.setLogs(logs);
			            serialNumService.update(serialNum);
			
		}
		catch(Exception e)
		{
			// Failures are logged and thrown on, so no number without a stored maximum is returned.
			LOGGER.error(e.toString());
			throw e;
		}
		}
		return resultList;
	}
	
	/**
	 * Returns the head of the cached batch while its stamp is current; otherwise it generates a
	 * new batch and returns its head. A stale stamp regenerates with isRecount true, so numbering
	 * restarts from the initial number. A missing or empty list regenerates with isRecount false,
	 * continuing from the stored maximum. A batch size of 0 gives an empty string.
	 */
	public String getGenerateSerialNumberByModelCode(String tenantId,String counterCode)
	{
		String moduleCode = TenantUtil.getIsMultiTenant() ? tenantId + "_" + counterCode : counterCode;
		synchronized(prepareLock)
		{
			boolean validateVersion = validateVersionTime(moduleCode);
			if(validateVersion && null != prepareSerialNumberMap.get(moduleCode) && prepareSerialNumberMap.get(moduleCode).size() > 0)
			{
				return prepareSerialNumberMap.get(moduleCode).remove(0);
			}
			else
			{
				boolean isRecount = !validateVersion;
				List<String> resultList = generatePrepareSerialNumbers(tenantId,counterCode,isRecount);
				prepareSerialNumberMap.put(moduleCode, resultList);
				if(prepareSerialNumberMap.get(moduleCode).size() > 0)
				{
					return prepareSerialNumberMap.get(moduleCode).remove(0);
				}
				return "";
			}
		}
		
	}
	
	/**
	 * 若时间已经失效,则旧的版本就会不适用,有可能预生成的剩余的号码会存在时间版本不一致,
	 * 例如预生成3000,现在已经生成了2000,而这时已经到了一个月后,那么旧的版本中剩余的号码
	 * 时间不就一起也来到了另一个月里面,所以也视为无效的版本
	 * 
	 * @param moduleCode
	 * @return true 时间为有效的版本
	 */
	public boolean validateVersionTime(String moduleCode)
	{
		//如果不含比较的版本,默认也是可以认为是有效版本
		if(timeVersionMap.size() == 0 || !timeVersionMap.containsKey(moduleCode))
		{
			// With no stamp, as after a clean, the version counts as current; the caller then
			// finds no list and generates with isRecount false.
			return true;
		}
		
		//当前为年度时
		//	当前年与版本年比较
		//当前为月度时
		//	当前月与版本月比较
		//当前为日度时
		//	当前日与版本日比较
		String version = timeVersionMap.get(moduleCode);
		// The date part is split on "-" and its first, second and third pieces are compared with
		// the current year, month and day.
		String[] arr = version.split(":");
		
		String incrementType = arr[0];
		if(incrementType.equals("forever"))
		{
			//如果是永久的,任何时间都是使用同个版本而言,默认也是可以认为是有效版本
			return true;
		}
		
		String lastTime = arr[1];
		String[] yyyyMMddArr = lastTime.split("-");
		//如果是按年作为重新增长周期,当剩余流水号均为当前的年度使用时,视为有效流水号
		if(incrementType.equals("year"))
		{
			String currYear = DateUtil.getCurrentDateTime("yyyy");
 			String versionYear = yyyyMMddArr[0];
 			if(currYear.equals(versionYear))
 			{
 				return true;
 			}
 			else
 			{
 				return false;
 			}
		}
		//如果是按月作为重新增长周期,当剩余流水号均为当前的月份使用时,视为有效流水号
		else if(incrementType.equals("month"))
		{
			String currMonth = DateUtil.getCurrentDateTime("MM");
 			String versionMonth = yyyyMMddArr[1];
 			if(currMonth.equals(versionMonth))
 			{
 				return true;
 			}
 			else
 			{
 				return false;
 			}
		}
		//如果是按天作为重新增长周期,当剩余流水号均为当前的日使用时,视为有效流水号
		else if(incrementType.equals("day"))
		{
			String currDay = DateUtil.getCurrentDateTime("dd");
 			String versionDay = yyyyMMddArr[2];
 			if(currDay.equals(versionDay))
 			{
 				return true;
 			}
 			else
 			{
 				return false;
 			}
		}
		// Any other increment type counts as current.
		return true;
	}
	
	/**
	 * 清空所有预生成的流水号,以及版本号
	 */
	public void cleanPrepareSerialNumberMapAll()
	{
		synchronized(prepareLock)
		{
		prepareSerialNumberMap.clear();
		timeVersionMap.clear();
		}
	}
	
	/**
	 * 清空指定预生成的流水号,以及版本号
	 * @param counterCode
	 */
	public void cleanPrepareSerialNumberMapByCounterCode(String counterCode)
	{
		// The key is the bare counterCode, so this removes entries only when they were stored
		// without a tenant prefix, that is with multi-tenant mode off.
		String moduleCode = counterCode;
		synchronized(prepareLock)
		{
		if(prepareSerialNumberMap.containsKey(moduleCode))
		{
			prepareSerialNumberMap.remove(moduleCode);
		}
		if(timeVersionMap.containsKey(moduleCode))
		{
			timeVersionMap.remove(moduleCode);
		}
		}
	}
	
	public void cleanPrepareSerialNumberMapByTenantIdCounterCode(String tenantId, String counterCode)
	{
		// Builds the key the same way as the get and generate methods, so it matches their entries
		// in either mode.
		String moduleCode = TenantUtil.getIsMultiTenant() ? tenantId + "_" + counterCode : counterCode;

		synchronized(prepareLock)
		{
		if(prepareSerialNumberMap.containsKey(moduleCode))
		{
			prepareSerialNumberMap.remove(moduleCode);
		}
		if(timeVersionMap.containsKey(moduleCode))
		{
			timeVersionMap.remove(moduleCode);
		}
		}
	}
	
	/**
	 * 刷新生成新的流水号缓存
	 * @param counterCode
	 */
	public void refreshAndGenerateSerialNumber(String counterCode)
	{
		// Uses BPM as the tenant id, which changes the key and the lookup only in multi-tenant
		// mode.
		refreshAndGenerateSerialNumber("BPM",counterCode);
	}
	/**
	 * With the stamp removed first, generation runs with isRecount false, so numbering continues
	 * from the stored maximum and any unissued cached numbers are skipped.
	 */
	public void refreshAndGenerateSerialNumber(String tenantId,String counterCode) {

		String moduleCode = TenantUtil.getIsMultiTenant() ? tenantId + "_" + counterCode : counterCode;

		synchronized(prepareLock)
		{
		//清空缓存
		if(prepareSerialNumberMap.containsKey(moduleCode))
		{
			prepareSerialNumberMap.remove(moduleCode);
		}
		if(timeVersionMap.containsKey(moduleCode))
		{
			timeVersionMap.remove(moduleCode);
		}
		
		//清空缓存后,重新生成缓存
		List<String> resultList = generatePrepareSerialNumbers(tenantId,counterCode,false);
		prepareSerialNumberMap.put(moduleCode, resultList);
		}
	}
	
	

}
